package aerial.guard;

import lambdas.MenuClickHandlers;

import app.aerial.AppInfo;
import apps.TileSize;

import android.graphics.Rect;
import android.graphics.RectF;

import com.belsalor.launcher.MainActivity;

/* Library internals that were merged into this class; nothing in the program makes this kind.
import k0.e0_2;
*/

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction extends lambdas.BoundFunctionReference implements Function2 {

    public final int kind;

    public DispatchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra, int kind) {
        super(arity, receiver, owner, name, signature, flags, extra);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // The receiver comes from the inherited field i, and each branch casts it to the type it
        // needs.
        Object receiver = this.i;
        switch (kind) {
            case 0:
                String packageName = (String) first;
                String label = (String) second;
                ((ViewModelState) receiver).setLabel(packageName, label);
                return unit;
            case 1:
                String packageName2 = (String) first;
                boolean enabled = (Boolean) second;
                ViewModelState.setAppFlag((ViewModelState) receiver, packageName2, enabled);
                return unit;
            case 2:
                String packageName3 = (String) first;
                String label2 = (String) second;
                ((ViewModelState) receiver).setLabel(packageName3, label2);
                return unit;
            case 3:
                String packageName4 = (String) first;
                boolean enabled2 = (Boolean) second;
                ViewModelState.setAppFlag((ViewModelState) receiver, packageName4, enabled2);
                return unit;
            case 4:
                AppInfo appInfo = (AppInfo) first;
                androidx.compose.ui.geometry.Rect bounds = (androidx.compose.ui.geometry.Rect) second;
                MainActivity activity = (MainActivity) receiver;
                activity.launchApp(appInfo, bounds);
                return unit;
            case 5:
                int[] pixels = (int[]) first;
                int size = ((Number) second).intValue();
                return TileSize.contentBounds(pixels, size);
            case 6:
                int[] pixels2 = (int[]) first;
                int size2 = ((Number) second).intValue();
                return TileSize.contentBounds(pixels2, size2);
            case 7:
                // Bounds of the opaque near-white pixels, relative to the icon size.
                int[] pixels3 = (int[]) first;
                int size3 = ((Number) second).intValue();
                Rect rect = new Rect(0, 0, size3, size3);
                int top = rect.top;
                int bottom = rect.bottom;
                // maxX starts at -1 and minX and minY at size. If no pixel matches, maxX stays -1
                // and the result is null.
                int maxX = -1;
                int minX = size3;
                int minY = minX;
                int maxY = -1;
                for (int y = top; y < bottom; y++) {
                    int left = rect.left;
                    int right = rect.right;
                    for (int x = left; x < right; x++) {
                        // Pixels are row-major at size * y + x, so the array must hold at least
                        // size * size entries.
                        int pixel = pixels3[(size3 * y) + x];
                        // The unsigned shift keeps alpha in 0..255, and the & 255 masks the sign
                        // bits from the other channels.
                        int alpha = pixel >>> 24;
                        int red = (pixel >> 16) & 255;
                        int green = (pixel >> 8) & 255;
                        int blue = pixel & 255;
                        // A pixel counts only when alpha and all three colour channels are above
                        // 200.
                        if (alpha > 200 && Math.min(red, Math.min(green, blue)) > 200) {
                            minX = Math.min(minX, x);
                            maxX = Math.max(maxX, x);
                            minY = Math.min(minY, y);
                            maxY = Math.max(maxY, y);
                        }
                    }
                }
                if (maxX < 0) {
                    return null;
                }
                float scale = size3;
                // Adding 1 makes the right and bottom edges exclusive. With size 100 and matches
                // in x 10..89, left is 0.10 and right is 0.90.
                return new RectF(minX / scale, minY / scale, (maxX + 1) / scale, (maxY + 1) / scale);
            case 8:
                int[] pixels4 = (int[]) first;
                int size4 = ((Number) second).intValue();
                return TileSize.contentBounds(pixels4, size4);
            case 9:
                int[] pixels5 = (int[]) first;
                int size5 = ((Number) second).intValue();
                return TileSize.contentBounds(pixels5, size5);
            case 10:
                int[] pixels6 = (int[]) first;
                int size6 = ((Number) second).intValue();
                return TileSize.contentBounds(pixels6, size6);
            default:
                /* Library internals that were merged into this class; nothing in the program makes this kind.
                R.w_2 oldState = (R.w_2) first;
                R.w_2 newState = (R.w_2) second;
                n.y_2 node = (n.y_2) receiver;
                // Nothing happens unless node.u is set and b() differs between the old and new
                // state.
                if (node.u) {
                    boolean focused = newState.b();
                    if (focused != oldState.b()) {
                        Function1 listener = node.y;
                        if (listener != null) {
                            // The listener is called with the new value before any other update.
                            listener.invoke(focused);
                        }
                        if (focused) {
                            coroutines.CoroutineLaunch.launch(node.a0(), null, new SuspendBlock(node, null, 7), 3);
                            kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef();
                            k0.j_2.q(node, new MenuClickHandlers(ref, 18, node));
                            u.v_2 handle = (u.v_2) ref.element;
                            if (handle != null) {
                                handle.a();
                            }
                            // The new handle replaces node.A; b() is not called on the handle it
                            // replaces.
                            node.A = handle;
                            e0_2 coordinates = node.B;
                            if (coordinates != null && coordinates.v0().u) {
                                n.z_2 host = node.s0();
                                if (host != null) {
                                    host.o0(node.B);
                                }
                            }
                        } else {
                            // On loss, b() is called on the stored handle, node.A is cleared and
                            // the host receives null.
                            u.v_2 handle2 = node.A;
                            if (handle2 != null) {
                                handle2.b();
                            }
                            node.A = null;
                            n.z_2 host2 = node.s0();
                            if (host2 != null) {
                                host2.o0(null);
                            }
                        }
                        k0.j_2.m(node);
                        p.g_2 interactions = node.x;
                        if (interactions != null) {
                            if (focused) {
                                // On gain, any previous node.z is emitted wrapped in p.c_2 before
                                // a new p.b_2 is emitted, so node.z holds at most one.
                                p.b_2 previous = node.z;
                                if (previous != null) {
                                    node.r0(interactions, new p.c_2(previous));
                                    node.z = null;
                                }
                                p.b_2 current = new p.b_2();
                                node.r0(interactions, current);
                                node.z = current;
                            } else {
                                p.b_2 previous2 = node.z;
                                if (previous2 != null) {
                                    node.r0(interactions, new p.c_2(previous2));
                                    node.z = null;
                                }
                            }
                        }
                    }
                }
                */
                return unit;
        }
    }
}
