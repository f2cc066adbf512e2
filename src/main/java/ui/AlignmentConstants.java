package ui;

import androidx.compose.ui.Alignment;

/**
 * The {@code Alignment.Companion} constants the composables read. The letters follow the order of the companion's
 * fields with the unused Bottom left out: h TopStart, i TopCenter, l Center, o BottomCenter, q Top,
 * r CenterVertically, s Start, t CenterHorizontally.
 */
public final class AlignmentConstants {
    public static final Alignment TopStart = Alignment.Companion.getTopStart();
    public static final Alignment TopCenter = Alignment.Companion.getTopCenter();
    public static final Alignment Center = Alignment.Companion.getCenter();
    public static final Alignment BottomCenter = Alignment.Companion.getBottomCenter();
    public static final Alignment.Vertical Top = Alignment.Companion.getTop();
    public static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal Start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal CenterHorizontally = Alignment.Companion.getCenterHorizontally();

    private AlignmentConstants() {
    }
}
