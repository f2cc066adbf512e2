package app.launcher.ui;

import A.B0_2;
import A.F_2;
import A.H0_2;
import A.J0_2;
import A.L0_2;
import A.j1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import aerial.guard.AppListMode;

import app.aerial.ScopeUpdater;

import modifiers.BitmapShapes;

import effects.ContentWrapper;
import effects.FocusRequestEffect;
import effects.PanelLoadEffect;
import effects.VisibilityCallbackEffect;

import app.launcher.ui.BooleanContent;
import settings.LabeledSwitchEffect;
import app.wallpaper.ModeSwitcher;
import settings.ModifierCallbacks;
import app.wallpaper.TaskDispatcher;

import screensaver.MediaSource;
import media.MediaSourceRepository;
import screensaver.ScreensaverMode;
import screensaver.SourceCategory;

import theme.AppColors;
import theme.AppEasings;
import theme.AppIcons;
import theme.AppTypography;
import theme.IconKind;

import state.LoadingState;

import preview.PreviewInfo;
import preview.PreviewMonitor;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.belsalor.launcher.guard.HomeGuardService;
import com.belsalor.launcher.ui.wallpaper.PanelContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import k.Q_2;

import l0.f0_2;

import n.P_2;

import u0.J_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import kotlin.Pair;

/**
 * Composable building blocks for launcher screens. Each function folds its parameters into dirty
 * bits, then runs its body or calls composer.T(). When composer.s() is non-null, it stores on the
 * scope's d field an object built from the same arguments plus the caller's changed and defaults.
 */
public abstract class LauncherComposables {
    public static final float TILE_RADIUS;
    public static final float SHEET_WIDTH;
    public static final float SHEET_INSET;
    public static final float SHEET_CONTENT_WIDTH;

    static {
        TILE_RADIUS = 12;
        SHEET_WIDTH = 360;
        SHEET_INSET = 30;
        // 330 = 360 - 30. This value follows SHEET_WIDTH and SHEET_INSET.
        SHEET_CONTENT_WIDTH = SHEET_WIDTH - SHEET_INSET;
    }

    /**
     * Focusable button showing label; onClick is the first argument of l3.a_2.a, with scale 1.06F.
     * Bit 8 of defaults means no focusRequester was supplied, and null is used in its place.
     */
    public static final void PrimaryButton(String label, Function0 onClick, FocusRequester focusRequester, A.v_2 composer, int changed,
            int defaults) {
        composer.Z(-285138541);
        // Each parameter owns a bit group in dirty: label 0x6, onClick 0x180, focusRequester
        // 0xc00. Within a group the higher value (4, 256, 2048) is written when the composer check
        // returns true and the lower one when it returns false.
        int dirty = (composer.f(label) ? 4 : 2) | changed | (composer.h(onClick) ? 256 : 128);
        int focusDefault = defaults & 8;
        if (focusDefault != 0) {
            // 0xc00 marks the defaulted requester as fixed, so composer.f is not called for it.
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.f(focusRequester) ? 2048 : 1024;
        }
        FocusRequester requester;
        // The body is skipped only when the masked bits equal 0x492 = 2 | 0x10 | 0x80 | 0x400,
        // with every group at its false value and bit 0 clear. 0x10 is never set in this method,
        // so only changed can supply it.
        if (composer.Q(dirty & 1, (dirty & 0x493) != 1170)) {
            requester = focusDefault != 0 ? null : focusRequester;
            Object focusObject = composer.N();
            if (focusObject == A.o_2.a) {
                // Created only when composer.N() returns the sentinel A.o_2.a. Later passes reuse
                // the stored ModifierCallbacks(20).
                focusObject = new ModifierCallbacks(20);
                composer.i0(focusObject);
            }
            Function1 onFocusEvent = (Function1) focusObject;
            // dirty >> 6 & 0xe moves onClick's group from 0x180 down to 0x6, the first argument's
            // slot. dirty & 0x1c00 passes focusRequester's group through in the fourth slot.
            l3.a_2.a(onClick, androidx.compose.ui.focus.a_2.a(M.k_2.a, onFocusEvent), false, requester, 1.06F, null, null,
                    I.k_2.e(-1766088043, new B0.c_2(label), composer), composer,
                    dirty >> 6 & 0xe | 0xc06000 | dirty & 0x1c00, 100);
        } else {
            composer.T();
            requester = focusRequester;
        }
        H0_2 scope = composer.s();
        if (scope != null) {
            // Receives the caller's original changed and defaults rather than dirty, so the stored
            // call resolves the focusRequester default again.
            scope.a(new LauncherKeyedCallback(label, onClick, requester, changed, defaults));
        }
    }

    /**
     * Segmented chip whose edges depend on isFirst and isLast through ChipWrapperLambda. callback,
     * not onClick, is the first argument of l3.a_2.a; onClick only reaches ChipContent as
     * clickAction. Bit 4 of defaults makes clickAction null, and bit 8 makes enabled false.
     */
    public static final void FilterChip(String label, boolean selected, Function0 onClick, boolean enabled, boolean isFirst,
            boolean isLast, Function0 callback, A.v_2 composer, int changed, int defaults) {
        composer.Z(454938791);
        int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.g(selected) ? 32 : 16);
        int onClickDefault = defaults & 4;
        int dirtyWithClick;
        Function0 clickAction;
        if (onClickDefault != 0) {
            dirtyWithClick = dirty | 0x180;
            clickAction = onClick;
        } else {
            clickAction = onClick;
            dirtyWithClick = dirty | (composer.h(onClick) ? 256 : 128);
        }
        int enabledDefault = defaults & 8;
        int dirtyWithEnabled;
        if (enabledDefault != 0) {
            dirtyWithEnabled = dirtyWithClick | 0xc00;
        } else {
            dirtyWithEnabled = dirtyWithClick | (composer.g(enabled) ? 2048 : 1024);
        }
        int fullDirty = dirtyWithEnabled | (composer.g(isFirst) ? 16384 : 8192) | (composer.g(isLast) ? 131072 : 65536)
                | (composer.h(callback) ? 1048576 : 524288);
        int setFlag = 1;
        // Skipped only when the masked bits equal 0x92492 = 599186, which is 2 + 16 + 128 + 1024 +
        // 8192 + 65536 + 524288: every group at its false value and bit 0 clear.
        if (composer.Q(fullDirty & 1, (0x92493 & fullDirty) != 599186)) {
            if (onClickDefault != 0) {
                clickAction = null;
            }
            if (enabledDefault != 0) {
                enabled = false;
            }
            // Equals 1 when isFirst's group reads 16384 or isLast's reads 131072. The shape object
            // is rebuilt then, or when composer.N() returns the sentinel.
            int edgesChanged = ((0xe000 & fullDirty) == 16384 ? 1 : 0) | ((0x70000 & fullDirty) != 131072 ? 0 : setFlag);
            Object shapeObject = composer.N();
            if (edgesChanged != 0 || shapeObject == A.o_2.a) {
                shapeObject = new ChipWrapperLambda(isFirst, isLast);
                composer.i0(shapeObject);
            }
            Function1 onFocusEvent = (Function1) shapeObject;
            l3.a_2.a(callback, androidx.compose.ui.focus.a_2.a(M.k_2.a, onFocusEvent), false, null, 1.06F, null, null,
                    I.k_2.e(202697573, new ChipContent(clickAction, selected, enabled, label), composer), composer,
                    fullDirty >> 18 & 0xe | 0xc06000, 108);
        } else {
            composer.T();
        }
        H0_2 scope = composer.s();
        if (scope != null) {
            scope.a(new ChipWrapper(label, selected, clickAction, enabled, isFirst, isLast, callback, changed, defaults));
        }
    }

    /**
     * LabeledSwitch row whose shown text can come from formatter. Bit 0x40 of defaults makes
     * isLast false, and bit 0x80 makes format null.
     */
    public static final void ValueSelector(int titleRes, String valueText, Function1 onFocus, List options, Object current,
            Function1 onSelect, boolean isLast, Function3 formatter, A.v_2 composer, int changed, int defaults) {
        Object fallback = current;
        composer.Z(-20866574);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(titleRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        String shownText = valueText;
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(valueText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onFocus) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(options) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Bit 0x8000 in changed selects composer.h over composer.f for current.
            dirty |= ((0x8000 & changed) == 0 ? composer.f(current) : composer.h(current)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onSelect) ? 131072 : 65536;
        }
        int isLastDefault = defaults & 0x40;
        if (isLastDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.g(isLast) ? 1048576 : 524288;
        }
        int formatterDefault = defaults & 0x80;
        Function3 format;
        if (formatterDefault != 0) {
            dirty |= 0xc00000;
            format = formatter;
        } else if ((0xc00000 & changed) == 0) {
            format = formatter;
            dirty |= composer.h(formatter) ? 8388608 : 4194304;
        } else {
            format = formatter;
        }
        // Skipped only at 0x492492 = 4793490, which is titleRes 2, valueText 16, onFocus 128,
        // options 1024, current 8192, onSelect 65536, isLast 524288 and formatter 4194304, with
        // bit 0 clear.
        if (composer.Q(dirty & 1, (0x492493 & dirty) != 4793490)) {
            isLast = isLastDefault != 0 ? false : isLast;
            if (formatterDefault != 0) {
                format = null;
            }
            Object pendingObject = composer.N();
            if (pendingObject == A.o_2.a) {
                pendingObject = A.b_2.s(null);
                composer.i0(pendingObject);
            }
            MutableState pending = (MutableState) pendingObject;
            // pending starts null; while it stays null, the formatter is given current. Without a
            // formatter, valueText is shown as is.
            if (format != null) {
                composer.Y(1422070321);
                Object value = pending.getValue();
                // current's 0x8000 bit shifted right by 12 becomes 8. formatter's group 0xc00000
                // shifted right by 18 becomes 0x30, the second slot of the formatter call.
                shownText = (String) format.invoke(value == null ? fallback : value, composer, dirty >> 12 & 8 | dirty >> 18 & 0x70);
                composer.p(false);
            } else {
                composer.Y(1422071478);
                composer.p(false);
            }
            LabeledSwitch(titleRes, shownText, onFocus, isLast,
                    I.k_2.e(1799284375, new ValueSelectorLambda(options, current, format, onSelect, pending), composer),
                    composer, dirty & 0xe | 0x6000 | dirty & 0x380 | dirty >> 9 & 0x1c00, 0);
        } else {
            composer.T();
        }
        H0_2 scope = composer.s();
        if (scope != null) {
            scope.a(new ValueSelectorWrapper(titleRes, valueText, onFocus, options, current, onSelect, isLast, format,
                    changed, defaults));
        }
    }

    /**
     * Full-width banner. content is drawn inside a focus-tracking column and receives onText,
     * which is built over focusedText. Below it, a caption box shows the placeholder. Bit 1 of
     * defaults makes placeholder null.
     */
    public static final void StatusBanner(String placeholder, I.e_2 content, A.v_2 composer, int changed, int defaults) {
        composer.Z(2127996773);
        int placeholderDefault = defaults & 1;
        int dirty;
        String text;
        if (placeholderDefault != 0) {
            dirty = changed | 6;
            text = placeholder;
        } else {
            text = placeholder;
            dirty = changed | (composer.f(placeholder) ? 4 : 2);
        }
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            if (placeholderDefault != 0) {
                text = null;
            }
            // Three states are created once: focusedText (null), focused (false) and offset (0f).
            // Only offset is shared with the relocation responder and the positioning callback.
            Object focusedTextObject = composer.N();
            A.h0_2 empty = A.o_2.a;
            if (focusedTextObject == empty) {
                focusedTextObject = A.b_2.s(null);
                composer.i0(focusedTextObject);
            }
            MutableState focusedText = (MutableState) focusedTextObject;
            Object focusedObject = composer.N();
            if (focusedObject == empty) {
                focusedObject = A.b_2.s(Boolean.FALSE);
                composer.i0(focusedObject);
            }
            MutableState focused = (MutableState) focusedObject;
            Object offsetObject = composer.N();
            if (offsetObject == empty) {
                offsetObject = A.b_2.s(0.0F);
                composer.i0(offsetObject);
            }
            MutableState offset = (MutableState) offsetObject;
            Object responderObject = composer.N();
            if (responderObject == empty) {
                responderObject = new BannerRelocationResponder(offset);
                composer.i0(responderObject);
            }
            BannerRelocationResponder responder = (BannerRelocationResponder) responderObject;
            Object positionObject = composer.N();
            if (positionObject == empty) {
                positionObject = new BannerCallbacks(offset, 14);
                composer.i0(positionObject);
            }
            Function1 onPositioned = (Function1) positionObject;
            Modifier fillElement = androidx.compose.foundation.layout.a_2.a;
            Modifier outerModifier = androidx.compose.foundation.relocation.a_2.a(
                    androidx.compose.ui.layout.a_2.d(fillElement, onPositioned), responder);
            r.b_2 top = r.f_2.b;
            Alignment.Horizontal start = M.b_2.s;
            r.q_2 columnPolicy = r.p_2.a(top, start, composer, 0);
            long key = composer.T;
            // Folds the 64-bit composer.T into an int by XOR of its two halves. For example,
            // 0x0000000300000005 gives 3 ^ 5 = 6.
            int hash = (int) (key ^ key >>> 32);
            B0_2 locals = composer.l();
            Modifier materialized = a.a_2.R(composer, outerModifier);
            k0.f_2.d.getClass();
            k0.w_2 constructor = k0.e_2.b;
            composer.b0();
            if (composer.S_3) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            k0.d_2 setPolicy = k0.e_2.e;
            A.b_2.y(composer, setPolicy, columnPolicy);
            k0.d_2 setLocals = k0.e_2.d;
            A.b_2.y(composer, setLocals, locals);
            k0.d_2 setHash = k0.e_2.f;
            // The hash is written when composer.S_3 is set or composer.N() differs from it;
            // otherwise the call is skipped.
            if (composer.S_3 || !j3.j_2.a(composer.N(), hash)) {
                k.a_2.h(hash, composer, hash, setHash);
            }
            k0.d_2 setModifier = k0.e_2.c;
            A.b_2.y(composer, setModifier, materialized);
            long tint = T.t_2.b(0.05F, T.t_2.c);
            float spacing = 16;
            Modifier background = BitmapShapes.roundedBackground(fillElement, tint, spacing);
            Object focusObject = composer.N();
            if (focusObject == empty) {
                focusObject = new BannerCallbacks(focused, 15);
                composer.i0(focusObject);
            }
            Modifier focusModifier = androidx.compose.ui.focus.a_2.c(background, (Function1) focusObject);
            r.q_2 innerPolicy = r.p_2.a(top, start, composer, 0);
            long innerKey = composer.T;
            int innerHash = (int) (innerKey ^ innerKey >>> 32);
            B0_2 innerLocals = composer.l();
            Modifier innerMaterialized = a.a_2.R(composer, focusModifier);
            composer.b0();
            if (composer.S_3) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            A.b_2.y(composer, setPolicy, innerPolicy);
            A.b_2.y(composer, setLocals, innerLocals);
            if (composer.S_3 || !j3.j_2.a(composer.N(), innerHash)) {
                k.a_2.h(innerHash, composer, innerHash, setHash);
            }
            A.b_2.y(composer, setModifier, innerMaterialized);
            Object textObject = composer.N();
            if (textObject == empty) {
                textObject = new BannerCallbacks(focusedText, 16);
                composer.i0(textObject);
            }
            Function1 onText = (Function1) textObject;
            Integer contentChanged = 438;
            content.j(r.r_2.a, onText, composer, contentChanged);
            // Closes the inner column. The two p(true) calls at the end close the caption box and
            // then the outer column, matching the three b0() calls in reverse order.
            composer.p(true);
            Modifier labelModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.a_2.c(M.k_2.a, 38), spacing, 7, 0.0F, 0.0F, 12);
            MeasurePolicy boxPolicy = r.k_2.d(M.b_2.h);
            long boxKey = composer.T;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            B0_2 boxLocals = composer.l();
            Modifier boxMaterialized = a.a_2.R(composer, labelModifier);
            composer.b0();
            if (composer.S_3) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            A.b_2.y(composer, setPolicy, boxPolicy);
            A.b_2.y(composer, setLocals, boxLocals);
            if (composer.S_3 || !j3.j_2.a(composer.N(), boxHash)) {
                k.a_2.h(boxHash, composer, boxHash, setHash);
            }
            A.b_2.y(composer, setModifier, boxMaterialized);
            // While focused, the text reported by the content replaces the placeholder.
            String value;
            if (!(Boolean) focused.getValue() || (value = (String) focusedText.getValue()) == null) {
                value = text;
            }
            // When neither focused text nor a placeholder exists, nothing is drawn. Each branch
            // has its own Y key.
            if (value == null) {
                composer.Y(-1214332187);
            } else {
                composer.Y(-1214332186);
                P_2.c(value, null, J_2.a(AppTypography.caption, AppColors.secondaryText, 0L, null, 0L, null, 0, 16777214),
                        null, 2, false, 2, 0, composer, 1597440, 938);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.T();
        }
        H0_2 scope = composer.s();
        if (scope != null) {
            scope.a(new F_2(text, content, changed, defaults));
        }
    }

    /**
     * Column 220 wide holding a card 176 wide that shows image, or the Offline icon when image is
     * null, followed by a title, a status line and the address.
     */
    public static final void NetworkStatusCard(String address, ImageBitmap image, A.v_2 composer, int changed) {
        composer.Z(-127265273);
        int dirty = (composer.f(address) ? 4 : 2) | changed | (composer.h(image) ? 32 : 16);
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier widthModifier = androidx.compose.foundation.layout.a_2.p(220);
            float gap = 6;
            Modifier paddedModifier = androidx.compose.foundation.layout.a_2.l(widthModifier, 0.0F, gap, 0.0F, 0.0F, 13);
            Alignment.Horizontal center = M.b_2.t;
            r.q_2 columnPolicy = r.p_2.a(r.f_2.b, center, composer, 48);
            long key = composer.T;
            int hash = (int) (key ^ key >>> 32);
            B0_2 locals = composer.l();
            Modifier materialized = a.a_2.R(composer, paddedModifier);
            k0.f_2.d.getClass();
            k0.w_2 constructor = k0.e_2.b;
            composer.b0();
            if (composer.S_3) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            k0.d_2 setPolicy = k0.e_2.e;
            A.b_2.y(composer, setPolicy, columnPolicy);
            k0.d_2 setLocals = k0.e_2.d;
            A.b_2.y(composer, setLocals, locals);
            k0.d_2 setHash = k0.e_2.f;
            if (composer.S_3 || !j3.j_2.a(composer.N(), hash)) {
                k.a_2.h(hash, composer, hash, setHash);
            }
            k0.d_2 setModifier = k0.e_2.c;
            A.b_2.y(composer, setModifier, materialized);
            Modifier modifier = M.k_2.a;
            Modifier card = BitmapShapes.roundedBackground(androidx.compose.foundation.layout.a_2.n(modifier, 176), T.t_2.c, 18);
            float inset = 14;
            Modifier cardPadded = androidx.compose.foundation.layout.a_2.h(card, inset);
            MeasurePolicy boxPolicy = r.k_2.d(M.b_2.l);
            long boxKey = composer.T;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            B0_2 boxLocals = composer.l();
            Modifier boxMaterialized = a.a_2.R(composer, cardPadded);
            composer.b0();
            if (composer.S_3) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            A.b_2.y(composer, setPolicy, boxPolicy);
            A.b_2.y(composer, setLocals, boxLocals);
            if (composer.S_3 || !j3.j_2.a(composer.N(), boxHash)) {
                k.a_2.h(boxHash, composer, boxHash, setHash);
            }
            A.b_2.y(composer, setModifier, boxMaterialized);
            if (image != null) {
                composer.Y(-1598362445);
                S0.b_2.d(image, androidx.compose.foundation.layout.a_2.c, composer, dirty >> 3 & 0xe | 0x61b0);
                composer.p(false);
            } else {
                composer.Y(-1598188225);
                long tint = T.t_2.b(0.35F, T.t_2.b);
                AppIcons.Icon(IconKind.Offline, tint, 40, null, 0.0F, composer, 438, 24);
                composer.p(false);
            }
            composer.p(true);
            n0.b_2.c(composer, androidx.compose.foundation.layout.a_2.c(modifier, inset));
            P_2.c(P_2.R(2131493206, composer), null, AppTypography.title, null, 0, false, 0, 0, composer, 0, 1018);
            n0.b_2.c(composer, androidx.compose.foundation.layout.a_2.c(modifier, 4));
            // The status resource depends on address alone. A null address also hides the address
            // line below.
            String status = P_2.R(address != null ? 2131493204 : 2131493205, composer);
            TextStyle caption = AppTypography.caption;
            P_2.c(status, null, J_2.a(caption, 0L, 0L, null, 0L, null, 3, 16744447), null, 0, false, 0, 0, composer, 0,
                    1018);
            if (address != null) {
                composer.Y(-239338450);
                n0.b_2.c(composer, androidx.compose.foundation.layout.a_2.c(modifier, gap));
                P_2.c(r3.h_2.u0(address, "http://"), null,
                        J_2.a(caption, AppColors.accent, 0L, null, 0L, null, 0, 16777214), null, 0, false, 0, 0, composer,
                        0, 1018);
            } else {
                composer.Y(-287484891);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.T();
        }
        H0_2 scope = composer.s();
        if (scope != null) {
            scope.a(new A.y_2(changed, 4, address, image));
        }
    }

    /**
     * Two chips, off then on. The selected chip is the one whose value matches
     * LoadingState.isEnabled(). ClickHandler wraps onSelect with that value.
     */
    public static final void YesNoChooser(Function1 onSelect, A.v_2 composer, int changed) {
        composer.Z(570648661);
        int dirty = changed | (composer.h(onSelect) ? 4 : 2);
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            r.C_2 rowPolicy = r.B_2.a(r.f_2.g(10), M.b_2.q, composer, 6);
            long key = composer.T;
            int hash = (int) (key ^ key >>> 32);
            B0_2 locals = composer.l();
            Modifier materialized = a.a_2.R(composer, M.k_2.a);
            k0.f_2.d.getClass();
            k0.w_2 constructor = k0.e_2.b;
            composer.b0();
            if (composer.S_3) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            A.b_2.y(composer, k0.e_2.e, rowPolicy);
            A.b_2.y(composer, k0.e_2.d, locals);
            k0.d_2 setHash = k0.e_2.f;
            if (composer.S_3 || !j3.j_2.a(composer.N(), hash)) {
                k.a_2.h(hash, composer, hash, setHash);
            }
            A.b_2.y(composer, k0.e_2.c, materialized);
            composer.Y(447854001);
            Boolean off = Boolean.FALSE;
            Integer offRes = 2131493161;
            Pair offOption = new Pair(off, offRes);
            Boolean on = Boolean.TRUE;
            Integer onRes = 2131493162;
            Iterator iterator = U2.n_2.K(new Pair[]{offOption, new Pair(on, onRes)}).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index only grows from 0, so it turns negative only after wrapping past
                // Integer.MAX_VALUE. That branch ends in throw null.
                if (index < 0) {
                    S.f_2.X();
                    throw null;
                }
                Pair option = (Pair) item;
                boolean booleanValue = (Boolean) option.getFirst();
                String title = P_2.R(((Number) option.getSecond()).intValue(), composer);
                boolean selected;
                if (LoadingState.isEnabled() == booleanValue) {
                    selected = true;
                } else {
                    selected = false;
                }
                boolean first = index == 0;
                // last is tied to index 1, which assumes exactly two options.
                boolean last = index == 1;
                // Rebuilt when the option value or onSelect's group (4) reports a change. | keeps
                // composer.g running on every pass.
                boolean clickChanged = composer.g(booleanValue) | (dirty & 0xe) == 4;
                Object clickObject = composer.N();
                if (clickChanged || clickObject == A.o_2.a) {
                    clickObject = new ClickHandler(onSelect, booleanValue);
                    composer.i0(clickObject);
                }
                // defaults 12 = 4 | 8, so onClick and enabled take their defaults. The chip gets a
                // null clickAction and enabled false, and clicks go through callback.
                FilterChip(title, selected, null, false, first, last, (Function0) clickObject, composer, 0, 12);
                index = nextIndex;
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.T();
        }
        H0_2 scope = composer.s();
        if (scope != null) {
            scope.a(new NoteContent(onSelect, changed));
        }
    }

    /**
     * Chip row of screensaver modes, with selection read from MediaSourceRepository on every pass.
     * The trailing card uses onClick and onSelect.
     */
    public static final void ScreensaverPicker(Function0 onClick, Function1 onSelect, A.v_2 composer, int changed) {
        ScreensaverMode sleep = ScreensaverMode.Sleep;
        Modifier modifier = M.k_2.a;
        A.h0_2 empty = A.o_2.a;
        composer.Z(-295088971);
        int dirty = changed | (composer.h(onClick) ? 4 : 2);
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            Object supportedObject = composer.N();
            if (supportedObject == empty) {
                List entries = HomeGuardService.entries;
                // Computed once and stored. A later change to HomeGuardService.instance is not
                // seen while this value is kept.
                supportedObject = HomeGuardService.instance != null && Build.VERSION.SDK_INT >= 28;
                composer.i0(supportedObject);
            }
            // Sleep is offered when the guard service supports it or when it is already the selected mode.
            boolean showSleep;
            // Sleep is also kept when it is already the current mode, so a selected Sleep chip
            // never disappears from the row.
            if (!(Boolean) supportedObject) {
                if (MediaSourceRepository.getScreensaverMode() != sleep) {
                    showSleep = false;
                } else {
                    showSleep = true;
                }
            } else {
                showSleep = true;
            }
            ScreensaverMode aerial = ScreensaverMode.Aerial;
            Integer aerialRes = 2131493073;
            Pair aerialOption = new Pair(aerial, aerialRes);
            ScreensaverMode photos = ScreensaverMode.Photos;
            Integer photosRes = 2131493089;
            Pair photosOption = new Pair(photos, photosRes);
            ScreensaverMode clock = ScreensaverMode.Clock;
            Integer clockRes = 2131493080;
            Pair clockOption = new Pair(clock, clockRes);
            ScreensaverMode videos = ScreensaverMode.Videos;
            Integer videosRes = 2131493105;
            Pair videosOption = new Pair(videos, videosRes);
            ScreensaverMode system = ScreensaverMode.System;
            Integer systemRes = 2131493103;
            List options = U2.n_2.K(new Pair[]{aerialOption, photosOption, clockOption, videosOption,
                    new Pair(system, systemRes)});
            if (showSleep) {
                Integer sleepRes = 2131493100;
                // Sleep is appended after System, so the list holds 5 or 6 entries.
                options = U2.p_2.u0(options, new Pair(sleep, sleepRes));
            }
            int hasTrailingCard;
            // 1 when the current mode is not Sleep. In that case a trailing card follows the
            // chips.
            if (MediaSourceRepository.getScreensaverMode() != sleep) {
                hasTrailingCard = 1;
            } else {
                hasTrailingCard = 0;
            }
            r.b_2 arrangement = r.f_2.a;
            // Spacing drops from 10 to 8 when the row holds the sixth chip.
            r.C_2 rowPolicy = r.B_2.a(r.f_2.g(showSleep ? 8 : 10), M.b_2.q, composer, 0);
            long key = composer.T;
            int hash = (int) (key ^ key >>> 32);
            B0_2 locals = composer.l();
            Modifier materialized = a.a_2.R(composer, modifier);
            k0.f_2.d.getClass();
            k0.w_2 constructor = k0.e_2.b;
            composer.b0();
            if (composer.S_3) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            A.b_2.y(composer, k0.e_2.e, rowPolicy);
            A.b_2.y(composer, k0.e_2.d, locals);
            k0.d_2 setHash = k0.e_2.f;
            if (composer.S_3 || !j3.j_2.a(composer.N(), hash)) {
                k.a_2.h(hash, composer, hash, setHash);
            }
            A.b_2.y(composer, k0.e_2.c, materialized);
            composer.Y(26848241);
            Iterator iterator = options.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    S.f_2.X();
                    throw null;
                }
                Pair entry = (Pair) item;
                ScreensaverMode mode = (ScreensaverMode) entry.getFirst();
                String title = P_2.R(((Number) entry.getSecond()).intValue(), composer);
                boolean selected = MediaSourceRepository.getScreensaverMode() == mode;
                boolean first = index == 0;
                // last is true only for the final chip, and only when no trailing card follows it.
                boolean last = hasTrailingCard == 0 && index == S.f_2.v(options);
                // Both actions are keyed on the mode's ordinal alone. onSelect is captured from
                // the pass that built them.
                boolean selectChanged = composer.d(mode.ordinal());
                Object selectObject = composer.N();
                if (selectChanged || selectObject == empty) {
                    selectObject = new L0_2(onSelect, 12, mode);
                    composer.i0(selectObject);
                }
                Function0 selectAction = (Function0) selectObject;
                boolean clickChanged = composer.d(mode.ordinal());
                Object clickObject = composer.N();
                if (clickChanged || clickObject == empty) {
                    clickObject = new LambdaHolderOne(mode, 0);
                    composer.i0(clickObject);
                }
                // enabled is showSleep. selectAction fills the onClick slot and clickObject fills
                // callback.
                FilterChip(title, selected, selectAction, showSleep, first, last, (Function0) clickObject, composer, 0, 0);
                index = nextIndex;
            }
            composer.p(false);
            // With five chips, a spacer 6 wide follows them.
            if (!showSleep) {
                composer.Y(26859853);
                n0.b_2.c(composer, androidx.compose.foundation.layout.a_2.p(6));
            } else {
                composer.Y(786997777);
            }
            composer.p(false);
            String sleepTitle = P_2.R(2131493102, composer);
            if (hasTrailingCard != 0) {
                composer.Y(833068830);
                Object focusObject = composer.N();
                if (focusObject == empty) {
                    focusObject = new ModifierCallbacks(17);
                    composer.i0(focusObject);
                }
                l3.a_2.a(onClick, androidx.compose.ui.focus.a_2.a(modifier, (Function1) focusObject), false, null, 1.06F, null,
                        sleepTitle, I.k_2.e(1716616317, new SleepLambda(onSelect, showSleep, sleepTitle), composer),
                        composer, dirty & 0xe | 0xc06000, 44);
            } else {
                composer.Y(786997777);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.T();
        }
        H0_2 scope = composer.s();
        if (scope != null) {
            scope.a(new A.y_2(changed, 6, onClick, onSelect));
        }
    }

    public static final void CaptionText(int textRes, A.v_2 composer, int changed) {
        composer.Z(1309083302);
        int dirty = (composer.d(textRes) ? 4 : 2) | changed;
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            String text = P_2.R(textRes, composer);
            TextStyle style = AppTypography.title;
            Modifier modifier = M.k_2.a;
            P_2.c(text, androidx.compose.foundation.layout.a_2.l(modifier, 4, 0.0F, 0.0F, 0.0F, 14), style, null, 0, false,
                    0, 0, composer, 48, 1016);
            n0.b_2.c(composer, androidx.compose.foundation.layout.a_2.c(modifier, 10));
        } else {
            composer.T();
        }
        H0_2 scope = composer.s();
        if (scope != null) {
            scope.a(new IconManager(textRes, changed));
        }
    }

    /**
     * Settings row: a divider unless isLast, then a row 58 high with the title and content.
     * focused starts false and is shared by the effect and the focus callback. Bit 8 of defaults
     * makes isLast false.
     */
    public static final void LabeledSwitch(int titleRes, String valueText, Function1 onFocus, boolean isLast, I.e_2 content,
            A.v_2 composer, int changed, int defaults) {
        composer.Z(-689712760);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(titleRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(valueText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onFocus) ? 256 : 128;
        }
        int isLastDefault = defaults & 8;
        if (isLastDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.g(isLast) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(content) ? 16384 : 8192;
        }
        int zero = 0;
        // Skipped only when the masked bits equal 2 | 16 | 128 | 1024 | 8192 = 9362 and bit 0 is
        // clear.
        if (composer.Q(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (isLastDefault != 0) {
                isLast = false;
            }
            Object focusedObject = composer.N();
            A.h0_2 empty = A.o_2.a;
            if (focusedObject == empty) {
                focusedObject = A.b_2.s(Boolean.FALSE);
                composer.i0(focusedObject);
            }
            MutableState focused = (MutableState) focusedObject;
            Boolean value = (Boolean) focused.getValue();
            value.booleanValue();
            int onFocusBits = dirty & 0x380;
            int valueBits = dirty & 0x70;
            // The effect is rebuilt when onFocus's group reads 256 or valueText's group reads 32.
            int effectChanged = (onFocusBits == 256 ? 1 : 0) | (valueBits == 32 ? 1 : 0);
            Object effectObject = composer.N();
            if (effectChanged != 0 || effectObject == empty) {
                effectObject = new LabeledSwitchEffect(onFocus, valueText, focused, null);
                composer.i0(effectObject);
            }
            A.b_2.g(value, valueText, (Function2) effectObject, composer);
            Modifier fillElement = androidx.compose.foundation.layout.a_2.a;
            if (!isLast) {
                composer.Y(-1388989787);
                r.k_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.a_2.l(M.k_2.a, 18, 0.0F, 0.0F, 0.0F, 14).then(fillElement), 1),
                        AppColors.divider), composer, 0);
            } else {
                composer.Y(-147399750);
            }
            composer.p(false);
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.a_2.c(fillElement, 58), 18, 0.0F, 10, 0.0F, 10);
            int focusChanged = (onFocusBits == 256 ? 1 : 0) | (valueBits == 32 ? 1 : zero);
            Object focusObject = composer.N();
            if (focusChanged != 0 || focusObject == empty) {
                focusObject = new app.compose.LambdaBlock(onFocus, valueText, focused, 10);
                composer.i0(focusObject);
            }
            Modifier focusModifier = androidx.compose.ui.focus.a_2.c(rowModifier, (Function1) focusObject);
            Alignment.Vertical centerVertically = M.b_2.r;
            r.C_2 rowPolicy = r.B_2.a(r.f_2.a, centerVertically, composer, 48);
            long key = composer.T;
            int hash = (int) (key ^ key >>> 32);
            B0_2 locals = composer.l();
            Modifier materialized = a.a_2.R(composer, focusModifier);
            k0.f_2.d.getClass();
            k0.w_2 constructor = k0.e_2.b;
            composer.b0();
            if (composer.S_3) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            A.b_2.y(composer, k0.e_2.e, rowPolicy);
            A.b_2.y(composer, k0.e_2.d, locals);
            k0.d_2 setHash = k0.e_2.f;
            if (composer.S_3 || !j3.j_2.a(composer.N(), hash)) {
                k.a_2.h(hash, composer, hash, setHash);
            }
            A.b_2.y(composer, k0.e_2.c, materialized);
            String title = P_2.R(titleRes, composer);
            TextStyle body = AppTypography.body;
            P_2.c(title, k.a_2.n(1.0F), body, null, 0, false, 1, 0, composer, 1572864, 952);
            // content's group 0x6000 shifted right by 12 becomes 0x6.
            content.f(composer, dirty >> 12 & 0xe);
            composer.p(true);
        } else {
            composer.T();
        }
        H0_2 scope = composer.s();
        if (scope != null) {
            scope.a(new LabeledSwitchRestart(titleRes, valueText, onFocus, isLast, content, changed, defaults));
        }
    }

    /**
     * Thumbnail tile for one source, sized from 168 by 94 through density.C, with corner radius
     * TILE_RADIUS. selected is true when the repository's selected id equals mediaSource.id.
     */
    public static final void MediaSourceTile(MediaSource mediaSource, FocusRequester focusRequester, Function0 extraAction,
            A.v_2 composer, int changed) {
        String sourceId = mediaSource.id;
        composer.Z(-1107687792);
        int dirty = (composer.f(mediaSource) ? 4 : 2) | changed | (composer.f(focusRequester) ? 32 : 16)
                | (composer.h(extraAction) ? 256 : 128);
        if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
            boolean selected = j3.j_2.a(MediaSourceRepository.getSelectedSourceId(), sourceId);
            SourceCategory kind = mediaSource.kind;
            // Only Live and Video tiles read videoRevision. A revision bump therefore changes the
            // keys, and so the thumbnail, only for those kinds.
            int revision = kind != SourceCategory.Live && kind != SourceCategory.Video
                    ? 0
                    : MediaSourceRepository.videoRevision.getIntValue();
            Density density = (Density) composer.j(f0_2.h);
            int widthPx = F0.c_2.C(density, 168);
            int heightPx = F0.c_2.C(density, 94);
            float radiusPx = F0.c_2.m(density, TILE_RADIUS);
            // A change in any of these five values stores a new A.f0_2 built with the current
            // producer.
            Object[] keys = {sourceId, MediaSourceRepository.getSources(), revision, widthPx, heightPx};
            int sourceBits = dirty & 0xe;
            // Plain | rather than || keeps composer.d and composer.c running on every pass, so the
            // call sequence never depends on the earlier operands.
            boolean loaderChanged = sourceBits == 4 | composer.d(widthPx) | composer.d(heightPx) | composer.c(radiusPx);
            Object loaderObject = composer.N();
            A.h0_2 empty = A.o_2.a;
            if (loaderChanged || loaderObject == empty) {
                loaderObject = new MediaSourceTileLambda(mediaSource, widthPx, heightPx, radiusPx, null);
                composer.i0(loaderObject);
            }
            Function2 loader = (Function2) loaderObject;
            Object thumbnailObject = composer.N();
            if (thumbnailObject == empty) {
                thumbnailObject = A.b_2.s(null);
                composer.i0(thumbnailObject);
            }
            MutableState thumbnail = (MutableState) thumbnailObject;
            Object[] keyCopy = Arrays.copyOf(keys, 5);
            boolean producerChanged = composer.h(loader);
            Object producerObject = composer.N();
            if (producerChanged || producerObject == empty) {
                producerObject = new j1_2(loader, thumbnail, null, 3);
                composer.i0(producerObject);
            }
            Function2 producer = (Function2) producerObject;
            kotlin.coroutines.CoroutineContext context = composer.R;
            Object[] effectKeys = Arrays.copyOf(keyCopy, keyCopy.length);
            boolean keysChanged = false;
            // Every key is checked on every pass; the loop never stops at the first change.
            for (Object effectKey : effectKeys) {
                keysChanged |= composer.f(effectKey);
            }
            Object effectObject = composer.N();
            if (keysChanged || effectObject == empty) {
                composer.i0(new A.f0_2(context, producer));
            }
            int sourceChanged = sourceBits == 4 ? 1 : 0;
            Object clickObject = composer.N();
            if (sourceChanged != 0 || clickObject == empty) {
                clickObject = new J0_2(14, mediaSource);
                composer.i0(clickObject);
            }
            l3.a_2.a((Function0) clickObject, null, false, focusRequester, 1.08F, null, null,
                    I.k_2.e(1706330002, new ModeSwitcher(extraAction, selected, mediaSource, thumbnail), composer),
                    composer, dirty << 6 & 0x1c00 | 0xc06000, 102);
        } else {
            composer.T();
        }
        H0_2 scope = composer.s();
        if (scope != null) {
            scope.a(new TaskDispatcher(mediaSource, focusRequester, extraAction, changed));
        }
    }

    /**
     * Source list in a fixed order, with a caption below showing focusedTitle when it is non-null.
     * FocusRequestEffect is rebuilt when active changes.
     */
    public static final void MediaSourceSection(boolean active, A.v_2 composer, int changed) {
        composer.Z(1361847457);
        int dirty = (composer.g(active) ? 4 : 2) | changed;
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            List sources = MediaSourceRepository.getSources();
            String selectedId = MediaSourceRepository.getSelectedSourceId();
            Object requesterObject = composer.N();
            A.h0_2 empty = A.o_2.a;
            FocusRequester focusRequester = (FocusRequester) (requesterObject == empty ? A.k_2.v(composer) : requesterObject);
            int activeChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object focusEffect = composer.N();
            if (activeChanged != 0 || focusEffect == empty) {
                focusEffect = new FocusRequestEffect(active, focusRequester, null, 6);
                composer.i0(focusEffect);
            }
            A.b_2.f(composer, (Function2) focusEffect, T2.o_2.a);
            String dailyTitle = P_2.R(2131493201, composer);
            String rotateTitle = P_2.R(2131493208, composer);
            String mineTitle = P_2.R(2131493215, composer);
            // The three titles are part of the check because they are baked into the synthetic
            // entries. A title change rebuilds the list.
            boolean listChanged = composer.f(sources) | composer.f(selectedId) | composer.f(dailyTitle)
                    | composer.f(rotateTitle) | composer.f(mineTitle);
            Object orderedObject = composer.N();
            if (listChanged || orderedObject == empty) {
                // Order: live, videos, daily, photos, built-ins, auto and custom sources.
                kotlin.collections.builders.ListBuilder builder = new kotlin.collections.builders.ListBuilder(10);
                // Example: sources [Live L, Video V1, Video V2, Daily D1, Daily D2, Photo P] with
                // D2 selected gives [L, videos:mine, V1, V2, daily:latest, D2, P].
                ArrayList live = new ArrayList<>();
                Iterator liveIterator = sources.iterator();
                while (liveIterator.hasNext()) {
                    Object candidate;
                    Object element = candidate = liveIterator.next();
                    if (((MediaSource) candidate).kind == SourceCategory.Live) {
                        live.add(element);
                    }
                }
                builder.addAll(live);
                ArrayList videoSources = new ArrayList<>();
                Iterator videoIterator = sources.iterator();
                SourceCategory video;
                while (true) {
                    boolean hasNext = videoIterator.hasNext();
                    video = SourceCategory.Video;
                    if (!hasNext) {
                        break;
                    }
                    Object candidate = videoIterator.next();
                    MediaSource source = (MediaSource) candidate;
                    // A stored source with id videos:mine is left out here, so the synthetic entry
                    // is never listed twice.
                    if (source.kind == video && !j3.j_2.a(source.id, "videos:mine")) {
                        videoSources.add(candidate);
                    }
                }
                // videos:mine comes before the videos when there are at least two other videos or
                // it is the selection. With one video and a different selection, no entry is
                // added.
                if (videoSources.size() > 1 || j3.j_2.a(selectedId, "videos:mine")) {
                    builder.add(new MediaSource("videos:mine", video, mineTitle, null));
                }
                builder.addAll(videoSources);
                boolean noSources = sources.isEmpty();
                SourceCategory daily = SourceCategory.Daily;
                dailyEntry: {
                    // daily:latest is added once if any Daily source exists; the search stops at
                    // the first match.
                    if (!noSources) {
                        Iterator dailyIterator = sources.iterator();
                        do {
                            if (!dailyIterator.hasNext()) {
                                break dailyEntry;
                            }
                        } while (((MediaSource) dailyIterator.next()).kind != daily);
                        builder.add(new MediaSource("daily:latest", daily, dailyTitle, null));
                    }
                }
                // Of the Daily sources, only the selected one is listed itself. The others appear
                // only through daily:latest.
                ArrayList selectedDaily = new ArrayList<>();
                Iterator selectedDailyIterator = sources.iterator();
                while (selectedDailyIterator.hasNext()) {
                    Object candidate;
                    Object element = candidate = selectedDailyIterator.next();
                    MediaSource source = (MediaSource) candidate;
                    if (source.kind == daily && j3.j_2.a(source.id, selectedId)) {
                        selectedDaily.add(element);
                    }
                }
                builder.addAll(selectedDaily);
                ArrayList photoSources = new ArrayList<>();
                Iterator photoIterator = sources.iterator();
                SourceCategory photo;
                while (true) {
                    boolean hasNext = photoIterator.hasNext();
                    photo = SourceCategory.Photo;
                    if (!hasNext) {
                        break;
                    }
                    Object candidate;
                    Object element = candidate = photoIterator.next();
                    if (((MediaSource) candidate).kind == photo) {
                        photoSources.add(element);
                    }
                }
                // photos:rotate needs two or more photo sources.
                if (photoSources.size() > 1) {
                    builder.add(new MediaSource("photos:rotate", photo, rotateTitle, null));
                }
                builder.addAll(photoSources);
                ArrayList builtins = new ArrayList<>();
                Iterator builtinIterator = sources.iterator();
                while (builtinIterator.hasNext()) {
                    Object candidate;
                    Object element = candidate = builtinIterator.next();
                    MediaSource source = (MediaSource) candidate;
                    SourceCategory kind = source.kind;
                    String id = source.id;
                    // A builtin outside builtinIds still shows when it is the selected one.
                    if (kind == SourceCategory.Builtin
                            && (MediaSourceRepository.builtinIds.contains(id) || j3.j_2.a(id, selectedId))) {
                        builtins.add(element);
                    }
                }
                builder.addAll(builtins);
                ArrayList autoSources = new ArrayList<>();
                Iterator autoIterator = sources.iterator();
                while (autoIterator.hasNext()) {
                    Object candidate;
                    Object element = candidate = autoIterator.next();
                    if (((MediaSource) candidate).kind == SourceCategory.Auto) {
                        autoSources.add(element);
                    }
                }
                builder.addAll(autoSources);
                ArrayList customSources = new ArrayList<>();
                Iterator customIterator = sources.iterator();
                while (customIterator.hasNext()) {
                    Object candidate;
                    Object element = candidate = customIterator.next();
                    if (((MediaSource) candidate).kind == SourceCategory.Source) {
                        customSources.add(element);
                    }
                }
                builder.addAll(customSources);
                orderedObject = S.f_2.h(builder);
                composer.i0(orderedObject);
            }
            List ordered = (List) orderedObject;
            Object titleObject = composer.N();
            if (titleObject == empty) {
                titleObject = A.b_2.s(null);
                composer.i0(titleObject);
            }
            State focusedTitle = (MutableState) titleObject;
            Modifier modifier = M.k_2.a;
            Modifier offsetModifier = androidx.compose.foundation.layout.a_2.g(modifier, -10, 0);
            Object drawObject = composer.N();
            if (drawObject == empty) {
                drawObject = new ModifierCallbacks(18);
                composer.i0(drawObject);
            }
            Modifier drawModifier = androidx.compose.ui.draw.a_2.c(offsetModifier, (Function1) drawObject);
            r.d_2 spacing = r.f_2.g(18);
            float inset = 4;
            r.y_2 contentPadding = new r.y_2(14, 6, 24, inset);
            // ordered only changes when the ordering block reruns, so the items object is rebuilt
            // at the same rate.
            boolean orderedChanged = composer.h(ordered);
            Object itemsObject = composer.N();
            if (orderedChanged || itemsObject == empty) {
                itemsObject = new app.compose.LambdaBlock(ordered, focusRequester, focusedTitle, 9);
                composer.i0(itemsObject);
            }
            n0.b_2.b(drawModifier, null, contentPadding, spacing, null, null, false, null, (Function1) itemsObject, composer,
                    24576);
            Modifier labelModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.a_2.c(modifier, 42), inset, 8, 0.0F, 0.0F, 12);
            MeasurePolicy boxPolicy = r.k_2.d(M.b_2.h);
            long key = composer.T;
            int hash = (int) (key ^ key >>> 32);
            B0_2 locals = composer.l();
            Modifier materialized = a.a_2.R(composer, labelModifier);
            k0.f_2.d.getClass();
            k0.w_2 constructor = k0.e_2.b;
            composer.b0();
            if (composer.S_3) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            A.b_2.y(composer, k0.e_2.e, boxPolicy);
            A.b_2.y(composer, k0.e_2.d, locals);
            k0.d_2 setHash = k0.e_2.f;
            if (composer.S_3 || !j3.j_2.a(composer.N(), hash)) {
                k.a_2.h(hash, composer, hash, setHash);
            }
            A.b_2.y(composer, k0.e_2.c, materialized);
            String value = (String) focusedTitle.getValue();
            if (value == null) {
                composer.Y(1965515559);
            } else {
                composer.Y(1965515560);
                P_2.c(value, null, J_2.a(AppTypography.caption, AppColors.secondaryText, 0L, null, 0L, null, 0, 16777214),
                        null, 2, false, 2, 0, composer, 1597440, 938);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.T();
        }
        H0_2 scope = composer.s();
        if (scope != null) {
            scope.a(new MediaSourceSectionWrapper(changed, active));
        }
    }

    /**
     * Home overlay: the scrim follows visible, and the panel animates through transitionState.
     * PanelLoadEffect, rebuilt when visible or context changes, receives panelState and
     * panelDetail.
     */
    public static final void HomeScreen(boolean visible, AppListMode appListMode, Function0 onDismiss, int count,
            Function0 onHiddenApps, Function1 onHomeLock, Function0 onStartScreensaver, Function1 onPin, Function0 onKids,
            ScopeUpdater homeStatus, Function0 onUpdate, Function1 onVisibleChanged, boolean persistent, A.v_2 composer,
            int changed) {
        // These checks throw at entry. onVisibleChanged is not checked, and a null appListMode
        // throws at ordinal().
        j3.j_2.e(onDismiss, "onDismiss");
        j3.j_2.e(onHiddenApps, "onHiddenApps");
        j3.j_2.e(onHomeLock, "onHomeLock");
        j3.j_2.e(onStartScreensaver, "onStartScreensaver");
        j3.j_2.e(onPin, "onPin");
        j3.j_2.e(onKids, "onKids");
        j3.j_2.e(homeStatus, "homeStatus");
        j3.j_2.e(onUpdate, "onUpdate");
        composer.Z(1221035840);
        int dirty = changed | (composer.g(visible) ? 4 : 2) | (composer.d(appListMode.ordinal()) ? 32 : 16)
                | (composer.h(onDismiss) ? 256 : 128) | (composer.d(count) ? 2048 : 1024)
                | (composer.h(onHiddenApps) ? 16384 : 8192) | (composer.h(onHomeLock) ? 131072 : 65536)
                | (composer.h(onStartScreensaver) ? 1048576 : 524288) | (composer.h(onPin) ? 8388608 : 4194304)
                | (composer.h(onKids) ? 67108864 : 33554432) | (composer.d(homeStatus.ordinal()) ? 536870912 : 268435456);
        // The second word of flags holds onUpdate in 0x6, 0x30 fixed for onVisibleChanged, and
        // persistent in 0x180.
        int dirty1 = (composer.h(onUpdate) ? 4 : 2) | 0x30 | (composer.g(persistent) ? 256 : 128);
        // 306783378 = 0x12492492, so all ten groups of dirty must be at their false values. dirty1
        // must also read 2 | 16 | 128 = 146 for the body to be skipped.
        if (composer.Q(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
            Object requesterObject = composer.N();
            A.h0_2 empty = A.o_2.a;
            FocusRequester focusRequester = (FocusRequester) (requesterObject == empty ? A.k_2.v(composer) : requesterObject);
            Object panelStateObject = composer.N();
            if (panelStateObject == empty) {
                panelStateObject = A.b_2.s(null);
                composer.i0(panelStateObject);
            }
            MutableState panelState = (MutableState) panelStateObject;
            Object panelDetailObject = composer.N();
            if (panelDetailObject == empty) {
                panelDetailObject = A.b_2.s(null);
                composer.i0(panelDetailObject);
            }
            MutableState panelDetail = (MutableState) panelDetailObject;
            int visibleBits = dirty & 0xe;
            S.f_2.a(visible, onDismiss, composer, visibleBits | dirty >> 3 & 0x70);
            Boolean visibleKey = visible;
            boolean loadChanged = visibleBits == 4 | composer.h(context);
            Object loadEffect = composer.N();
            if (loadChanged || loadEffect == empty) {
                PanelLoadEffect effect = new PanelLoadEffect(visible, context, panelState, panelDetail, null, 4);
                composer.i0(effect);
                loadEffect = effect;
            }
            A.b_2.f(composer, (Function2) loadEffect, visibleKey);
            Object transitionObject = composer.N();
            if (transitionObject == empty) {
                // Starts from FALSE. The target is set to visible on every pass below.
                transitionObject = new l.E_2(Boolean.FALSE);
                composer.i0(transitionObject);
            }
            l.E_2 transitionState = (l.E_2) transitionObject;
            Boolean target = visible;
            MutableState targetState = transitionState.c;
            MutableState currentState = transitionState.b;
            targetState.setValue(target);
            // Settled once the transition has finished in the shown state.
            boolean settled;
            if (j3.j_2.a(currentState.getValue(), transitionState.c.getValue()) && !(Boolean) transitionState.a.getValue()
                    && (Boolean) currentState.getValue()) {
                settled = true;
            } else {
                settled = false;
            }
            Boolean settledKey = settled;
            // The onVisibleChanged effect is keyed on settled alone, so it reruns only when
            // settled flips.
            boolean settledChanged = composer.g(settled);
            Object callbackEffect = composer.N();
            if (settledChanged || callbackEffect == empty) {
                callbackEffect = new VisibilityCallbackEffect(onVisibleChanged, settled, null);
                composer.i0(callbackEffect);
            }
            A.b_2.f(composer, (Function2) callbackEffect, settledKey);
            Boolean focusVisibleKey = visible;
            Boolean focusSettledKey = settled;
            boolean visibleChanged = visibleBits == 4;
            // The focus effect reruns when settled, visible or appListMode (group value 32)
            // changes.
            boolean focusChanged = composer.g(settled) | visibleChanged | (dirty & 0x70) == 32;
            Object focusEffect = composer.N();
            FocusRequester requester;
            if (!focusChanged && focusEffect != empty) {
                requester = focusRequester;
            } else {
                HomeFocusEffect effect = new HomeFocusEffect(visible, settled, appListMode, requester = focusRequester, null);
                composer.i0(effect);
                focusEffect = effect;
            }
            A.b_2.h(focusVisibleKey, appListMode, focusSettledKey, (Function2) focusEffect, composer);
            androidx.compose.animation.core.Easing easing = AppEasings.standard;
            // The scrim uses 220 to enter and 180 to leave, both with the standard easing.
            k.P_2 scrimEnter = k.K_2.a(l.d_2.k(220, 2, easing), 2);
            Q_2 scrimExit = k.K_2.b(l.d_2.k(180, 2, easing), 2);
            I.e_2 scrim = I.k_2.e(-1984087016, new HomeScrimContent(onDismiss, settled), composer);
            Modifier fillElement = androidx.compose.foundation.layout.a_2.c;
            androidx.compose.animation.b_2.c(visible, fillElement, scrimEnter, scrimExit, null, scrim, composer,
                    visibleBits | 0x30030, 16);
            I.e_2 panel = I.k_2.e(-10541899,
                    new PanelContent(appListMode, onHomeLock, count, onHiddenApps, requester, onStartScreensaver,
                    context, onPin, onKids, homeStatus, onUpdate, panelState, panelDetail), composer);
            MeasurePolicy boxPolicy = r.k_2.d(M.b_2.o);
            long key = composer.T;
            int hash = (int) (key ^ key >>> 32);
            B0_2 locals = composer.l();
            Modifier materialized = a.a_2.R(composer, fillElement);
            k0.f_2.d.getClass();
            k0.w_2 constructor = k0.e_2.b;
            composer.b0();
            if (composer.S_3) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            k0.d_2 setPolicy = k0.e_2.e;
            A.b_2.y(composer, setPolicy, boxPolicy);
            k0.d_2 setLocals = k0.e_2.d;
            A.b_2.y(composer, setLocals, locals);
            k0.d_2 setHash = k0.e_2.f;
            if (composer.S_3 || !j3.j_2.a(composer.N(), hash)) {
                k.a_2.h(hash, composer, hash, setHash);
            }
            k0.d_2 setModifier = k0.e_2.c;
            A.b_2.y(composer, setModifier, materialized);
            // When persistent, the panel stays composed while hidden, under a
            // ModifierCallbacks(14) layer and with FALSE as its argument. The animated copy below
            // covers the shown case.
            if (persistent && !visible) {
                composer.Y(-191969820);
                Object layerObject = composer.N();
                if (layerObject == empty) {
                    layerObject = new ModifierCallbacks(14);
                    composer.i0(layerObject);
                }
                Function1 layerBlock = (Function1) layerObject;
                Modifier layered = androidx.compose.ui.graphics.a_2.a(M.k_2.a, layerBlock);
                MeasurePolicy innerPolicy = r.k_2.d(M.b_2.h);
                long innerKey = composer.T;
                int innerHash = (int) (innerKey ^ innerKey >>> 32);
                B0_2 innerLocals = composer.l();
                Modifier innerMaterialized = a.a_2.R(composer, layered);
                composer.b0();
                if (composer.S_3) {
                    composer.k(constructor);
                } else {
                    composer.l0();
                }
                A.b_2.y(composer, setPolicy, innerPolicy);
                A.b_2.y(composer, setLocals, innerLocals);
                if (composer.S_3 || !j3.j_2.a(composer.N(), innerHash)) {
                    k.a_2.h(innerHash, composer, innerHash, setHash);
                }
                A.b_2.y(composer, setModifier, innerMaterialized);
                panel.e(Boolean.FALSE, composer, 54);
                composer.p(true);
            } else {
                composer.Y(-1683310596);
            }
            composer.p(false);
            k.P_2 panelFadeIn = k.K_2.a(l.d_2.k(200, 2, easing), 2);
            l.h0_2 slideInSpec = l.d_2.k(380, 2, AppEasings.emphasized);
            Object slideInObject = composer.N();
            if (slideInObject == empty) {
                slideInObject = new ModifierCallbacks(15);
                composer.i0(slideInObject);
            }
            // Enter is a fade of 200 plus a slide of 380 with emphasized easing. Exit is a fade of
            // 160 plus a slide of 200, so leaving is quicker than entering.
            k.P_2 panelEnter = panelFadeIn.a(k.K_2.e((Function1) slideInObject, slideInSpec));
            Q_2 panelFadeOut = k.K_2.b(l.d_2.k(160, 2, easing), 2);
            l.h0_2 slideOutSpec = l.d_2.k(200, 2, easing);
            Object slideOutObject = composer.N();
            if (slideOutObject == empty) {
                slideOutObject = new ModifierCallbacks(16);
                composer.i0(slideOutObject);
            }
            androidx.compose.animation.b_2.b(transitionState, null, panelEnter,
                    panelFadeOut.a(k.K_2.f((Function1) slideOutObject, slideOutSpec)), null,
                    I.k_2.e(-862780130, new ContentWrapper(panel, 1), composer), composer, 196608);
            composer.p(true);
        } else {
            composer.T();
        }
        H0_2 scope = composer.s();
        if (scope != null) {
            scope.a(new ChipGroupLayout(visible, appListMode, onDismiss, count, onHiddenApps, onHomeLock, onStartScreensaver,
                    onPin, onKids, homeStatus, onUpdate, onVisibleChanged, persistent, changed));
        }
    }

    /**
     * One status line from PreviewMonitor, or a fixed resource when it has no info. The parameter
     * order is (changed, composer).
     */
    public static final void ScreensaverStatusLine(int changed, A.v_2 composer) {
        composer.Z(-1420416623);
        // The second argument is changed != 0; no parameter adds bits here.
        if (composer.Q(changed & 1, changed != 0)) {
            PreviewInfo info = (PreviewInfo) PreviewMonitor.state.getValue();
            String sourceName = (String) PreviewMonitor.source.getValue();
            String statusText;
            if (info == null) {
                composer.Y(-1613688407);
                composer.p(false);
                statusText = null;
            } else {
                composer.Y(-1613688406);
                // Each preview status has its own label.
                int statusRes;
                // Labels follow status ordinals 0 to 6. Reordering the enum changes which label
                // each status gets, and an eighth value reaches the throw.
                switch (info.status.ordinal()) {
                    case 0:
                        statusRes = 2131493222;
                        break;
                    case 1:
                        statusRes = 2131493225;
                        break;
                    case 2:
                        statusRes = 2131493223;
                        break;
                    case 3:
                        statusRes = 2131493224;
                        break;
                    case 4:
                        statusRes = 2131493226;
                        break;
                    case 5:
                        statusRes = 2131493227;
                        break;
                    case 6:
                        statusRes = 2131493228;
                        break;
                    default:
                        throw new T2.d_2();
                }
                statusText = P_2.R(statusRes, composer);
                composer.p(false);
            }
            String line;
            if (info != null) {
                composer.Y(779248740);
                // Joins the source name and "name label + status" with " · ".
                line = U2.p_2.n0(S.f_2.C(new String[]{sourceName,
                        P_2.S(2131493198, new Object[]{info.name}, composer) + " " + statusText}),
                        " \u00b7 ", null, null, null, 62);
                composer.p(false);
            } else {
                line = A.k_2.z(composer, 779249561, 2131493221, composer, false);
            }
            TextStyle style = J_2.a(AppTypography.body, AppColors.accent, 0L, null, 0L, null, 0, 16777214);
            P_2.c(line, androidx.compose.foundation.layout.a_2.l(M.k_2.a, 0.0F, 0.0F, 8, 0.0F, 11), style, null, 0, false,
                    0, 0, composer, 48, 1016);
        } else {
            composer.T();
        }
        H0_2 scope = composer.s();
        if (scope != null) {
            scope.a(new J.d_2(changed));
        }
    }
}
