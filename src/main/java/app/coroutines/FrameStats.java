/*
 * Holds the state for judging whether the canvas keeps up with the display: the expected frame
 * interval, a warm-up deadline, counts of counted and late frames, and the last frame time.
 * UhdCanvasView.dispatchDraw reads and updates these fields; the constructor only computes the
 * fixed values.
 */
package app.coroutines;

import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.belsalor.launcher.MainActivity;

public final class FrameStats {
    public final MainActivity activity;
    public int frameCount;
    public final double frameIntervalNanos;
    public int lateFrames;
    public long lastFrameNanos;
    public boolean reported;
    public final boolean enabled;
    public final long warmupEndNanos;

    public FrameStats(MainActivity activity) {
        float rate;
        this.activity = activity;
        DisplayManager displayManager = activity.getSystemService(DisplayManager.class);
        if (displayManager != null) {
            Display display = displayManager.getDisplay(0);
            if (display != null) {
                float refreshRate = display.getRefreshRate();
                Float valueOf = Float.valueOf(refreshRate);
                if (!(refreshRate > 0.0f)) {
                    valueOf = null;
                }
                // A missing display or a non-positive refresh rate falls back to 60 Hz, an
                // interval of about 16.7 ms; at 120 Hz it would be about 8.3 ms.
                rate = valueOf != null ? valueOf : Float.valueOf(60.0f);
            } else {
                rate = 60.0f;
            }
        } else {
            rate = 60.0f;
        }
        this.frameIntervalNanos = 1.0E9d / rate;
        // Frames in the first 10 seconds after construction are not counted.
        this.warmupEndNanos = System.nanoTime() + 10000000000L;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("uhd_canvas", 0);
        // Counting is off whenever the preferences hold a forced key, whatever its value.
        this.enabled = !sharedPreferences.contains("forced");
    }
}
