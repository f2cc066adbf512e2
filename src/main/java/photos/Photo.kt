package photos

import java.io.File

/** One of the user's photos: its file. */
class Photo(@JvmField val file: File)
