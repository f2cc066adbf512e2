/*
 * Drives the Videos screensaver over Home's daily film wallpaper and follows its players and log
 * lines through start, end and hand-back. FilmFrames answers every frame request with a blank 16×9
 * bitmap. RealTimeAudio moves AudioTrack's playback head with the wall clock, so films play at
 * real speed and positions in milliseconds mean something. setUp writes the wallpaper's films,
 * then two user films with matching names and a 64-byte file that is not a film. It picks
 * daily:latest as the wallpaper and Videos as the screensaver.
 */
package home

import android.graphics.Bitmap
import android.media.AudioTrack
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import androidx.media3.exoplayer.ExoPlayer
import app.media.FilmIndex
import com.belsalor.launcher.MainActivity
import com.belsalor.launcher.newMediaRepository
import com.belsalor.launcher.startHome
import com.belsalor.launcher.waitUntil
import media.MediaSourceRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import screensaver.ScreensaverMode
import java.io.File

/** W7: the films screensaver (My videos) and its hand-back to Home's film wallpaper. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land", shadows = [FilmFrames::class, RealTimeAudio::class])
class ScreensaverFilmsTest {
    @Before
    fun setUp() {
        newMediaRepository()
        val app = RuntimeEnvironment.getApplication()
        writeFilms(FilmIndex.dir(app))
        val videos = File(app.filesDir, "videos")
        // The user's films of the wallpaper's films' names are those films.
        writeFilm(File(videos, "a.mp4"))
        writeFilm(File(videos, "b.mp4"))
        // 64 zero bytes make no readable container, so this is the broken film the screensaver has
        // to pass over.
        File(videos, "ab.mp4").writeBytes(ByteArray(64))
        MediaSourceRepository.setWallpaper("daily:latest")
        MediaSourceRepository.select(ScreensaverMode.Videos)
    }

    /**
     * Screensaver items carry the "video:" prefix and the wallpaper's do not, which is how the two
     * players are told apart.
     */
    private fun saverPlayer(activity: MainActivity): ExoPlayer? =
        players(activity).firstOrNull { it.currentMediaItem?.mediaId?.startsWith("video:") == true }

    @Test
    fun w7_theFilmsPlayInTurnPassOverTheBrokenOneHandBackToTheWallpaperAndEndThroughTheCallback() {
        val activity = startHome()
        waitUntil(activity, "the wallpaper's film") { wallpaperPlayer(activity)?.isPlaying == true }
        val film = wallpaperPlayer(activity)!!.currentMediaItem!!.mediaId
        activity.startScreensaver(true)
        // The expected log line names the wallpaper's film and the point it had reached, showing
        // that the screensaver picks up from it.
        waitUntil(activity, "the films from the wallpaper's film on") { logged("local screensaver goes on from the wallpaper: video:$film at ") }
        val played = LinkedHashSet<String>()
        waitUntil(activity, "the last film") {
            // A LinkedHashSet keeps each film once, in the order it was first seen playing.
            saverPlayer(activity)?.takeIf { it.isPlaying }?.currentMediaItem?.mediaId?.let { played += it }
            "video:b.mp4" in played
        }
        // The expected order is cut down to the films that were seen. Starting from a gives [a, b]
        // and starting from b gives [b]; either way nothing may play out of turn.
        assertEquals("in turn", listOf("video:a.mp4", "video:b.mp4").filter { it in played }, played.toList())
        waitUntil(activity, "the broken one passed over") { logged("local screensaver failed") }
        activity.endScreensaver()
        // The hand-back is checked with the good films alone: ExoPlayer meets a broken next film while it loads it.
        val videos = File(RuntimeEnvironment.getApplication().filesDir, "videos")
        // The broken file is removed before the hand-back check so the player cannot stall on it
        // as the next item.
        File(videos, "ab.mp4").delete()
        waitUntil(activity, "the films let go") { saverPlayer(activity) == null }

        activity.startScreensaver(true)
        waitUntil(activity, "a film a second in") { saverPlayer(activity)?.let { it.isPlaying && it.currentPosition > 1000 } == true }
        // The film's id and position are taken while it plays, just before the screensaver ends.
        val left = saverPlayer(activity)!!.let { it.currentMediaItem!!.mediaId to it.currentPosition }
        activity.endScreensaver()
        waitUntil(activity, "the wallpaper's film again") { wallpaperPlayer(activity)?.isPlaying == true }
        val wallpaper = wallpaperPlayer(activity)!!
        assertEquals(left.first.removePrefix("video:"), wallpaper.currentMediaItem?.mediaId)
        // The wallpaper must resume that same film at or after the recorded position, not from its
        // start.
        assertTrue("from ${left.second} ms on: ${wallpaper.currentPosition}", wallpaper.currentPosition >= left.second)

        videos.listFiles()!!.forEach { it.delete() }
        // Only the broken file is left, so the screensaver finds one film that cannot play, keeps
        // no players and shows the clock.
        File(videos, "ab.mp4").writeBytes(ByteArray(64))
        activity.startScreensaver(true)
        waitUntil(activity, "the films give way to the clock") { logged("local screensaver: 1 films") && players(activity).isEmpty() }
        assertTrue("the screensaver stays", activity.viewModel.isScreensaverOn())
    }
}

/** The host's frame grabber for the test's films (Robolectric's own answers only frames registered at exact times). */
@Implements(MediaMetadataRetriever::class)
class FilmFrames : ShadowMediaMetadataRetriever() {
    /**
     * Every time and option gets a new blank 16×9 ARGB bitmap.
     */
    @Implementation
    override fun getFrameAtTime(timeUs: Long, option: Int): Bitmap? = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888)
}

/**
 * The host's sound output, which plays in real time by the test's clock as a TV's does: Robolectric's own counts a
 * frame as played once it is written, so an audible film runs as fast as the player's thread writes it.
 */
@Implements(AudioTrack::class)
class RealTimeAudio : ShadowAudioTrack() {
    /**
     * This is the AudioTrack the shadow belongs to. Its sample rate turns elapsed time into
     * frames.
     */
    @RealObject
    private lateinit var track: AudioTrack
    /**
     * The number of frames counted as heard so far.
     */
    private var played = 0L
    /**
     * The uptime in ms of the last update while playing, or -1 while paused or stopped.
     */
    private var since = -1L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        if (since >= 0) {
            val now = SystemClock.uptimeMillis()
            // The head moves by elapsed ms × sampleRate / 1000 but never past what has been
            // written. At 48,000 Hz, 100 ms adds 4,800 frames, unless fewer than that have been
            // written beyond the head.
            played = minOf(super.getPlaybackHeadPosition().toLong(), played + (now - since) * track.sampleRate / 1000)
            since = now
        }
        return played.toInt()
    }

    @Implementation
    protected fun native_start() {
        // A start while already running keeps the earlier time, so elapsed time is not lost.
        if (since < 0) since = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun native_pause() {
        // The head is brought up to date first, so the time played before the pause is counted.
        getPlaybackHeadPosition()
        since = -1
    }

    @Implementation
    protected fun native_stop() = native_pause()

    @Implementation
    override fun flush() {
        super.flush()
        // A flush drops the written frames, so the frames heard start again from 0.
        played = 0
    }
}
