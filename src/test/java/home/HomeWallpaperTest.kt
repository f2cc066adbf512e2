/*
 * Robolectric tests that render Home at 960×540 landscape with native graphics and judge what it
 * shows by the share of the decor view's pixels near a colour. Each test writes solid-colour PNGs
 * into the repository's photos folder, starts Home and waits on those shares, on the key, home.jpg
 * and frost.png files kept in the repository's base folder, or on the bitmap the SystemWallpaper
 * shadow records. setUp gives each test a new media repository and an empty look.Wallpaper.cache,
 * so every picture is loaded afresh.
 */
package home

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.Choreographer
import com.belsalor.launcher.MainActivity
import com.belsalor.launcher.drawFrame
import com.belsalor.launcher.newMediaRepository
import com.belsalor.launcher.settle
import com.belsalor.launcher.startHome
import com.belsalor.launcher.waitUntil
import display.Displays
import media.MediaSourceRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import screensaver.ScreensaverMode
import java.io.File
import java.time.Duration

/**
 * W9 (Home's picture wallpaper loads after 3 s and fades in), W10 (the shown picture is baked and kept), W11 (the
 * Photos screensaver's slideshow), W13 (the system wallpaper follows Home's picture).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class HomeWallpaperTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        newMediaRepository()
        // The cache is cleared while holding its own monitor, so a bitmap decoded in an earlier
        // test cannot answer this test's load.
        synchronized(look.Wallpaper.cache) { look.Wallpaper.cache.clear() }
    }

    private fun photo(name: String, color: Int) {
        // 64×36 has the screen's 16:9 shape, so the solid colour fills the whole screen however it
        // is scaled.
        val bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        File(MediaSourceRepository.photosDir.value, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The share of the screen's pixels close to [color]. */
    private fun share(activity: MainActivity, color: Int): Float = share(activity) { near(it, color) }

    /** The share of the screen's pixels that pass [test]. */
    private fun share(activity: MainActivity, test: (Int) -> Boolean): Float {
        // The frame is drawn first so the view's latest state is what gets copied into the
        // off-screen bitmap below.
        drawFrame(activity)
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // At 960×540 there are 518,400 pixels, so a share above 0.3 means more than 155,520 of
        // them passed.
        return pixels.count(test).toFloat() / pixels.size
    }

    /**
     * Each channel must lie within 39 of the target, so pure red (255, 0, 0) also accepts (220,
     * 30, 10).
     */
    private fun near(pixel: Int, color: Int) = Math.abs(Color.red(pixel) - Color.red(color)) < 40 &&
        Math.abs(Color.green(pixel) - Color.green(color)) < 40 && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40

    private fun kept(name: String) = File(MediaSourceRepository.baseDir(), name)

    @Test
    fun w9_homeFadesInThePhotoOverTheScreenAndFadesItOutOverTheNextOne() {
        // A square picture, its top quarter green: drawn over the whole screen (not cropped), the green stands a quarter high.
        val square = Bitmap.createBitmap(36, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Rows 0 to 9 of 36 are a quarter. Stretched over the screen they become 135 of 540 rows,
        // or 25%, which clears the 0.15 bound. A centre crop to 16:9 keeps only about 20 of the 36
        // rows and leaves at most one green row.
        Canvas(square).drawRect(0f, 0f, 36f, 9f, android.graphics.Paint().apply { color = Color.GREEN })
        File(MediaSourceRepository.photosDir.value, "meadow.png").outputStream().use { square.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = startHome()
        waitUntil(activity, "the picture") { share(activity, Color.RED) > 0.3f }
        assertTrue("over the whole screen", share(activity, Color.GREEN) > 0.15f)

        // The second photo is listed only after refresh, and only then can it be chosen by its
        // "photo:" id.
        photo("sea.png", Color.BLUE)
        MediaSourceRepository.refresh()
        MediaSourceRepository.setWallpaper("photo:sea.png")
        // Greenness here is any pixel whose green channel is above 60, not closeness to pure
        // green. The wait ends once such pixels are under 10% of the screen.
        waitUntil(activity, "the picture let go") { share(activity) { Color.green(it) > 60 } < 0.1f }
        // The fade runs within the looper's steps: each frame is looked at as it is drawn.
        var before = false
        val frames = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                // The flag is latched with ||, so one frame with the old picture over 15% is
                // enough and later frames cannot clear it.
                before = before || share(activity) { Color.green(it) > 60 } > 0.15f
                // The callback posts itself again about every 16 ms, so each frame drawn while the
                // wait runs gets sampled.
                Choreographer.getInstance().postFrameCallbackDelayed(this, 16)
            }
        }
        Choreographer.getInstance().postFrameCallback(frames)
        try {
            waitUntil(activity, "the next picture") { share(activity, Color.BLUE) > 0.3f }
        } finally {
            // The callback is removed in finally, so a failed wait does not leave it sampling
            // frames into later tests.
            Choreographer.getInstance().removeFrameCallback(frames)
        }
        assertTrue("the picture before fades out over the next one", before)
    }

    @Test
    fun w10_theShownPictureIsBakedAndKeptForTheNextStart() {
        photo("meadow.png", Color.RED)
        val activity = startHome()
        // The key file appears only once the bake is done, so the checks below wait for it.
        waitUntil(activity, "the kept backdrop") { kept("key").exists() }
        assertEquals("meadow.png", kept("key").readText())
        val home = BitmapFactory.decodeFile(kept("home.jpg").path)
        assertTrue("home.jpg is the picture", near(home.getPixel(10, 10), Color.RED))
        val frost = BitmapFactory.decodeFile(kept("frost.png").path)
        val grey = frost.getPixel(10, 10)
        // A pixel whose three channels are equal is grey.
        assertTrue("frost.png is its grey copy", Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey))
        assertEquals(kept("home.jpg"), look.Wallpaper.keptFile(activity))
    }

    @Test
    fun aFailedBakeLeavesNoKeySoTheOldBackdropIsNotTakenForTheNewOne() {
        photo("meadow.png", Color.RED)
        kept("key").writeText("old.png")
        // Creating a folder at home.jpg's path makes writing that file fail, which forces the bake
        // to fail while a key naming another picture is already present.
        kept("home.jpg").mkdirs()
        val activity = startHome()
        waitUntil(activity, "the picture") { share(activity, Color.RED) > 0.3f }
        assertFalse("no key beside a failed bake", kept("key").exists())
        assertFalse("nothing baked after the failure", kept("frost.png").exists())
        assertNull(look.Wallpaper.keptFile(activity))
    }

    @Test
    fun w11_thePhotosScreensaverShowsTheNextPhotoEvery18Seconds() {
        photo("a.png", Color.GREEN)
        photo("b.png", Color.BLUE)
        MediaSourceRepository.select(ScreensaverMode.Photos)
        val activity = startHome()
        activity.startScreensaver(true)
        waitUntil(activity, "the first photo") { share(activity, Color.GREEN) > 0.3f }
        // The slideshow's 18 s pass a real clock's time (the effect's delay is not the looper's).
        val shown = System.currentTimeMillis()
        while (share(activity, Color.BLUE) <= 0.3f) {
            check(System.currentTimeMillis() - shown < 60_000) { "waited for the second photo" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        // 15 s is a lower bound under the 18 s interval that leaves slack for the polling steps.
        assertTrue("not before 15 s", System.currentTimeMillis() - shown > 15_000)
    }

    @Test
    @Config(shadows = [SystemWallpaper::class])
    fun w13_theSystemWallpaperFollowsHomesPictureOnlyWhenSetToAerial() {
        photo("meadow.png", Color.RED)
        val off = startHome()
        // A first start without the setting has to bake and settle before the test can say the
        // system wallpaper was left alone.
        waitUntil(off, "the picture") { kept("key").exists() }
        settle()
        assertNull("left alone while the setting is off", Displays.applied(app))

        // The second start stores "aerial" under system_wallpaper, which is the only case where
        // the picture should go to the system.
        val activity = startHome { it.putString("system_wallpaper", "aerial") }
        waitUntil(activity, "the system wallpaper") { Displays.applied(app) != null }
        assertEquals(Displays.current(app, true), Displays.applied(app))
        val set = SystemWallpaper.set
        // The recorded pair is read as (flag, bitmap width). It must be FLAG_SYSTEM and 960, the
        // display's width.
        assertEquals("the home screen's wallpaper, cropped to the display", WallpaperManager.FLAG_SYSTEM to 960, set?.let { it.second to it.first.width })
    }
}

/**
 * The system's wallpaper service as the host answers (Robolectric's own shadow of it names a class of a later SDK than
 * the one the tests run on, and fails to load): it keeps the bitmap set last and the screens it was set for.
 */
@Implements(WallpaperManager::class)
class SystemWallpaper {
    companion object {
        /**
         * This holds the last bitmap set and the flags it was set for, on the companion, where the
         * test can read it.
         */
        @JvmStatic var set: Pair<Bitmap, Int>? = null
    }

    @Implementation
    fun setBitmap(fullImage: Bitmap, visibleCropHint: android.graphics.Rect?, allowBackup: Boolean, which: Int): Int {
        set = fullImage to which
        return 1
    }

    @Implementation
    fun setBitmap(bitmap: Bitmap) {
        // The one-argument form applies to both the home and the lock screen, so it records both
        // flags.
        set = bitmap to (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
    }
}
