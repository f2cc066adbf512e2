package app.settings;

import state.Screen;

/** The when-mapping of the settings pages: the main page maps to 1 (header branch), every other page to 0. */
public final class PageWhenMappings {
    public static final int[] pageCases;

    static {
        int[] cases = new int[Screen.values().length];
        cases[Screen.Main.ordinal()] = 1;
        pageCases = cases;
    }

    private PageWhenMappings() {
    }
}
