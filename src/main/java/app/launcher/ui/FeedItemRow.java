/*
 * Renders one item of a lazy list of media sources. It looks up the source at the given index,
 * picks a localized label from the source's category or key, and shows the source as a
 * MediaSourceTile. The tile receives the shared focus requester only when it is the last selected
 * source. Its click callback is a remembered SelectMediaCallback that carries the label and the
 * caption state.
 */
package app.launcher.ui;

import app.aerial.Composer;
import app.aerial.ComposerEmpty;
import runtime.GroupedResources;
import androidx.compose.runtime.MutableState;

import screensaver.MediaSource;
import screensaver.SourceCategory;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;


import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.collections.CollectionsKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class FeedItemRow implements Function4 {
    public final List items;
    public final List selectedKeys;
    public final FocusRequester focusRequester;
    public final MutableState caption;

    public FeedItemRow(List items, List selectedKeys, FocusRequester focusRequester, MutableState caption) {
        this.items = items;
        this.selectedKeys = selectedKeys;
        this.focusRequester = focusRequester;
        this.caption = caption;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope item = (LazyItemScope) p1;
        int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        int changedFlags = ((Number) p4).intValue();
        int mask;
        // Bits 2 and 4 record whether the item scope changed, and bits 16 and 32 whether the index
        // changed; each pair is filled in only if the caller left it unset.
        if ((changedFlags & 6) == 0) {
            mask = (composer.changed(item) ? 4 : 2) | changedFlags;
        } else {
            mask = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            mask |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when mask masked by 147 equals 146: both arguments reported
        // unchanged, bit 128 set and bit 1 clear. For example, 146 skips and 147 runs.
        if (composer.shouldExecute(mask & 1, (mask & 147) != 146)) {
            // Throws if index is outside items.
            MediaSource source = (MediaSource) this.items.get(index);
            composer.startGroup(-983822654);
            SourceCategory category = source.category;
            String key = source.key;
            FocusRequester focusRequester = null;
            String label;
            // The checks run in order and the first match wins. A Photo source keyed photos:rotate
            // gets its own string rather than the general Photo one, while a Live source never
            // reaches the videos:mine check.
            if (category == SourceCategory.Live) {
                label = GroupedResources.stringInGroup(composer, 721414427, 2131493203, composer, false);
            } else if (Intrinsics.areEqual(key, "videos:mine")) {
                label = GroupedResources.stringInGroup(composer, 721416578, 2131493214, composer, false);
            } else if (category == SourceCategory.Video) {
                label = GroupedResources.stringInGroup(composer, 721419073, 2131493213, composer, false);
            } else if (category == SourceCategory.Source) {
                label = GroupedResources.stringInGroup(composer, 721421570, 2131493211, composer, false);
            } else if (Intrinsics.areEqual(key, "daily:latest")) {
                label = GroupedResources.stringInGroup(composer, 721424129, 2131493202, composer, false);
            } else if (Intrinsics.areEqual(key, "photos:rotate")) {
                label = GroupedResources.stringInGroup(composer, 721426697, 2131493209, composer, false);
            } else if (category == SourceCategory.Photo) {
                label = GroupedResources.stringInGroup(composer, 721429409, 2131493207, composer, false);
            } else if (category == SourceCategory.Auto) {
                label = GroupedResources.stringInGroup(composer, 721431840, 2131493200, composer, false);
            } else if (category == SourceCategory.Daily) {
                // Daily sources without the daily:latest key show their own title. The empty group
                // keeps this branch the same shape as the string branches.
                composer.startGroup(721434338);
                composer.endGroup(false);
                label = source.title;
            } else {
                composer.startGroup(889647746);
                composer.endGroup(false);
                label = null;
            }
            // Only the last selected source receives the focus requester.
            if (source == CollectionsKt.lastOrNull(this.selectedKeys)) {
                focusRequester = this.focusRequester;
            }
            boolean labelChanged = composer.changed(label);
            Object callback = composer.rememberedValue();
            // The callback is keyed on the label alone; it keeps the caption state from whichever
            // composition created it.
            if (labelChanged || callback == ComposerEmpty.EMPTY) {
                callback = new SelectMediaCallback(label, this.caption);
                composer.updateRememberedValue(callback);
            }
            LauncherComposables.MediaSourceTile(source, focusRequester, (Function0) callback, composer, 0);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
