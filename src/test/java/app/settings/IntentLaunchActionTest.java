/*
 * Checks that IntentLaunchAction hands its captured Intent to the launch function it was built
 * with. The lambda starts the Intent from the application, and Robolectric's shadow records the
 * started activity, whose action is compared with ACTION_SETTINGS.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.belsalor.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntentLaunchActionTest {
    @Test
    public void launchesTheCapturedIntentThroughTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.belsalor.launcher", app.getPackageName());
        assertEquals("Launcher", app.getString(R.string.app_name));
        // FLAG_ACTIVITY_NEW_TASK is set because the lambda starts the intent from the application
        // context rather than from an activity.
        Intent intent = new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new IntentLaunchAction(target -> { app.startActivity((Intent) target); return null; }, intent, 1).invoke();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
