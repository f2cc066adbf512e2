package ui;

import androidx.compose.ui.Alignment;

/**
 * The {@code Alignment.Companion} constants the composables read. The letters follow the order of the companion's
 * fields with the unused Bottom left out: h TopStart, i TopCenter, l Center, o BottomCenter, q Top,
 * r CenterVertically, s Start, t CenterHorizontally.
 */
public final class AlignmentConstants {
    public static final Alignment h = Alignment.Companion.getTopStart();
    public static final Alignment i = Alignment.Companion.getTopCenter();
    public static final Alignment l = Alignment.Companion.getCenter();
    public static final Alignment o = Alignment.Companion.getBottomCenter();
    public static final Alignment.Vertical q = Alignment.Companion.getTop();
    public static final Alignment.Vertical r = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal s = Alignment.Companion.getStart();
    public static final Alignment.Horizontal t = Alignment.Companion.getCenterHorizontally();

    private AlignmentConstants() {
    }
}
