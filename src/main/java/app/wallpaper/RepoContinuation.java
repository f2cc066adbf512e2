/*
 * Keeps the state of loadFrames across suspensions: the owning repository, three flags, page index
 * and count, a start time, label and the last result.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoContinuation extends ContinuationImpl {
    public final WallpaperRepository repo;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public int pageIndex;
    public int pageCount;
    public long startTime;
    public int label;
    public Object result;

    public RepoContinuation(WallpaperRepository wallpaperRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repo = wallpaperRepository;
    }

    /**
     * On resume it saves the value, sets the top bit of label and calls repo.loadFrames again with
     * this object and null, zero or false for the rest.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repo.loadFrames(null, 0L, 0, 0, false, false, false, this);
    }
}
