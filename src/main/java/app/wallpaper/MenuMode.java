/*
 * Names the four menu pages: main, folders, rename and device.
 */
package app.wallpaper;

public enum MenuMode {
    Main,
    Folders,
    Rename,
    Device
}
