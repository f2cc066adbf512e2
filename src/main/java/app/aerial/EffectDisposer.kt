package app.aerial

/** DisposableEffectResult under the name some Java effects implement. */
interface EffectDisposer : androidx.compose.runtime.DisposableEffectResult
