/*
 * The two modes of the app list; ScreenActionTask action 22 opens settings in HiddenApps mode.
 */
package aerial.guard;

public enum AppListMode {
    Default,
    HiddenApps
}
