/*
 * Runs Home's icon library sync against a LocalServer serving a temporary directory, whose address
 * goes into the icon_library preference icon_base before Home starts. Each test builds the served
 * tree in the @Before method, starts Home and then polls files/library for the fetched picture,
 * because the sync finishes off the test thread. The second test then calls syncIcons itself.
 * Before each call it moves IconLibrary's stored times and the checked_at preference back, to
 * cross one retry window at a time.
 */
package app.aerial

import android.content.Context
import com.belsalor.launcher.startHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.LocalServer
import java.io.File
import java.nio.file.Files

/**
 * B4: the icon library sync as Home's first load starts it, against the library's stand-in on this machine (the
 * icon_library setting icon_base): the index is read and kept, the pictures of Home's apps are fetched, and a picture
 * no app uses any more goes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class IconSyncTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var root: File
    private lateinit var server: LocalServer

    @Before
    fun serveTheLibrary() {
        // A fresh temporary directory for each test, so the served index and pictures are only
        // what this method writes; stop() deletes it again.
        root = Files.createTempDirectory("icons").toFile()
        File(root, "tv").mkdirs()
        // The index maps com.example.films to a picture that exists and com.example.gone to a path
        // with no file, so the first test expects no gone.png in the library afterwards.
        File(root, "index.json").writeText("""{"apps":{"com.example.films":["tv/films.png"],"com.example.gone":["tv/gone.png"]},"meta":{}}""")
        File(root, "tv/films.png").writeBytes(byteArrayOf(1, 2, 3))
        // Port 0 lets the server take any free port. base() returns its address, which the sync
        // reads from icon_base, so the preference must be committed before startHome().
        server = LocalServer(root.toPath(), 0)
        app.getSharedPreferences("icon_library", Context.MODE_PRIVATE).edit().putString("icon_base", server.base()).commit()
    }

    @After
    fun stop() {
        server.close()
        root.deleteRecursively()
    }

    @Test
    fun b4_firstLoadFetchesTheIndexAndThePicturesOfHomesAppsAndDropsUnusedOnes() {
        val library = File(app.filesDir, "library").apply { mkdirs() }
        File(library, "unused.png").writeText("old")

        startHome()
        // Polls in 20 ms steps for up to 60 s. If films.png never arrives, the loop simply ends
        // and the readBytes below fails on the missing file.
        val deadline = System.currentTimeMillis() + 60_000
        while (!File(library, "films.png").exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertTrue(File(library, "films.png").readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        assertEquals(File(root, "index.json").readText(), File(library, "index.json").readText())
        assertFalse("no app of Home uses it", File(library, "unused.png").exists())
        assertFalse("not installed", File(library, "gone.png").exists())
        assertTrue(app.getSharedPreferences("icon_library", Context.MODE_PRIVATE).contains("checked_at"))
    }

    @Test
    fun theIndexIsReadAgainAfter12HoursAndAMissingPictureIsAskedForAgainAfter10Minutes() {
        val library = File(app.filesDir, "library")
        File(root, "index.json").writeText("""{"apps":{"com.example.films":["tv/films.png"],"com.example.news":["tv/news.png"]},"meta":{}}""")
        startHome()
        val deadline = System.currentTimeMillis() + 60_000
        while (!File(library, "films.png").exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertFalse("the library lacks it", File(library, "news.png").exists())

        // The library now has news.png and a picture for Music in a new index.
        File(root, "tv/news.png").writeBytes(byteArrayOf(4))
        File(root, "tv/music.png").writeBytes(byteArrayOf(5))
        File(root, "index.json").writeText(
            """{"apps":{"com.example.films":["tv/films.png"],"com.example.news":["tv/news.png"],"com.example.music":["tv/music.png"]},"meta":{}}""")
        val packages = hashSetOf("com.example.films", "com.example.news", "com.example.music")
        // Home's own sync (its first load's, which wrote films.png under the lock) is over first.
        val sync = {
            while (apps.IconLibrary.mutex.isLocked) Thread.sleep(20)
            kotlinx.coroutines.runBlocking { syncIcons(packages).invoke(this) }
        }
        // sync() waits until IconLibrary.mutex is unlocked, then runs the block syncIcons returns
        // and gives its Boolean. It is false here because the index was read and news.png was
        // asked for only moments ago.
        assertFalse("nothing new within 12 h and 10 min", sync())
        assertFalse(File(library, "news.png").exists())
        assertFalse(File(library, "music.png").exists())

        val prefs = app.getSharedPreferences("icon_library", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        // Setting every failedAt entry to 11 minutes ago puts the failed news.png request past its
        // 10-minute retry window. lastCheck and checked_at are untouched, so the old index,
        // without music.png, is still the one used.
        apps.IconLibrary.failedAt.replaceAll { _, _ -> now - 11 * 60_000L }
        assertTrue("the missing picture is asked for again", sync())
        assertTrue(File(library, "news.png").exists())
        assertFalse("the index is the one read 11 minutes ago", File(library, "music.png").exists())

        // A checked_at 13 hours old is past the 12-hour window, and lastCheck is moved back 11
        // minutes as well. Both stored times now allow a new read of the index, which lists
        // music.png.
        prefs.edit().putLong("checked_at", now - 13 * 3_600_000L).commit()
        apps.IconLibrary.lastCheck = now - 11 * 60_000L
        assertTrue(sync())
        assertTrue("the new index lists Music's picture", File(library, "music.png").exists())
    }
}
