/*
 * Resumption state for WallpaperRepository.loadFrame, holding the repository, label and the value
 * passed back in.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoSuspendState extends ContinuationImpl {
    public final WallpaperRepository repo;
    public int label;
    public Object result;

    public RepoSuspendState(WallpaperRepository wallpaperRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repo = wallpaperRepository;
    }

    /**
     * Records the value, raises the sign bit of label and re-calls loadFrame with this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repo.loadFrame(null, 0L, 0, 0, false, this);
    }
}
