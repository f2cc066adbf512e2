package androidx.compose.foundation.relocation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.Modifier

/** BringIntoViewResponderKt. */
object a_2 {
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic fun a(modifier: Modifier, responder: BringIntoViewResponder): Modifier = modifier.bringIntoViewResponder(responder)
}
