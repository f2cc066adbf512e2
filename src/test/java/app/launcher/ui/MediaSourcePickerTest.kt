package app.launcher.ui

import android.graphics.Bitmap
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.belsalor.launcher.MainActivity
import com.belsalor.launcher.drawFrame
import com.belsalor.launcher.nodeTexts
import com.belsalor.launcher.semanticsNodes
import com.belsalor.launcher.pressKey
import com.belsalor.launcher.screenTexts
import com.belsalor.launcher.settle
import com.belsalor.launcher.startHome
import com.belsalor.launcher.waitUntil
import media.MediaSourceRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The source row's tiles that are laid out: the one part of the menu's panel that holds only focusable items without text. */
internal fun tiles(activity: MainActivity): List<SemanticsNode> {
    drawFrame(activity)
    var panel = semanticsNodes(activity.window.decorView).first { "Hidden apps" in nodeTexts(it) }
    while (panel.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) == null) panel = panel.parent!!
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    fun tile(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.RequestFocus) != null &&
        all(n).all { it.config.getOrNull(SemanticsProperties.Text) == null }
    return all(panel).first { it.children.isNotEmpty() && it.children.all(::tile) }.children
}

internal fun focus(tile: SemanticsNode) {
    tile.config[SemanticsActions.RequestFocus].action!!.invoke()
    settle()
}

/** Job P7: the wallpaper and screensaver sources in Home's menu, one tile per source; OK on a tile selects it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class MediaSourcePickerTest {
    @Before
    fun newRepository() {
        // The repository binds itself to the first application it sees (once per process): this test's one.
        MediaSourceRepository::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(MediaSourceRepository, null)
    }

    private fun photos(vararg names: String) {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "photos").apply { mkdirs() }
        for (name in names) File(dir, "$name.jpg").outputStream().use {
            Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
    }

    @Test
    fun okOnAPhotoTileMakesItTheWallpapersSource() {
        photos("beach", "hills")
        val activity = startHome()
        openPersonalize(activity)
        // Today's daily set (the day's first start fetches it), photo rotation (two photos), beach, hills, automatic.
        focus(tiles(activity)[0])
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        settle()
        assertEquals("photo:beach.jpg", MediaSourceRepository.getSelectedSourceId())
        assertEquals("photo:beach.jpg", RuntimeEnvironment.getApplication().getSharedPreferences("media", 0).getString("source", null))
    }

    @Test
    fun rotationNeedsTwoPhotosAndTheDailySetComesFirstThenPhotosThenAutomatic() {
        RuntimeEnvironment.getApplication().getSharedPreferences("aerial_set", 0).edit()
            .putString("day", java.time.LocalDate.now().toString()).commit()
        photos("beach")
        val activity = startHome()
        openPersonalize(activity)
        val row = tiles(activity)
        // The thumbnails, named by their source's title, have loaded.
        waitUntil(activity, "the thumbnails") { "beach" in screenTexts(activity) }
        val before = screenTexts(activity)
        // The focused tile's label is the row's caption: the one text the screen gains.
        fun caption(): List<String> = screenTexts(activity).toMutableList().apply { before.forEach { remove(it) } }
        focus(row[0])
        assertEquals(listOf("Daily"), caption())
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        settle()
        assertEquals(listOf("Photos"), caption())
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        settle()
        assertEquals(listOf("Automatic"), caption())
    }
}
