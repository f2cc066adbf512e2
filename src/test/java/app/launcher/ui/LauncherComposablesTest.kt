/*
 * Composes LauncherComposables.PrimaryButton in a plain ComponentActivity, passing the current
 * composer through AppComposer.wrap, and inspects it through the window's semantics tree. Its
 * label lives in a mutableStateOf, so changing the value must recompose the shown text. A
 * DPAD_CENTER press while the button holds the FocusRequester's focus must call its click callback
 * exactly once.
 */
package app.launcher.ui

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import com.belsalor.launcher.semanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first commit's Java composables composed on the real runtime through the composer wrapper. */
@RunWith(RobolectricTestRunner::class)
class LauncherComposablesTest {
    /**
     * Gathers the Text values of every semantics node under root, so the label is found whichever
     * node carries it.
     */
    private fun texts(root: View) = semanticsNodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Advances the main looper by 500 ms of simulated time, so that recomposition and focus
     * changes run before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))

    @Test
    fun primaryButtonRecomposesItsLabelAndClicksOnOk() {
        var clicks = 0
        val label = mutableStateOf("Install")
        val focus = FocusRequester()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            LauncherComposables.PrimaryButton(label.value, { clicks++ }, focus, compose.runtime.AppComposer.wrap(currentComposer), 0, 0)
        }
        idle()
        val root = activity.window.decorView
        assertTrue(texts(root).contains("Install"))
        label.value = "Update"
        idle()
        assertTrue(texts(root).toString(), texts(root).contains("Update"))
        focus.requestFocus()
        idle()
        val down = SystemClock.uptimeMillis()
        // Down and up share one down time and so form a single press. After both events the count
        // must be 1.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            activity.dispatchKeyEvent(KeyEvent(down, SystemClock.uptimeMillis(), action, KeyEvent.KEYCODE_DPAD_CENTER, 0))
            idle()
        }
        assertEquals(1, clicks)
    }
}
