/*
 * No-argument action that keeps four untyped slots and, when invoked, acts according to kind. Kind
 * 0 launches a coroutine in the scope from the first slot, running a CityLookupTask for the chosen
 * city with the expanded and selected-city states. Any other kind updates an infinite-transition
 * animation with new initial and target values and spec. Both branches return Unit.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DeferredAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.first;
                CityChoice cityChoice = (CityChoice) this.second;
                MutableState expandedState = (MutableState) this.third;
                MutableState selectedCityState = (MutableState) this.fourth;
                // invoke returns once the coroutine is launched; the lookup and any changes it
                // makes to the states happen later in the given scope.
                coroutines.CoroutineLaunch.launch(coroutineScope, null, new lambdas.CityLookupTask(cityChoice, expandedState, selectedCityState, null, 4), 3);
                return kotlin.Unit.INSTANCE;
            default:
                // Slots one and three must hold boxed Floats and slot two the animation state, or
                // these casts throw.
                Float initial = (Float) this.first;
                androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState animationState = (androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState) this.second;
                Float target = (Float) this.third;
                androidx.compose.animation.core.AnimationSpec spec = (androidx.compose.animation.core.AnimationSpec) this.fourth;
                // Restart the animation only when its bounds changed.
                if (!initial.equals(animationState.getInitialValue$animation_core()) || !target.equals(animationState.getTargetValue$animation_core())) {
                    // Float.equals compares values, so equal bounds in new boxes skip the update,
                    // and a changed spec alone does not trigger it.
                    animationState.updateValues$animation_core(initial, target, spec);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
