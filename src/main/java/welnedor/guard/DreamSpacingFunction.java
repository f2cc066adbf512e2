package welnedor.guard;

import app.aerial.Composer;
import app.aerial.LambdaBlock;
import app.aerial.ComposeNodes;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import dimension.DimensionSpec;

import lambdas.ComposableLambdas;

import kotlin.Unit;

import com.belsalor.launcher.dream.WelneDor;


import kotlin.jvm.functions.Function2;

/**
 * Composable body called with the composer and its changed flags; it re-provides the density local
 * so the content sees this margin.
 */
public final class DreamSpacingFunction implements Function2 {
    public final WelneDor dream;

    public DreamSpacingFunction(float margin, WelneDor welneDor) {
        this.margin = margin;
        this.dream = welneDor;
    }

    public final float margin;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DreamSpacingFunction self = this;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        WelneDor welneDor = WelneDor.instance;
        // The low two bits of the changed flags decide whether the body runs; when it does not,
        // the group is skipped so the composer stays in step.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ProvidableCompositionLocal providableCompositionLocal = CompositionLocalsKt.getLocalDensity();
            // Takes the scale from the density currently in scope and pairs it with this margin,
            // so the children keep the ambient scale.
            ComposeNodes.provide(providableCompositionLocal.provides(new DimensionSpec(self.margin, ((Density) composer.consume(providableCompositionLocal)).getFontScale())), ComposableLambdas.composableLambda(1780953166, new LambdaBlock(5, self.dream), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
