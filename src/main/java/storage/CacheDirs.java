package storage;

import java.io.File;

/** The folder of the cached app icons (files/icons); apps.IconCache.dir reads and writes this field. */
public final class CacheDirs {
    public static volatile File dir;

    private CacheDirs() {
    }
}
