/*
 * Holds six composable lambdas that are created once when the class loads and shared by every
 * caller, each with its own fixed key. Five wrap SettingsContentLambda with variant numbers 3
 * through 7, and the sixth wraps a ChipAvatar.
 */
package app.launcher.ui;

import lambdas.ComposableLambda;

import app.compose.ChipAvatar;

import app.wallpaper.SettingsContentLambda;

public abstract class ComposableCache {
    public static final ComposableLambda chipIconLambda = new ComposableLambda(1157320954, false, new SettingsContentLambda(3));
    public static final ComposableLambda chipLabelLambda = new ComposableLambda(-1692239005, false, new SettingsContentLambda(4));
    public static final ComposableLambda chipCheckLambda = new ComposableLambda(1927388318, false, new SettingsContentLambda(5));
    public static final ComposableLambda chipDismissLambda = new ComposableLambda(1222527997, false, new SettingsContentLambda(6));
    public static final ComposableLambda chipAvatarLambda = new ComposableLambda(-1963553504, false, new ChipAvatar(3, (byte) 0));
    public static final ComposableLambda chipFocusLambda = new ComposableLambda(-187192645, false, new SettingsContentLambda(7));
}
