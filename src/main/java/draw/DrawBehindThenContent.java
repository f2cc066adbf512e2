package draw;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The block of {@code CacheDrawScope.onDrawBehind(block)}: it draws the block, then the content over it. The int
 * is the lambda-group id (always 0).
 */
public final class DrawBehindThenContent implements Function1<ContentDrawScope, Unit> {
    private final Function1<Object, ?> block;

    @SuppressWarnings("unchecked")
    public DrawBehindThenContent(Function1<?, ?> block, int id) {
        this.block = (Function1<Object, ?>) block;
    }

    @Override
    public Unit invoke(ContentDrawScope scope) {
        block.invoke(scope);
        scope.drawContent();
        return Unit.INSTANCE;
    }
}
