package storage;

import java.io.File;

/** The folder of the cached app icons (files/icons), set by MainActivity.initialize. */
public final class CacheDirs {
    public static volatile File dir;

    private CacheDirs() {
    }
}
