package settingsui;

import kotlin.jvm.functions.Function2;

/** Content drawn at the end of a settings row. */
public final class RowDecorations {
    private RowDecorations() {}

    /** A chevron pointing right: the left chevron turned half round. */
    public static final lambdas.AppComposableLambda chevron = new lambdas.ComposableLambda(-1290422913, false, new Function2() {
        @Override
        public Object invoke(Object composerObject, Object changedObject) {
            compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerObject;
            int changed = (Integer) changedObject;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                theme.IconComposables.Icon(theme.IconKind.ChevronLeft, theme.Palette.contentSecondary, 20, null, 180.0F,
                        composer, 390, 8);
            } else {
                composer.skipToGroupEnd();
            }
            return kotlin.Unit.INSTANCE;
        }
    });
}
