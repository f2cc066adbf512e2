package app.wallpaper

import android.content.Context
import android.media.tv.TvInputManager
import androidx.compose.runtime.MutableState
import saver.RecentInputs
import settings.FeatureFlags

/** The TV-input wallpaper's picture helpers. */
object TvPreviewUtils {
    /** Lets the picture go as its effect leaves: the view stops playing and the two states are cleared. */
    @JvmStatic fun release(preview: TvPreview, first: MutableState<Any?>, second: MutableState<Any?>) {
        preview.view?.reset()
        preview.view = null
        first.value = null
        second.value = null
    }

    /**
     * The input the TV-input wallpaper shows: the boot input, else the input opened last from Home, when the TV has it;
     * else the TV's first input. Null when the TV has no input.
     */
    @JvmStatic fun input(context: Context): String? {
        val inputs = runCatching { context.getSystemService(TvInputManager::class.java)?.tvInputList }.getOrNull()
            ?.map { it.id }.orEmpty()
        if (inputs.isEmpty()) return null
        return (listOfNotNull(FeatureFlags.bootInput()) + RecentInputs.inputIds(context)).firstOrNull { it in inputs }
            ?: inputs.first()
    }
}
