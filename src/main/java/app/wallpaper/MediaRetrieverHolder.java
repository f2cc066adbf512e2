/*
 * Owns one MediaMetadataRetriever together with the data source recorded for it, plus a one-thread
 * executor; release() tears down the retriever and its source.
 */
package app.wallpaper;

import android.media.MediaMetadataRetriever;
import diagnostics.NamedThreadFactory;
import kotlin.ResultKt;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MediaRetrieverHolder {
    public volatile boolean cancelled;
    public String dataSource;
    /**
     * Core size 0, maximum 1 and an unbounded queue: at most one worker runs queued tasks in
     * order, and it exits after 30 idle seconds.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(1));
    public MediaMetadataRetriever retriever;

    /**
     * Any exception from release is discarded, and both fields are cleared afterwards even when
     * release failed; a null retriever only clears them.
     */
    public final void release() {
        MediaMetadataRetriever mediaMetadataRetriever = this.retriever;
        if (mediaMetadataRetriever != null) {
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        this.retriever = null;
        this.dataSource = null;
    }
}
