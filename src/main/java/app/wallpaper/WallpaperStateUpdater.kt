/*
 * Recomputes the wallpaper layout from the given specs, flags and metrics, and publishes the
 * result as this producer's state value.
 */
package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import app.layout.LayoutSpec
import app.metrics.ScreenMetrics
import app.text.TextSpec

internal suspend fun ProduceStateScope<Any?>.updateWallpaperState(
    textSpec: MutableState<TextSpec>,
    layoutSpec: LayoutSpec,
    compact: Boolean,
    sizeState: MutableState<Boolean>,
    metrics: ScreenMetrics
) {
    // The text spec is read once here, so a later change needs another call to update the value.
    value = resolveLayout(layoutSpec, compact, sizeState, metrics, textSpec.value)
}
