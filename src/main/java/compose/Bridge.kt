package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Bridges between the app's Java composables (which hold the [compose.runtime.AppComposer] wrapper) and the real runtime.
 * Content objects the app hands to a shim are either real [ComposableLambda]s (called with the real composer) or the
 * app's own lambda classes (called with a wrapper, as every app lambda expects).
 */

/** The real composer behind whatever composer value the app code holds. */
internal fun composerOf(composer: Any?): Composer = when (composer) {
    is compose.runtime.AppComposer -> composer.c
    is Composer -> composer
    else -> throw IllegalArgumentException("not a composer: $composer")
}

/** Runs [block] as a composable in the group of [composer]; used by the shims of composable functions. */
@Suppress("UNCHECKED_CAST")
internal fun compose(composer: Any?, block: @Composable () -> Unit) {
    (block as (Composer, Int) -> Unit).invoke(composerOf(composer), 0)
}

/** Calls a content lambda of one parameter (a scope) plus composer and changed flags. */
@Suppress("UNCHECKED_CAST")
internal fun callContent(content: Any, p1: Any?, composer: Composer, changed: Int) {
    if (content is ComposableLambda) content.invoke(p1, composer, changed)
    else if (content is lambdas.AppComposableLambda) content.real.invoke(p1, composer, changed)
    else (content as Function3<Any?, Any?, Any?, Any?>).invoke(p1, compose.runtime.AppComposer.wrap(composer), changed)
}

/** Calls a content lambda of two parameters (a scope and a value) plus composer and changed flags. */
@Suppress("UNCHECKED_CAST")
internal fun callContent(content: Any, p1: Any?, p2: Any?, composer: Composer, changed: Int) {
    if (content is ComposableLambda) content.invoke(p1, p2, composer, changed)
    else if (content is lambdas.AppComposableLambda) content.real.invoke(p1, p2, composer, changed)
    else (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, compose.runtime.AppComposer.wrap(composer), changed)
}
