/*
 * A FlowCollector whose kind, fixed at construction, decides how each emitted value updates the
 * ViewModelState. Depending on kind, it shows a message for a non-null pair, recomputes the tile
 * size and then reloads Home or refreshes the layout, or reloads the app list while the model is
 * active. Every branch returns Unit directly. Where the value is a number, it is unboxed but its
 * value is never used, so the emission acts only as a signal.
 */
package aerial.guard;

import apps.TileSize;

import com.belsalor.launcher.R;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import settings.FeatureFlags;
import theme.IconKind;
import kotlin.Pair;

public final class StateObserver implements FlowCollector {

    public final int kind;

    public final ViewModelState viewModel;

    public StateObserver(ViewModelState viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) value;
                if (pair != null) {
                    String title = (String) pair.getFirst();
                    // Only the pair's first element, cast to String, is shown; the second is
                    // ignored.
                    viewModel.showMessage(IconKind.Kids, title);
                }
                return Unit.INSTANCE;
            case 1:
                ((Number) value).intValue();
                // The base width is 222 in mode 4 and 176 otherwise, scaled by density. It is then
                // passed through compose.FoundationCalls.coerceIn with 352 and 888.
                int tileWidth = compose.FoundationCalls.coerceIn(kotlin.math.MathKt.roundToInt((FeatureFlags.tileStyle() == 4 ? 222 : 176) * TileSize.scale), 352, 888);
                // With tile style 4 and scale 2.0, 222 * 2 = 444, which lies within 352 to 888. If
                // 444 equals the stored width, only the layout is refreshed, and only when the
                // model is active. Otherwise the width becomes 444, the height becomes 444 * 9 /
                // 16 = 249 by integer division, and Home reloads.
                if (tileWidth == TileSize.width) {
                    if (this.viewModel.isActive()) {
                        ViewModelState.refreshLayout(this.viewModel);
                    }
                } else {
                    TileSize.width = tileWidth;
                    TileSize.height = TileSize.width * 9 / 16;
                    // Unlike the refresh path, this reload happens whether or not the model is
                    // active.
                    this.viewModel.reloadHome();
                }
                return Unit.INSTANCE;
            case 2:
                ((Number) value).intValue();
                this.viewModel.reloadHome();
                return Unit.INSTANCE;
            case 3:
                if (viewModel.isActive()) {
                    viewModel.reloadApps();
                }
                return Unit.INSTANCE;
            case 4:
                if (viewModel.isActive()) {
                    viewModel.reloadApps();
                }
                return Unit.INSTANCE;
            case 5:
                ((Number) value).intValue();
                if (viewModel.isActive()) {
                    viewModel.reloadApps();
                }
                return Unit.INSTANCE;
            case 6:
                if (viewModel.isActive()) {
                    viewModel.reloadApps();
                    // Reloads the apps before refreshing the layout.
                    ViewModelState.refreshLayout(viewModel);
                }
                return Unit.INSTANCE;
            default:
                Pair kidsExit = (Pair) value;
                if (kidsExit != null) {
                    // The pair's first element is passed as the format argument of the
                    // kids_exit_message string resource.
                    String message = viewModel.getApp().getString(R.string.kids_exit_message, kidsExit.getFirst());
                    viewModel.showMessage(IconKind.Kids, message);
                }
                return Unit.INSTANCE;
        }
    }
}
