package app.aerial2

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
        root = Files.createTempDirectory("icons").toFile()
        File(root, "tv").mkdirs()
        File(root, "index.json").writeText("""{"apps":{"com.example.films":["tv/films.png"],"com.example.gone":["tv/gone.png"]},"meta":{}}""")
        File(root, "tv/films.png").writeBytes(byteArrayOf(1, 2, 3))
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
        val deadline = System.currentTimeMillis() + 10_000
        while (!File(library, "films.png").exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertTrue(File(library, "films.png").readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        assertEquals(File(root, "index.json").readText(), File(library, "index.json").readText())
        assertFalse("no app of Home uses it", File(library, "unused.png").exists())
        assertFalse("not installed", File(library, "gone.png").exists())
        assertTrue(app.getSharedPreferences("icon_library", Context.MODE_PRIVATE).contains("checked_at"))
    }
}
