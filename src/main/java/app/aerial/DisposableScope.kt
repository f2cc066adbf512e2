package app.aerial

import androidx.compose.runtime.DisposableEffectScope

/** The receiver of a DisposableEffect ([scope]) as the app's effect blocks take it. */
class DisposableScope(@JvmField val scope: DisposableEffectScope)
