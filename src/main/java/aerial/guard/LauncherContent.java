/*
 * Composable content blocks for the launcher, with the form chosen by constructor. The
 * MainActivity form (kind 0) gives its child content a dark-theme flag and a fixed density. The
 * FocusTarget form (kind 1) draws two toggle rows, one showing enabled and the other its opposite.
 * Each constructor sets kind itself, so target always has the type its branch casts to. Both forms
 * skip their body, calling skipToGroupEnd instead, when shouldExecute declines.
 */
package aerial.guard;

import android.content.Context;
import android.util.DisplayMetrics;

import com.belsalor.launcher.MainActivity;
import com.belsalor.launcher.R;

import compose.ComposerDefaults;
import compose.EmptyMarker;
import app.aerial.LambdaBlock;
import compose.LocalProviders;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import compose.UiComposer;
import display.CanvasDensity;
import display.DisplayUtils;
import focus.FocusTarget;
import lambdas.ComposableLambdas;
import resources.ResourceHelpers;
import screens.ProfileChoiceAction;
import screens.ToggleRow;
import units.FixedDensity;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LauncherContent implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public LauncherContent(MainActivity target, boolean enabled) {
        kind = 0;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        kotlin.Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    Context context = (MainActivity) target;
                    UiComposer composer = (UiComposer) first;
                    int changed = (Integer) second;
                    // shouldExecute gets bit 0 of changed and whether the low two bits differ from
                    // 2; for example, changed of 2 passes 0 and false.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                        // Density comes from the display metrics through CanvasDensity, while the
                        // font scale is taken from the current LocalDensity.
                        float density = CanvasDensity.of(displayMetrics);
                        ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
                        float fontScale = ((Density) composer.consume(localDensity)).getFontScale();
                        FixedDensity fixedDensity = new FixedDensity(density, fontScale);
                        // Both values are provided in one call, so content built from the
                        // LambdaBlock over this context sees the dark-theme flag and the new
                        // density together.
                        LocalProviders.provide(new ProvidedValue[]{DisplayUtils.darkThemeLocal.provides(this.enabled), localDensity.provides(fixedDensity)},
                                ComposableLambdas.composableLambda(625039376, new LambdaBlock(4, context), composer),
                                composer, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    FocusTarget focusTarget = (FocusTarget) target;
                    UiComposer composer = (UiComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        String title = ResourceHelpers.stringResource(R.string.mode_kids, composer);
                        boolean enabled = this.enabled;
                        // The callback is rebuilt only when enabled changed or nothing was
                        // remembered yet; otherwise the remembered one is used again on
                        // recomposition.
                        boolean enabledChanged = composer.changed(enabled);
                        Object callback = composer.rememberedValue();
                        EmptyMarker empty = ComposerDefaults.EMPTY;
                        if (enabledChanged || callback == empty) {
                            callback = new ProfileChoiceAction(0, enabled);
                            composer.updateRememberedValue(callback);
                        }
                        // Only this first row gets the focus target.
                        ToggleRow.show(title, enabled, focusTarget, (Function0) callback, composer, 384, 0);
                        String otherTitle = ResourceHelpers.stringResource(R.string.mode_elders, composer);
                        // The second row shows the opposite of enabled, so exactly one of the two
                        // rows appears on.
                        boolean disabled = !enabled;
                        // changed and rememberedValue are called again for the second callback's
                        // own slot. That callback uses ProfileChoiceAction kind 1 and receives
                        // enabled, not disabled.
                        boolean enabledChangedAgain = composer.changed(enabled);
                        Object otherCallback = composer.rememberedValue();
                        if (enabledChangedAgain || otherCallback == empty) {
                            otherCallback = new ProfileChoiceAction(1, enabled);
                            composer.updateRememberedValue(otherCallback);
                        }
                        ToggleRow.show(otherTitle, disabled, null, (Function0) otherCallback, composer, 0, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    public LauncherContent(boolean enabled, FocusTarget target) {
        kind = 1;
        this.enabled = enabled;
        this.target = target;
    }
}
