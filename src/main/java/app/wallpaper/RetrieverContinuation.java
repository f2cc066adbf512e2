/*
 * State kept while WallpaperRepository.openRetriever is suspended: path, retriever holder, job and
 * start time, besides label and result.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetrieverContinuation extends ContinuationImpl {
    public final WallpaperRepository repo;
    public String path;
    public MediaRetrieverHolder retriever;
    public kotlinx.coroutines.Job job;
    public long startTime;
    public int label;
    public Object result;

    public RetrieverContinuation(WallpaperRepository wallpaperRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repo = wallpaperRepository;
    }

    /**
     * Saves the result, sets the high bit of label and calls openRetriever on the same repository
     * with this object after two nulls.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repo.openRetriever(null, null, this);
    }
}
