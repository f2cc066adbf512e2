/*
 * Holds the bodies of several composable lambdas in one Function4 and picks the body by a fixed
 * index. Each body casts its four arguments to a scope receiver, an item, the composer and an int
 * of change bits, checks the first two for null, and most then ask shouldExecute whether to emit
 * or skip. Cases 0 and 1 emit a pressable card or button as a layout node, case 2 draws animated
 * text, cases 3 to 6 build option lists for settings.FeatureFlags and hand them to ValueSelector
 * with a remembered setter, and the default emits one LabeledSwitch.
 */
package app.wallpaper;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Pair;

// Composable lambdas of the home and settings screens; the index selects which one runs.
public final class SettingsContentLambda implements Function4 {
    /**
     * Fixed at construction; 0 to 6 pick a case below and any other value runs the default body.
     */
    public final int index;

    public SettingsContentLambda(int index) {
        this.index = index;
    }

    /**
     * The fourth argument must be an Integer of change bits; each body may OR more bits into its
     * local copy before deciding to run or skip, and every case returns Unit.
     */
    @Override
    public final Object invoke(Object receiver, Object item, Object composerObject, Object changedObject) {
        int index = this.index;
        // Base Modifier from which every modifier chain in this method starts.
        Modifier companion = Modifier.Companion;
        // Sentinel that rememberedValue returns when nothing is stored yet at the current slot;
        // cases 3 to 6 compare against it so a setter is built only when needed.
        compose.runtime.EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
        // Bit value ORed in when the item is reported unchanged; 32 is ORed in when it changed.
        int notChanged = 16;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Always false, so each ternary passed to shouldExecute reduces to the plain test (changed
        // & 0x91) != 144.
        boolean fallback = false;
        switch (index) {
            case 0:
                {
                    // The casts throw ClassCastException if the caller passes other types, and
                    // unboxing the fourth argument throws NullPointerException if it is null.
                    layout.PressableRowScope scope = (layout.PressableRowScope) receiver;
                    components.PressState state = (components.PressState) item;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerObject;
                    int changed = (Integer) changedObject;
                    // Both checkNotNullParameter calls throw if the scope or the state is null,
                    // naming that parameter in the message.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Pressable");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
                    // Bits 0x30 carry what the caller already knows about the item; only when both
                    // are clear is the composer asked, through changed, or through changedInstance
                    // when bit 0x40 is set.
                    if ((changed & 0x30) == 0) {
                        // Example: changed arrives as 0 and the state is reported unchanged, so
                        // changed becomes 16; then changed & 0x91 is 16, not 144, and the body
                        // runs.
                        changed |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
                    }
                    // 0x91 covers bits 1, 16 and 128; the second argument is false only when the
                    // masked value is exactly 144, that is, bits 16 and 128 set and bit 1 clear.
                    // Bit 1 goes in as the first argument.
                    if (composer.shouldExecute(changed & 1, (changed & 0x91) != 144 ? true : fallback)) {
                        // The background colour switches between focusedContainer and container
                        // with the focus state, and the padding call wraps the background
                        // modifier.
                        Modifier cardModifier = modifiers.DpModifiers.padding(app.coroutines.RoundedShapes.background(companion,
                                state.isFocused() ? theme.Palette.focusedContainer : theme.Palette.container, 14), 16);
                        Alignment.Horizontal vertical = ui.AlignmentConstants.CenterHorizontally;
                        // A column measure policy with Top arrangement and CenterHorizontally
                        // alignment stacks the icon, spacers and two texts below vertically.
                        layout.ColumnPolicy rowPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(layout.Arrangements.Top, vertical, composer, 48);
                        long keyHash = composer.compositeKeyHashCode;
                        // Folds the 64-bit key hash into an int by XOR of its high and low halves;
                        // for example 0x0000000100000002 gives 1 ^ 2 = 3.
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        compose.runtime.LocalMapHolder locals = composer.currentCompositionLocalMap();
                        // The locals and the materialized modifier are both obtained before the
                        // node group opens, so only setter calls and child content sit inside it.
                        Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, cardModifier);
                        node.UiNodeFactory factory = node.UiNodeProperties.Constructor;
                        // Everything from startReusableNode through endNodeOrReplaceGroup(true) must stay balanced and in this order.
                        // The policy, locals, hash and modifier are written between these two
                        // calls.
                        composer.startReusableNode();
                        // While the composer is inserting, a node is created from the factory;
                        // otherwise the node already at this position is reused and the setters
                        // below update it.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // The measure policy and locals are written on every run, the hash only
                        // under the guard below, and the modifier last.
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, rowPolicy);
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, locals);
                        node.UiNodeSetter setHash = node.UiNodeProperties.SetCompositeKeyHash;
                        // The hash is written only when inserting is set or the stored value differs
                        // from it. An unchanged hash is not rewritten.
                        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            compose.InlinedCalls.setCompositeKeyHash(hash, composer, hash, setHash);
                        }
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
                        // Focused cards use onFocused for the icon and title and onFocused at 0.7
                        // alpha for the caption; unfocused cards use content and contentSecondary.
                        long iconColor = state.isFocused() ? theme.Palette.onFocused : theme.Palette.content;
                        theme.Icons.Icon(theme.IconKind.Move, iconColor, 24, null, 0.0F, composer, 390, 24);
                        compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(companion, 10));
                        settings.FeatureFlags flags = settings.FeatureFlags.INSTANCE;
                        // Shows the current offsets as text; for example positionX 120 and
                        // positionY 40 give "120, 40".
                        ui.TextComposables.basicText(settings.FeatureFlags.positionX.getIntValue() + ", " + settings.FeatureFlags.positionY.getIntValue(), null,
                                textstyle.TextStyleCopy.copy(theme.Typography.title,
                                        state.isFocused() ? theme.Palette.onFocused : theme.Palette.content, 0L, null,
                                        0L, null, 0, 16777214),
                                null, 0, false, 0, 0, composer, 0, 1018);
                        compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(companion, 8));
                        ui.TextComposables.basicText(ui.TextComposables.resourceString(2131492942, composer), null,
                                textstyle.TextStyleCopy.copy(theme.Typography.caption,
                                        state.isFocused() ? graphics.BoxedColor.withAlpha(0.7F, theme.Palette.onFocused)
                                                : theme.Palette.contentSecondary,
                                        0L, null, 0L, null, 0, 16777214),
                                null, 0, false, 0, 0, composer, 0, 1018);
                        // Closes what startReusableNode opened. Every run of the true branch must reach this
                        // call.
                        composer.endNodeOrReplaceGroup(true);
                    } else {
                        // When the body is not run, skipToGroupEnd moves past this group without
                        // emitting anything.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    layout.PressableRowScope scope = (layout.PressableRowScope) receiver;
                    components.PressState state = (components.PressState) item;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerObject;
                    int changed = (Integer) changedObject;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Pressable");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
                    if ((changed & 0x30) == 0) {
                        // Same change-bit test as case 0, with notChanged holding the same 16.
                        changed |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : notChanged;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x91) != 144 ? true : fallback)) {
                        // The button background follows focus like the card in case 0, but uses
                        // buttonContainer when unfocused and passes two padding values, 14 and 8.
                        Modifier buttonModifier = modifiers.DpModifiers.padding(app.coroutines.RoundedShapes.background(
                                companion, state.isFocused() ? theme.Palette.focusedContainer : theme.Palette.buttonContainer,
                                10), 14, 8);
                        // A box policy with Center alignment centres the single text label inside
                        // the button.
                        MeasurePolicy boxPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.Center);
                        long keyHash = composer.compositeKeyHashCode;
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        compose.runtime.LocalMapHolder locals = composer.currentCompositionLocalMap();
                        Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, buttonModifier);
                        node.UiNodeFactory factory = node.UiNodeProperties.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, boxPolicy);
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, locals);
                        node.UiNodeSetter setHash = node.UiNodeProperties.SetCompositeKeyHash;
                        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            compose.InlinedCalls.setCompositeKeyHash(hash, composer, hash, setHash);
                        }
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
                        // The label colour follows focus: onFocused when focused, content
                        // otherwise.
                        ui.TextComposables.basicText(ui.TextComposables.resourceString(2131492944, composer), null,
                                textstyle.TextStyleCopy.copy(theme.Typography.button,
                                        state.isFocused() ? theme.Palette.onFocused : theme.Palette.content, 0L, null,
                                        0L, null, 0, 16777214),
                                null, 0, false, 0, 0, composer, 0, 1018);
                        // Pairs with the startReusableNode at the start of this branch; the text
                        // above is the node's only child.
                        composer.endNodeOrReplaceGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // The item is the text currently shown by AnimatedContent; this case has no
                    // change-bit test or skip and emits the text on every call.
                    transitions.AnimatedContentReceiver scope = (transitions.AnimatedContentReceiver) receiver;
                    String text = (String) item;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerObject;
                    int changed = (Integer) changedObject;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                    // Display typography with its colour replaced by White at 0.92 alpha; the
                    // other copy arguments are left at zero or null.
                    TextStyle style = textstyle.TextStyleCopy.copy(theme.Typography.display, graphics.BoxedColor.withAlpha(0.92F, graphics.BoxedColor.White), 0L, null, 0L, null, 0,
                            16777214);
                    // changed >> 3 & 0xe shifts the caller's bits for the text down three places,
                    // e.g. 16 becomes 2, and the fixed bits 0x186030 are ORed in.
                    ui.TextComposables.basicText(text, modifiers.DpModifiers.widthIn(companion, 0.0F, 620, 1), style, null, 2,
                            false, 2, 0, composer, changed >> 3 & 0xe | 0x186030, 936);
                    return unit;
                }
            case 3:
                {
                    layout.GroupColumnScope scope = (layout.GroupColumnScope) receiver;
                    Function1 note = (Function1) item;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerObject;
                    int changed = (Integer) changedObject;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Group");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(note, "note");
                    if ((changed & 0x30) == 0) {
                        // The item here is a Function1, so only changedInstance is consulted; bit
                        // 0x40 is not checked.
                        changed |= composer.changedInstance(note) ? 32 : notChanged;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x91) != 144)) {
                        String title = ui.TextComposables.resourceString(2131493169, composer);
                        Boolean off = Boolean.FALSE;
                        Integer offLabel = 2131493170;
                        Pair offOption = new Pair(off, offLabel);
                        Boolean on = Boolean.TRUE;
                        Integer onLabel = 2131493168;
                        // Each option pairs a stored value with a label resource: false comes
                        // first, true second.
                        List options = collections.ArrayFunctions.asList(new Pair[]{offOption, new Pair(on, onLabel)});
                        settings.FeatureFlags flags = settings.FeatureFlags.INSTANCE;
                        // Read fresh on every run of this body.
                        Boolean value = (Boolean) settings.FeatureFlags.wallpaperAlwaysMoves.getValue();
                        // Unboxing throws NullPointerException if the flag holds null, before any
                        // setter is built.
                        value.booleanValue();
                        boolean flagsChanged = composer.changedInstance(flags);
                        Object setter = composer.rememberedValue();
                        // The setter is rebuilt when the composer reports the FeatureFlags
                        // instance changed or nothing is stored yet; otherwise the stored
                        // reference is reused.
                        if (flagsChanged || setter == empty) {
                            // A bound reference to chooseWallpaperAlwaysMoves on the FeatureFlags
                            // instance, taking one boolean.
                            setter = new refs.SettingReference(1, flags, settings.FeatureFlags.class,
                                    "chooseWallpaperAlwaysMoves", "chooseWallpaperAlwaysMoves(Z)V", 0, 0, 11);
                            composer.updateRememberedValue(setter);
                        }
                        // changed << 3 & 0x380 moves the item's bits 0x30 up to 0x180, e.g. 32
                        // becomes 256; 0x180000 is ORed in as fixed bits.
                        app.launcher.ui.LauncherComposables.ValueSelector(2131493167, title, note, options, value,
                                (Function1) (lambdas.BoundFunctionReference) setter, true, null, composer, changed << 3 & 0x380 | 0x180000, 128);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    layout.GroupColumnScope scope = (layout.GroupColumnScope) receiver;
                    Function1 note = (Function1) item;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerObject;
                    int changed = (Integer) changedObject;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Group");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(note, "note");
                    if ((changed & 0x30) == 0) {
                        changed |= composer.changedInstance(note) ? 32 : notChanged;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x91) != 144)) {
                        String title = ui.TextComposables.resourceString(2131493158, composer);
                        // This startReplaceGroup call is matched by the endNodeOrReplaceGroup(false) after the loop. Each branch
                        // inside the loop also has its own startReplaceGroup and endNodeOrReplaceGroup(false) pair. Keep every pair
                        // intact when editing.
                        composer.startReplaceGroup(1550927930);
                        // allowedMinutes is walked once, and each element's intValue becomes both
                        // the option key and the input for its label.
                        Iterable durations = settings.FeatureFlags.allowedMinutes;
                        // collectionSizeOrDefault returns the size when durations is a Collection
                        // and 10 otherwise, so the list can start with one slot per option.
                        ArrayList options = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(durations, 10));
                        // Durations are in minutes: shown as a day, as hours or as minutes.
                        for (Number number : (Iterable<Number>) durations) {
                            int minutes = number.intValue();
                            Integer key = minutes;
                            String label;
                            // The order of the tests matters: 1440 is checked before 60, so for
                            // example 1440 takes the first branch and 90 the second.
                            if (minutes >= 1440) {
                                // The day label is passed no count; this branch calls
                                // groupedStringResource with key 1799941851 instead of its own
                                // start and end group pair.
                                label = compose.runtime.ComposeHelpers.groupedStringResource(composer, 1799941851, 2131493157, composer, false);
                            } else if (minutes >= 60) {
                                composer.startReplaceGroup(1799944631);
                                // Integer division truncates, so 90 minutes gives a count of 1 and
                                // 150 gives 2.
                                label = ui.TextComposables.resourceString(2131492998, new Object[]{minutes / 60}, composer);
                                composer.endNodeOrReplaceGroup(false);
                            } else {
                                composer.startReplaceGroup(1799947186);
                                // Below 60, the raw minute count is the argument; for example 15
                                // gives 15.
                                label = ui.TextComposables.resourceString(2131493015, new Object[]{minutes}, composer);
                                composer.endNodeOrReplaceGroup(false);
                            }
                            // The option key is the boxed minute count, the same type as the boxed
                            // photoMinutes value passed as the selection below.
                            options.add(new Pair(key, label));
                        }
                        composer.endNodeOrReplaceGroup(false);
                        settings.FeatureFlags flags = settings.FeatureFlags.INSTANCE;
                        // The current photoMinutes value, boxed, is passed as the selected value
                        // alongside the Integer option keys.
                        Integer selected = settings.FeatureFlags.photoMinutes.getIntValue();
                        Object setter = composer.rememberedValue();
                        // Only the empty check guards this setter, so SettingChangeLambda(12) is
                        // built once for this slot and kept on later runs.
                        if (setter == empty) {
                            setter = new SettingChangeLambda(12);
                            composer.updateRememberedValue(setter);
                        }
                        // Same shifted note bits as case 3, with 0x1b0000 as the fixed bits.
                        app.launcher.ui.LauncherComposables.ValueSelector(2131493156, title, note, options, selected, (Function1) setter,
                                true, null, composer, changed << 3 & 0x380 | 0x1b0000, 128);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    layout.GroupColumnScope scope = (layout.GroupColumnScope) receiver;
                    Function1 note = (Function1) item;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerObject;
                    int changed = (Integer) changedObject;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Group");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(note, "note");
                    if ((changed & 0x30) == 0) {
                        changed |= composer.changedInstance(note) ? 32 : notChanged;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x91) != 144)) {
                        String positionTitle = ui.TextComposables.resourceString(2131493108, composer);
                        Boolean off = Boolean.FALSE;
                        Integer leftLabel = 2131493115;
                        Pair leftOption = new Pair(off, leftLabel);
                        Boolean on = Boolean.TRUE;
                        Integer rightLabel = 2131493116;
                        // The position options map false to the left label and true to the right
                        // label.
                        List positionOptions = collections.ArrayFunctions.asList(new Pair[]{leftOption, new Pair(on, rightLabel)});
                        settings.FeatureFlags flags = settings.FeatureFlags.INSTANCE;
                        // The current clockRight() value is passed as the selection for the
                        // position selector.
                        Boolean clockRight = settings.FeatureFlags.clockRight();
                        boolean flagsChanged = composer.changedInstance(flags);
                        Object positionSetter = composer.rememberedValue();
                        if (flagsChanged || positionSetter == empty) {
                            positionSetter = new refs.SettingReference(1, flags, settings.FeatureFlags.class,
                                    "chooseClockRight", "chooseClockRight(Z)V", 0, 0, 14);
                            composer.updateRememberedValue(positionSetter);
                        }
                        Function1 positionChange = (Function1) (lambdas.BoundFunctionReference) positionSetter;
                        // Shared by all four selectors in this case; for example changed 32 gives
                        // 256 (0x100).
                        int noteFlags = changed << 3 & 0x380;
                        // Of the four selectors, only this one and the weather selector add fixed
                        // bits, and only this one passes true as the seventh argument.
                        app.launcher.ui.LauncherComposables.ValueSelector(2131493107, positionTitle, note, positionOptions, clockRight,
                                positionChange, true, null, composer, noteFlags | 0x180000, 128);
                        String sizeTitle = ui.TextComposables.resourceString(2131493118, composer);
                        Integer smallLabel = 2131493119;
                        Pair smallOption = new Pair(off, smallLabel);
                        Integer largeLabel = 2131493114;
                        // The size options reuse the off and on Booleans from above: false is
                        // small, true is large.
                        List sizeOptions = collections.ArrayFunctions.asList(new Pair[]{smallOption, new Pair(on, largeLabel)});
                        Boolean largeClock = settings.FeatureFlags.largeClock();
                        // Each setter has its own rememberedValue() read and updateRememberedValue store. The four read-and-store
                        // pairs must keep this order so each run finds its own setter again.
                        boolean flagsChangedForSize = composer.changedInstance(flags);
                        Object sizeSetter = composer.rememberedValue();
                        if (flagsChangedForSize || sizeSetter == empty) {
                            sizeSetter = new refs.SettingReference(1, flags, settings.FeatureFlags.class,
                                    "chooseLargeClock", "chooseLargeClock(Z)V", 0, 0, 15);
                            composer.updateRememberedValue(sizeSetter);
                        }
                        // The last argument is 192 for the size, hours and weather selectors and
                        // 128 for the position selector.
                        app.launcher.ui.LauncherComposables.ValueSelector(2131493117, sizeTitle, note, sizeOptions, largeClock,
                                (Function1) (lambdas.BoundFunctionReference) sizeSetter, false, null, composer, noteFlags, 192);
                        String hoursTitle = ui.TextComposables.resourceString(2131493112, composer);
                        Integer systemLabel = 2131493113;
                        // The hours options use the three ClockHours values as keys, in the order
                        // System, H24, H12.
                        Pair systemOption = new Pair(settings.ClockHours.System, systemLabel);
                        Integer h24Label = 2131493111;
                        Pair h24Option = new Pair(settings.ClockHours.H24, h24Label);
                        Integer h12Label = 2131493110;
                        List hoursOptions = collections.ArrayFunctions.asList(
                                new Pair[]{systemOption, h24Option, new Pair(settings.ClockHours.H12, h12Label)});
                        // Cast from the generic getValue result; a value of another type would
                        // throw ClassCastException.
                        settings.ClockHours hours = (settings.ClockHours) settings.FeatureFlags.clockHours.getValue();
                        boolean flagsChangedForHours = composer.changedInstance(flags);
                        Object hoursSetter = composer.rememberedValue();
                        if (flagsChangedForHours || hoursSetter == empty) {
                            hoursSetter = new refs.SettingReference(1, flags, settings.FeatureFlags.class,
                                    "chooseClockHours", "chooseClockHours(Lcom/example/launcher/settings/ClockHours;)V",
                                    0, 0, 16);
                            composer.updateRememberedValue(hoursSetter);
                        }
                        app.launcher.ui.LauncherComposables.ValueSelector(2131493109, hoursTitle, note, hoursOptions, hours,
                                (Function1) (lambdas.BoundFunctionReference) hoursSetter, false, null, composer, noteFlags, 192);
                        Integer showLabel = 2131493151;
                        Pair showOption = new Pair(on, showLabel);
                        Integer hideLabel = 2131493150;
                        // The weather options list true (show) before false (hide), the reverse of
                        // the other boolean selectors in this case.
                        List weatherOptions = collections.ArrayFunctions.asList(new Pair[]{showOption, new Pair(off, hideLabel)});
                        Boolean showWeather = settings.FeatureFlags.showWeather();
                        boolean flagsChangedForWeather = composer.changedInstance(flags);
                        Object weatherSetter = composer.rememberedValue();
                        if (flagsChangedForWeather || weatherSetter == empty) {
                            weatherSetter = new refs.SettingReference(1, flags, settings.FeatureFlags.class,
                                    "chooseShowWeather", "chooseShowWeather(Z)V", 0, 0, 17);
                            composer.updateRememberedValue(weatherSetter);
                        }
                        // This selector has a null title and ORs 0x30 into the note bits.
                        app.launcher.ui.LauncherComposables.ValueSelector(2131493217, null, note, weatherOptions, showWeather,
                                (Function1) (lambdas.BoundFunctionReference) weatherSetter, false, null, composer, noteFlags | 0x30, 192);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    layout.GroupColumnScope scope = (layout.GroupColumnScope) receiver;
                    Function1 note = (Function1) item;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerObject;
                    int changed = (Integer) changedObject;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Group");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(note, "note");
                    if ((changed & 0x30) == 0) {
                        changed |= composer.changedInstance(note) ? 32 : notChanged;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x91) != 144)) {
                        Integer highContrastLabel = 2131493128;
                        Pair highContrastOption = new Pair(settings.FocusStyle.HighContrast, highContrastLabel);
                        Integer standardLabel = 2131493130;
                        // The focus options run in the order HighContrast, then Standard, keyed by
                        // FocusStyle values.
                        List focusOptions = collections.ArrayFunctions.asList(new Pair[]{highContrastOption,
                                new Pair(settings.FocusStyle.Standard, standardLabel)});
                        settings.FeatureFlags flags = settings.FeatureFlags.INSTANCE;
                        settings.FocusStyle focusStyle = settings.FeatureFlags.focusStyle();
                        boolean flagsChanged = composer.changedInstance(flags);
                        Object focusSetter = composer.rememberedValue();
                        if (flagsChanged || focusSetter == empty) {
                            // Bound to chooseFocusStyle on the FeatureFlags instance and rebuilt
                            // whenever that instance is reported changed.
                            focusSetter = new refs.SettingReference(1, flags, settings.FeatureFlags.class,
                                    "chooseFocusStyle", "chooseFocusStyle(Lcom/example/launcher/settings/FocusStyle;)V",
                                    0, 0, 12);
                            composer.updateRememberedValue(focusSetter);
                        }
                        Function1 focusChange = (Function1) (lambdas.BoundFunctionReference) focusSetter;
                        // Each selector in this case gets its own hint lambda: 3 for focus style,
                        // 4 for idle mode and 2 for effects.
                        ChooserHintLambda focusHint = new ChooserHintLambda(3);
                        int noteFlags = changed << 3 & 0x380;
                        // This selector passes true and a last argument of 0; the idle-mode and
                        // effects selectors pass false and 64.
                        app.launcher.ui.LauncherComposables.ValueSelector(2131493132, null, note, focusOptions, focusStyle, focusChange,
                                true, focusHint, composer, noteFlags | 0x180030, 0);
                        Integer tvLabel = 2131493174;
                        Pair tvOption = new Pair(settings.IdleMode.Tv, tvLabel);
                        Integer aerialLabel = 2131493172;
                        Pair aerialOption = new Pair(settings.IdleMode.Aerial, aerialLabel);
                        Integer offLabel = 2131493150;
                        // The idle options run in the order Tv, Aerial, Off, and Off shares its
                        // label resource with the hide option of case 5.
                        List idleOptions = collections.ArrayFunctions.asList(new Pair[]{tvOption, aerialOption,
                                new Pair(settings.IdleMode.Off, offLabel)});
                        settings.IdleMode idleMode = (settings.IdleMode) settings.FeatureFlags.idleMode.getValue();
                        // Like the photo setter in case 4, this setter is guarded only by the
                        // empty check, so SettingChangeLambda(13) is built once per slot.
                        Object idleSetter = composer.rememberedValue();
                        if (idleSetter == empty) {
                            idleSetter = new SettingChangeLambda(13);
                            composer.updateRememberedValue(idleSetter);
                        }
                        // The fixed bits differ by selector: 0x180030 for focus style, 0x30030 for
                        // idle mode and 0x30 for effects.
                        app.launcher.ui.LauncherComposables.ValueSelector(2131493171, null, note, idleOptions, idleMode,
                                (Function1) idleSetter, false, new ChooserHintLambda(4), composer, noteFlags | 0x30030, 64);
                        Integer autoLabel = 2131493123;
                        Pair autoOption = new Pair(settings.Effects.Auto, autoLabel);
                        Integer fullLabel = 2131493125;
                        Pair fullOption = new Pair(settings.Effects.Full, fullLabel);
                        Integer liteLabel = 2131493127;
                        List effectOptions = collections.ArrayFunctions.asList(new Pair[]{autoOption, fullOption,
                                new Pair(settings.Effects.Lite, liteLabel)});
                        // The effects options run in the order Auto, Full, Lite, and the current
                        // value is cast from getValue.
                        settings.Effects effects = (settings.Effects) settings.FeatureFlags.effects.getValue();
                        boolean flagsChangedForEffects = composer.changedInstance(flags);
                        Object effectsSetter = composer.rememberedValue();
                        if (flagsChangedForEffects || effectsSetter == empty) {
                            // Bound to chooseEffects and rebuilt when the FeatureFlags instance is
                            // reported changed.
                            effectsSetter = new refs.SettingReference(1, flags, settings.FeatureFlags.class,
                                    "chooseEffects", "chooseEffects(Lcom/example/launcher/settings/Effects;)V", 0, 0,
                                    13);
                            composer.updateRememberedValue(effectsSetter);
                        }
                        app.launcher.ui.LauncherComposables.ValueSelector(2131493122, null, note, effectOptions, effects,
                                (Function1) (lambdas.BoundFunctionReference) effectsSetter, false, new ChooserHintLambda(2), composer,
                                noteFlags | 0x30, 64);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    layout.GroupColumnScope scope = (layout.GroupColumnScope) receiver;
                    Function1 note = (Function1) item;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerObject;
                    int changed = (Integer) changedObject;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Group");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(note, "note");
                    if ((changed & 0x30) == 0) {
                        changed |= composer.changedInstance(note) ? 32 : notChanged;
                    }
                    // Same change-bit test and skip rule as the other cases; the body emits a
                    // single LabeledSwitch.
                    if (composer.shouldExecute(changed & 1, (changed & 0x91) != 144 ? true : fallback)) {
                        // The switch gets true, the chevron decoration and the note, with the
                        // note's shifted bits ORed with 0x6c30.
                        app.launcher.ui.LauncherComposables.LabeledSwitch(2131493219, null, note, true,
                                settingsui.RowDecorations.chevron, composer, changed << 3 & 0x380 | 0x6c30, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
