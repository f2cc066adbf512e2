package app.wallpaper;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.LayoutDirection;
import app.aerial.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Two behaviours in one Function1, picked by variant. 0 sets focus properties for a capped row of
 * apps, and 1 places each placeable at an x offset from a bias and a y taken from lookup.
 */
public final class FocusPropertiesLambda implements Function1 {
    public final int variant;
    public final Object kind;
    public final Object scope;
    public final Object state;
    public final Object lookup;
    public final int items;

    /**
     * Variant 0. Only the first items entries of list can receive focus; items larger than the
     * list size adds nothing.
     */
    public FocusPropertiesLambda(List apps, int items, FocusRequester upRequester, MutableState focusedKey, HashMap requesters) {
        this.variant = 0;
        this.kind = apps;
        this.items = items;
        this.scope = upRequester;
        this.state = focusedKey;
        this.lookup = requesters;
    }

    /**
     * Variant 1. items is the extent the bias spreads across, and iArr must hold one y value per
     * placeable, in the same order.
     */
    /* Library internals built into this class; nothing in the program makes this kind.
    public FocusPropertiesLambda(layout.MeasuredPlaceable[] placeableArr, layout.ColumnPolicy measurePolicy, int i, i0.E_2 measureScope, int[] iArr) {
        this.variant = 1;
        this.kind = placeableArr;
        this.scope = measurePolicy;
        this.items = i;
        this.state = measureScope;
        this.lookup = iArr;
    }
    */

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                FocusProperties focusProperties = (FocusProperties) arg;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                List list = (List) this.kind;
                MutableState focusedKeyState = (MutableState) this.state;
                HashMap requesters = (HashMap) this.lookup;
                String focusedKey = (String) focusedKeyState.getValue();
                // Index of the last reachable entry. A list of 5 with items 3 gives 2; an empty
                // list or items 0 gives -1.
                int lastIndex = Math.min(list.size(), this.items) - 1;
                // Set before any branch, so it applies even when nothing else is set.
                focusProperties.setUp((FocusRequester) this.scope);
                // Search for the position of the app whose key equals focusedKey; focusedIndex ends at
                // -1 when no key matches.
                if (focusedKey != null) {
                    Iterator it = list.iterator();
                    int focusedIndex = 0;
                    while (true) {
                        if (it.hasNext()) {
                            if (Intrinsics.areEqual(((AppInfo) it.next()).key, focusedKey)) {
                                break;
                            }
                            focusedIndex++;
                        } else {
                            focusedIndex = -1;
                            break;
                        }
                    }
                    // Only a match inside the capped range gets the same state passed to start, left and
                    // end; anything else falls through.
                    if (focusedIndex >= 0 && focusedIndex <= lastIndex) {
                        focusProperties.setStart(HomeScreenKt.getOrCreateState(requesters, focusedKey));
                        focusProperties.setLeft(HomeScreenKt.getOrCreateState(requesters, focusedKey));
                        focusProperties.setEnd(HomeScreenKt.getOrCreateState(requesters, focusedKey));
                        return Unit.INSTANCE;
                    }
                }
                // Fallback: left gets the last reachable app and end the first. With lastIndex -1 neither is
                // set.
                if (lastIndex >= 0) {
                    focusProperties.setLeft(HomeScreenKt.getOrCreateState(requesters, ((AppInfo) list.get(lastIndex)).key));
                    focusProperties.setEnd(HomeScreenKt.getOrCreateState(requesters, ((AppInfo) list.get(0)).key));
                }
                break;
            default:
                /* Library internals built into this class; nothing in the program makes this kind.
                layout.LayoutPlacement placementScope = (layout.LayoutPlacement) obj;
                int i2 = 0;
                for (layout.MeasuredPlaceable placeable : (layout.MeasuredPlaceable[]) this.kind) {
                    int i3 = i2 + 1;
                    Intrinsics.checkNotNull(placeable);
                    placeable.g();
                    i0.E_2 measureScope = (i0.E_2) this.state;
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    float bias = ((layout.ColumnPolicy) this.scope).b.a;
                    // the horizontal bias is mirrored for right-to-left layouts
                    if (layoutDirection != LayoutDirection.Ltr) {
                        bias *= -1;
                    }
                    // x = round((1 + bias) * (items - placeable.h) / 2). With items 100, h 40 and
                    // bias 0.5 this gives round(1.5 * 30) = 45; bias -1 gives 0.
                    layout.LayoutPlacement.place(placementScope, placeable, Math.round((1 + bias) * ((this.items - placeable.h) / 2.0f)), ((int[]) this.lookup)[i2]);
                    i2 = i3;
                }
                */
                break;
        }
        return Unit.INSTANCE;
    }
}
