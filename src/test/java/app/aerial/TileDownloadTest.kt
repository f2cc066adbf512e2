/*
 * Fetches a tile source with downloadSource from a LocalServer, whose tiles directory is the
 * tile_base entry in the system preferences. download() runs the block downloadSource returns to
 * completion and reports the final selection and downloading flag. Each test checks both of those
 * and the files left under filesDir/tiles.
 */
package app.aerial

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.FeatureFlags
import stubs.LocalServer
import tiles.TileSource
import java.io.File
import java.nio.file.Files

/** W14: a downloadable tile source is fetched from the tile server ("tile_base", here a server on this machine). */
@RunWith(RobolectricTestRunner::class)
class TileDownloadTest {
    private lateinit var server: LocalServer
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The exact bytes served as forest.zip; the first test compares the stored file against them
     * byte for byte.
     */
    private val zip = byteArrayOf(0x50, 0x4b, 3, 4, 1, 2, 3)

    @Before
    fun setUp() {
        FeatureFlags.load(app)
        val root = Files.createTempDirectory("tiles").toFile()
        File(root, "tiles").mkdirs()
        File(root, "tiles/forest.zip").writeBytes(zip)
        server = LocalServer(root.toPath(), 0)
        // tile_base is committed before any download starts, so downloadSource reads this server's
        // tiles path.
        app.getSharedPreferences("system", 0).edit().putString("tile_base", server.base() + "tiles").commit()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Starts with downloading false and the given selection. After a success the selection should
     * hold the source id, after a failure it should keep its old value, and downloading should be
     * false either way.
     */
    private fun download(id: String, selected: String): Pair<String, Boolean> {
        val downloading = mutableStateOf(false)
        val selection = mutableStateOf(selected)
        runBlocking { downloadSource(TileSource(id, id), downloading, selection).invoke(this) }
        return selection.value to downloading.value
    }

    @Test
    fun w14_aDownloadedSourceIsStoredAndSelected() {
        assertEquals("forest" to false, download("forest", "builtin"))
        assertArrayEquals(zip, File(app.filesDir, "tiles/forest.zip").readBytes())
    }

    @Test
    fun w14_aFailedDownloadKeepsTheSelectionAndLeavesNoFile() {
        // The server has no missing.zip. Besides the final file, no .part file may remain in
        // filesDir/tiles.
        assertEquals("builtin" to false, download("missing", "builtin"))
        assertFalse(File(app.filesDir, "tiles/missing.zip").exists())
        assertFalse(File(app.filesDir, "tiles/missing.zip.part").exists())
    }
}
