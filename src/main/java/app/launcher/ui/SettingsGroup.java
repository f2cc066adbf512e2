/*
 * Fills a settings group with home-screen options, each shown as a ValueSelector with a title,
 * value–string pairs and the current value from FeatureFlags. Choosing an option calls a
 * remembered adapter bound to a FeatureFlags choose method, rebuilt only when the FeatureFlags
 * instance changes; the labels selector instead uses the chooseLabels callback passed in. The
 * peek-next-row selector appears only while oneRowHome is true. A labeled switch hosts a
 * PreviewCountButton built from the preview count, its advance callback and the focus requester.
 * Every row receives the same note callback.
 */
package app.launcher.ui;

import androidx.compose.runtime.MutableState;
import app.aerial.Composer;
import app.aerial.ComposerEmpty;
import app.aerial.EmptySentinel;
import app.aerial.PreviewCountButton;

import aerial.guard.FunctionReferenceAdapter;


import kotlin.jvm.internal.Intrinsics;

import lambdas.ComposableLambdas;

import layout.GroupScope;

import text.TextHelper;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Pair;
import kotlin.Unit;

import settings.FeatureFlags;

import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgressionIterator;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SettingsGroup implements Function4 {
    public final int previewCount;
    public final Function0 nextPreviewCount;
    public final Function1 chooseLabels;
    public final FocusRequester previewRequester;

    public SettingsGroup(Function1 chooseLabels, int previewCount, Function0 nextPreviewCount, FocusRequester previewRequester) {
        this.chooseLabels = chooseLabels;
        this.previewCount = previewCount;
        this.nextPreviewCount = nextPreviewCount;
        this.previewRequester = previewRequester;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        GroupScope group = (GroupScope) p1;
        Function1 note = (Function1) p2;
        Composer composer = (Composer) p3;
        int dirty = (Integer) p4;
        Intrinsics.checkNotNullParameter(group, "$this$Group");
        Intrinsics.checkNotNullParameter(note, "note");
        // Bits 16 and 32 record whether note changed; when the caller left both clear, the change
        // is checked by identity.
        if ((dirty & 48) == 0) {
            dirty |= composer.changedInstance(note) ? 32 : 16;
        }
        // The body is skipped only when dirty masked by 145 equals 144: bits 128 and 16 set and
        // bit 1 clear. For example, dirty 144 skips and dirty 33 runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 145) != 144)) {
            String oneRowTitle = TextHelper.stringResource(2131493138, composer);
            Boolean yes = Boolean.TRUE;
            Boolean no = Boolean.FALSE;
            // Each option pairs a value with a string resource id for its text.
            List oneRowOptions = CollectionsKt.listOf(new Pair[]{new Pair(yes, 2131493141), new Pair(no, 2131493142)});
            FeatureFlags flags = FeatureFlags.INSTANCE;
            MutableState oneRowHome = FeatureFlags.oneRowHome;
            Boolean oneRowValue = (Boolean) oneRowHome.getValue();
            boolean flagsChanged = composer.changedInstance(flags);
            Object chooseOneRow = composer.rememberedValue();
            EmptySentinel empty = ComposerEmpty.EMPTY;
            // A new adapter is created when nothing is remembered or the FeatureFlags instance
            // changed; otherwise the one from the last composition is reused.
            if (flagsChanged || chooseOneRow == empty) {
                chooseOneRow = new FunctionReferenceAdapter(1, flags, FeatureFlags.class, "chooseOneRowHome", "chooseOneRowHome(Z)V", 0, 0, 18);
                composer.updateRememberedValue(chooseOneRow);
            }
            // Shifts note's change bits left by three places and keeps the 896 field, matching
            // note's third position in each selector call. For example, dirty 33 becomes 264,
            // which masks to 256.
            int noteFlags = dirty << 3 & 896;
            LauncherComposables.ValueSelector(2131493145, oneRowTitle, note, oneRowOptions, oneRowValue, (Function1) chooseOneRow, true, null, composer, noteFlags | 1572864, 128);
            // The peek selector exists only while one-row home is on. The else branch opens an
            // empty group so that both cases close at the shared endGroup.
            if ((Boolean) oneRowHome.getValue()) {
                composer.startGroup(-886416512);
                String peekTitle = TextHelper.stringResource(2131493154, composer);
                List peekOptions = CollectionsKt.listOf(new Pair[]{new Pair(yes, 2131493155), new Pair(no, 2131493153)});
                Boolean peekValue = (Boolean) FeatureFlags.peekNextRow.getValue();
                boolean peekChanged = composer.changedInstance(flags);
                Object choosePeek = composer.rememberedValue();
                if (peekChanged || choosePeek == empty) {
                    choosePeek = new FunctionReferenceAdapter(1, flags, FeatureFlags.class, "choosePeekNextRow", "choosePeekNextRow(Z)V", 0, 0, 19);
                    composer.updateRememberedValue(choosePeek);
                }
                LauncherComposables.ValueSelector(2131493152, peekTitle, note, peekOptions, peekValue, (Function1) choosePeek, false, null, composer, noteFlags, 192);
            } else {
                composer.startGroup(-1721051123);
            }
            composer.endGroup(false);
            String columnsTitle = TextHelper.stringResource(2131493121, composer);
            IntRange range = FeatureFlags.columnRange;
            // Builds one option per column count in columnRange, labelled with its decimal text; a
            // range of 3..5 yields (3,"3"), (4,"4") and (5,"5"). The list is presized by
            // collectionSizeOrDefault, which falls back to 10.
            ArrayList columnOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            // An empty range yields no options.
            while (((IntProgressionIterator) it).hasNext()) {
                int columnCount = ((IntIterator) it).nextInt();
                columnOptions.add(new Pair(columnCount, String.valueOf(columnCount)));
            }
            Integer homeColumns = FeatureFlags.homeColumns();
            boolean columnsChanged = composer.changedInstance(flags);
            Object chooseColumns = composer.rememberedValue();
            if (columnsChanged || chooseColumns == empty) {
                chooseColumns = new FunctionReferenceAdapter(1, flags, FeatureFlags.class, "chooseHomeColumns", "chooseHomeColumns(I)V", 0, 0, 20);
                composer.updateRememberedValue(chooseColumns);
            }
            LauncherComposables.ValueSelector(2131493120, columnsTitle, note, columnOptions, homeColumns, (Function1) chooseColumns, false, null, composer, noteFlags, 192);
            String plateTitle = TextHelper.stringResource(2131493165, composer);
            List plateOptions = CollectionsKt.listOf(new Pair[]{new Pair(Boolean.TRUE, 2131493164), new Pair(Boolean.FALSE, 2131493166)});
            Boolean homePlate = FeatureFlags.homePlate();
            boolean plateChanged = composer.changedInstance(flags);
            Object choosePlate = composer.rememberedValue();
            if (plateChanged || choosePlate == empty) {
                choosePlate = new FunctionReferenceAdapter(1, flags, FeatureFlags.class, "chooseHomePlate", "chooseHomePlate(Z)V", 0, 0, 21);
                composer.updateRememberedValue(choosePlate);
            }
            LauncherComposables.ValueSelector(2131493163, plateTitle, note, plateOptions, homePlate, (Function1) choosePlate, false, null, composer, noteFlags, 192);
            String namesTitle = TextHelper.stringResource(2131493149, composer);
            List namesOptions = CollectionsKt.listOf(new Pair[]{new Pair(Boolean.FALSE, 2131493148), new Pair(Boolean.TRUE, 2131493147)});
            Boolean allNames = FeatureFlags.allNames();
            boolean namesChanged = composer.changedInstance(flags);
            Object chooseNames = composer.rememberedValue();
            if (namesChanged || chooseNames == empty) {
                chooseNames = new FunctionReferenceAdapter(1, flags, FeatureFlags.class, "chooseShowAllNames", "chooseShowAllNames(Z)V", 0, 0, 22);
                composer.updateRememberedValue(chooseNames);
            }
            LauncherComposables.ValueSelector(2131493146, namesTitle, note, namesOptions, allNames, (Function1) chooseNames, false, null, composer, noteFlags, 192);
            // The switch's trailing content is a composable lambda with a fixed key that shows the
            // preview count button. It receives the same shifted note flags as the selectors.
            LauncherComposables.LabeledSwitch(2131493133, TextHelper.stringResource(2131493134, composer), note, false, ComposableLambdas.composableLambda(1002814618, new PreviewCountButton(this.previewCount, this.nextPreviewCount, this.previewRequester), composer), composer, noteFlags | 24576, 8);
            String labelsTitle = TextHelper.stringResource(2131493140, composer);
            List labelsOptions = CollectionsKt.listOf(new Pair[]{new Pair(Boolean.FALSE, 2131493150), new Pair(Boolean.TRUE, 2131493151)});
            // This selector reads showLabels but sends choices to the injected chooseLabels
            // callback instead of a remembered FeatureFlags adapter.
            Boolean showLabels = (Boolean) FeatureFlags.showLabels.getValue();
            LauncherComposables.ValueSelector(2131493139, labelsTitle, note, labelsOptions, showLabels, this.chooseLabels, false, null, composer, noteFlags, 192);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
