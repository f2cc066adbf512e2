package shared

import android.content.Intent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import com.belsalor.launcher.MainActivity
import diagnostics.KeyNames
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Kind 2 looks the boot input [name] up among the TV's inputs (listed and hidden) until it is listed and gives its
 * label and intent; the caller bounds the wait. Kind 5 fades the shown photo out (fade and progress to 0).
 */
class SuspendTask private constructor(
    val kind: Int,
    val name: String?,
    val activity: MainActivity?,
    val packageName: String?,
    val fade: Animatable<Float, AnimationVector1D>?,
    val progress: Animatable<Float, AnimationVector1D>?,
) : suspend (CoroutineScope) -> Any? {

    constructor(name: String?, activity: MainActivity, packageName: String?, kind: Int) :
        this(kind, name, activity, packageName, null, null)

    constructor(fade: Animatable<Float, AnimationVector1D>?, progress: Animatable<Float, AnimationVector1D>, kind: Int) :
        this(kind, null, null, null, fade, progress)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        2 -> {
            val activity = activity!!
            var found: Pair<String, Intent>? = null
            while (found == null) {
                found = withContext(Dispatchers.IO) {
                    (KeyNames.loadSourcesSafe(activity) + KeyNames.loadHiddenSafe(activity))
                        .firstOrNull { it.id == name || (name == null && it.packageName == packageName) }
                        ?.let { Pair(it.label, it.intent) }
                }
                // The TV lists its inputs some time after boot.
                if (found == null) delay(1000L)
            }
            found
        }
        else -> {
            fade?.let { scope.launch { it.animateTo(0f, tween(FADE_MS)) } }
            progress!!.animateTo(0f, tween(FADE_MS))
        }
    }

    private companion object {
        const val FADE_MS = 600
    }
}
