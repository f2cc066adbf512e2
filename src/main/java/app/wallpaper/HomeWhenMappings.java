/*
 * Builds, once when the class initializes, a lookup table from Lifecycle.Event ordinals to small
 * case numbers that code can switch on for lifecycle events.
 */
package app.wallpaper;

public abstract class HomeWhenMappings {
    /**
     * Indexed by an event's ordinal; holds 1 for ON_START, 2 for ON_RESUME, 3 for ON_STOP and 0
     * for every other event, since a new int array starts zeroed.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from values().length at run time, so every ordinal of the loaded enum has a slot.
        int[] eventCases = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        // If a named constant is absent from the enum at run time, the access throws
        // NoSuchFieldError; catching it leaves that slot at 0 and lets the rest of the table
        // build.
        try {
            eventCases[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventCases[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventCases[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventCases;
        int[] clockHoursCases = new int[settings.ClockHours.values().length];
        try {
            clockHoursCases[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            clockHoursCases[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            clockHoursCases[0] = 3;
        } catch (NoSuchFieldError e) {}
        int[] is2 = new int[7];
        try {
            is2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is2[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is2[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is2[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is2[6] = 7;
        } catch (NoSuchFieldError e) {}
        int[] is3 = new int[3];
        try {
            is3[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is3[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is3[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
