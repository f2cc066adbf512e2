package screensaver;

/** Kind of a screensaver/wallpaper source; the sources section groups its rows by it. */
public enum SourceCategory {
    Auto, Builtin, Daily, Live, Photo, Source, Video
}
