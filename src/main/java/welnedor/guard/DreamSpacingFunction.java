/*
 * Composable body, called with a Composer and a changed-flags int, that overrides LocalDensity for
 * its content with a FixedDensity built from margin and the current font scale, then composes a
 * LambdaBlock of kind 5 over the dream.
 */
package welnedor.guard;

import app.aerial.Composer;
import app.aerial.LambdaBlock;
import app.aerial.ComposeNodes;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import units.FixedDensity;

import lambdas.ComposableLambdas;

import kotlin.Unit;

import com.belsalor.launcher.dream.WelneDor;


import kotlin.jvm.functions.Function2;

public final class DreamSpacingFunction implements Function2 {
    public final WelneDor dream;

    public DreamSpacingFunction(float margin, WelneDor dream) {
        this.margin = margin;
        this.dream = dream;
    }

    public final float margin;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ProvidableCompositionLocal densityLocal = CompositionLocalsKt.getLocalDensity();
            // Only density is replaced; font scale is read from the current LocalDensity, so text
            // scaling inside the block stays as it was. invoke returns Unit whichever branch ran.
            ComposeNodes.provide(densityLocal.provides(new FixedDensity(this.margin, ((Density) composer.consume(densityLocal)).getFontScale())), ComposableLambdas.composableLambda(1780953166, new LambdaBlock(5, this.dream), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
