/*
 * Tests that Home's film wallpaper starts about 3 s after Home opens. It must keep playing under
 * the screensaver when "always moves" is on, and be released when it is off. setUp writes the
 * films into the film index folder and selects the wallpaper before the activity starts. The
 * helpers find the live players by walking the view tree for SurfaceViews and reaching each
 * surface callback's enclosing ExoPlayer by reflection. The wallpaper's player is the one whose
 * media id does not start with "video:".
 */
package home

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import app.media.FilmIndex
import com.belsalor.launcher.MainActivity
import com.belsalor.launcher.newMediaRepository
import com.belsalor.launcher.settle
import com.belsalor.launcher.startHomeController
import com.belsalor.launcher.waitUntil
import diagnostics.AppLog
import media.MediaSourceRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screensaver.ScreensaverMode
import settings.FeatureFlags
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** A film ExoPlayer plays with no codec: [seconds] of 16-bit mono PCM at 8 kHz in a WAV file. */
internal fun writeFilm(file: File, seconds: Int = 20) {
    // 8000 samples a second at 2 bytes each; the default 20 s gives 320000 bytes.
    val data = 8000 * 2 * seconds
    // A 44-byte little-endian WAV header. The RIFF size is 36 + data. The fmt chunk is 16 bytes:
    // PCM format 1, one channel, 8000 Hz, byte rate 16000 (8000 × 2), block align 2, 16 bits. Then
    // comes the data chunk size.
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
    file.parentFile?.mkdirs()
    file.writeBytes(header.array() + ByteArray(data))
}

/** Two films and a broken file in [dir]. */
internal fun writeFilms(dir: File) {
    writeFilm(File(dir, "a.mp4"))
    writeFilm(File(dir, "b.mp4"))
    // Has no header at all, so it is the broken file.
    File(dir, "c.mp4").writeBytes(ByteArray(64))
}

/**
 * Holds the list's lock so the scan cannot interleave with code that locks the same list to change
 * it.
 */
internal fun logged(text: String) = synchronized(AppLog.lines) { AppLog.lines.any { text in it } }

/** The players drawing into the film surfaces on the screen (each holds its surface's callback). */
internal fun players(activity: MainActivity): List<ExoPlayer> {
    // Depth-first: keeps the view itself if it is a SurfaceView, plus the matches found under each
    // child of a ViewGroup.
    fun find(v: View): List<SurfaceView> = listOfNotNull(v as? SurfaceView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } }).orEmpty()
    // this$0 is the enclosing instance of an inner-class callback; only those that are ExoPlayers
    // are kept.
    return find(activity.window.decorView).flatMap { shadowOf(it).fakeSurfaceHolder.callbacks }
        .mapNotNull { it.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(it) as? ExoPlayer }
}

/** The player of Home's film wallpaper (its films are named as files), or null. */
internal fun wallpaperPlayer(activity: MainActivity): ExoPlayer? =
    players(activity).firstOrNull { it.currentMediaItem?.mediaId?.startsWith("video:") == false }

/** W8: Home's video wallpaper for the daily Aerial set. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class HomeFilmTest {
    @Before
    fun setUp() {
        newMediaRepository()
        writeFilms(FilmIndex.dir(RuntimeEnvironment.getApplication()))
        MediaSourceRepository.setWallpaper("daily:latest")
        MediaSourceRepository.select(ScreensaverMode.Clock)
    }

    @Test
    fun w8_homePlaysTheFilmAfter3sKeepsItAlwaysAndStopsOnAStillWhenIdle() {
        // Settles 2.9 s, just short of the 3 s delay, so no wallpaper player should exist yet.
        val activity = startHomeController(settle = Duration.ofMillis(2900)).get()
        assertNull("not before 3 s", wallpaperPlayer(activity))
        waitUntil(activity, "the film") { wallpaperPlayer(activity)?.isPlaying == true }
        assertTrue(logged("video wallpaper starts (a.mp4"))
        val player = wallpaperPlayer(activity)!!

        FeatureFlags.chooseWallpaperAlwaysMoves(true)
        activity.startScreensaver(true)
        // Ten settles 50 ms apart give a switch to a new player time to happen; the same instance
        // afterwards shows the film was never restarted.
        repeat(10) { settle(); Thread.sleep(50) }
        assertSame("Always: the film plays on under the screensaver", player, wallpaperPlayer(activity))
        assertTrue(player.isPlaying)
        activity.endScreensaver()
        settle()

        FeatureFlags.chooseWallpaperAlwaysMoves(false)
        activity.startScreensaver(true)
        // With the flag off, starting the screensaver must release the same player.
        waitUntil(activity, "the player let go") { player.isReleased }
        assertTrue(logged("video wallpaper stops at"))
        assertFalse(player.playWhenReady)
    }
}
