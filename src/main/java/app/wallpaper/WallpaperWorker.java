/*
 * Each run goes through create, which copies the captured fields into a fresh instance, and then
 * invokeSuspend, which finishes without suspending. The three generic fields mean different things
 * per job, as the casts show. For job 0 they are a Rect, a Density and a MutableState size. For
 * job 1 they are a fallback Function0, a saved (id, position) pair and the ExoPlayer. For job 2
 * they are a key string and two bitmaps. L$0 holds the image or the film list for jobs 0 and 1,
 * and the coroutine scope for job 2.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import diagnostics.AppLog;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import media.MediaSourceRepository;
import videos.Video;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.unit.Density;

/**
 * Three jobs share this class, selected by job. Job 0 crops a grayscale image, job 1 loads
 * local films into a player, and job 2 saves the backdrop files.
 */
public final class WallpaperWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object $callback;
    public final Object $entry;
    public final Object $from;
    // Selects which of the three jobs this instance runs.
    public final int job;
    public Object L$0;

    public WallpaperWorker(Object first, Object callback, Object from, Object entry, Continuation continuation, int job) {
        super(2, continuation);
        this.job = job;
        this.L$0 = first;
        this.$callback = callback;
        this.$from = from;
        this.$entry = entry;
    }

    /**
     * Used for job 2 only; L$0 stays unset here until create assigns the scope.
     */
    public WallpaperWorker(String key, Bitmap homeBitmap, Bitmap frostBitmap, Continuation continuation) {
        super(2, continuation);
        this.job = 2;
        this.$callback = key;
        this.$from = homeBitmap;
        this.$entry = frostBitmap;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.job) {
            case 0:
                // Only job 0 returns what invokeSuspend produced, the cropped bitmap; jobs 1 and 2
                // always return Unit.
                return ((WallpaperWorker) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                WallpaperWorker wallpaperWorker = (WallpaperWorker) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                wallpaperWorker.invokeSuspend(unit);
                return unit;
            default:
                WallpaperWorker wallpaperWorker2 = (WallpaperWorker) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                wallpaperWorker2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.job) {
            case 0:
                // Jobs 0 and 1 ignore the value argument, because their L$0 already holds the
                // input.
                return new WallpaperWorker((ImageBitmap) this.L$0, (Rect) this.$callback, (Density) this.$from, (MutableState) this.$entry, continuation, 0);
            case 1:
                return new WallpaperWorker((List) this.L$0, (Function0) this.$callback, (Pair) this.$from, (ExoPlayer) this.$entry, continuation, 1);
            default:
                WallpaperWorker wallpaperWorker3 = new WallpaperWorker((String) this.$callback, (Bitmap) this.$from, (Bitmap) this.$entry, continuation);
                wallpaperWorker3.L$0 = value;
                return wallpaperWorker3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int job = this.job;
        Unit unit = Unit.INSTANCE;
        Object entry = this.$entry;
        Object from = this.$from;
        Object callback = this.$callback;
        switch (job) {
            case 0:
                util.ResultAndThreadCalls.throwOnFailure(result);
                // The size unpacked from the state, the caller's Rect and spacingXLarge converted
                // to pixels set the crop, which is applied to the grayscale copy.
                return ClockWidgetKt.cropBitmap(ClockWidgetKt.toGrayscale((ImageBitmap) this.L$0), geometry.BoxedSizes.packedValue(((MutableState) entry).getValue()), (Rect) callback, units.DensityUnits.toPx((Density) from, ClockWidgetKt.spacingXLarge), 0.0f, false);
            case 1:
                List list = (List) this.L$0;
                ExoPlayer player = (ExoPlayer) entry;
                Pair kidsItem = (Pair) from;
                util.ResultAndThreadCalls.throwOnFailure(result);
                List films = list;
                // A null list does nothing, while an empty list calls the fallback without
                // touching the player.
                if (films != null) {
                    Object logLines = AppLog.lines;
                    AppLog.d("local screensaver: " + films.size() + " films");
                    if (films.isEmpty()) {
                        ((Function0) callback).invoke();
                    } else {
                        // Finds the first film whose id equals the pair's first value; no pair or
                        // no match leaves index at -1.
                        Iterator it = films.iterator();
                        int index = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (((Video) it.next()).id.equals(kidsItem != null ? (String) kidsItem.getFirst() : null)) {
                                break;
                            }
                            index++;
                        }
                        if (index >= 0) {
                            Object logLines2 = AppLog.lines;
                            AppLog.d("local screensaver goes on from the wallpaper: " + (kidsItem != null ? (String) kidsItem.getFirst() : null) + " at " + (kidsItem != null ? (Long) kidsItem.getSecond() : null) + " ms");
                        }
                        ArrayList mediaItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(films, 10));
                        Iterator it2 = films.iterator();
                        while (it2.hasNext()) {
                            Video videoEntry = (Video) it2.next();
                            mediaItems.add(new MediaItem.Builder().setMediaId(videoEntry.id).setUri(Uri.fromFile(videoEntry.file)).build());
                        }
                        // Films [a, b, c] with pair (b, 12000) start at index 1 and 12000 ms,
                        // while a pair naming no listed film starts at index 0 from 0 ms. The
                        // items are set before prepare so the player loads this list, and playback
                        // begins once it is ready.
                        int startIndex = index >= 0 ? index : 0;
                        long startPosition = (index >= 0 && kidsItem != null) ? ((Number) kidsItem.getSecond()).longValue() : 0L;
                        player.setMediaItems(mediaItems, startIndex, startPosition);
                        player.prepare();
                        player.setPlayWhenReady(true);
                    }
                }
                return unit;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                util.ResultAndThreadCalls.throwOnFailure(result);
                String key = (String) callback;
                Bitmap homeBitmap = (Bitmap) from;
                Bitmap frostBitmap = (Bitmap) entry;
                try {
                    // The key file is deleted before either image is rewritten and is written
                    // again only after both are saved, so a failure never leaves a key file beside
                    // partly written images.
                    new File(MediaSourceRepository.baseDir(), "key").delete();
                    File homeDir = MediaSourceRepository.baseDir();
                    FileOutputStream homeStream = new FileOutputStream(new File(homeDir, "home.jpg"));
                    try {
                        // On a failed compress, closeFinally closes the stream while keeping the
                        // original error, which is rethrown to the outer catch. On success, the
                        // stream is closed explicitly below.
                        homeBitmap.compress(Bitmap.CompressFormat.JPEG, 95, homeStream);
                    } catch (Throwable compressError) {
                        util.StdlibAndUiCalls.closeFinally(homeStream, compressError);
                        throw compressError;
                    }
                    homeStream.close();
                    File frostDir = MediaSourceRepository.baseDir();
                    FileOutputStream frostStream = new FileOutputStream(new File(frostDir, "frost.png"));
                    try {
                        // PNG is lossless, so the quality of 100 has no effect.
                        frostBitmap.compress(Bitmap.CompressFormat.PNG, 100, frostStream);
                    } catch (Throwable compressError) {
                        util.StdlibAndUiCalls.closeFinally(frostStream, compressError);
                        throw compressError;
                    }
                    frostStream.close();
                    File keyDir = MediaSourceRepository.baseDir();
                    storage.FileTexts.writeText(new File(keyDir, "key"), key);
                    result = unit;
                } catch (Throwable error) {
                    result = util.ResultAndThreadCalls.createFailure(error);
                }
                Throwable failure = lang.ResultValues.exceptionOrNull(result);
                if (failure != null) {
                    Log.w("AerialWallpaper", "could not keep the baked backdrop", failure);
                }
                // Reload runs whether or not the save worked, after any failure has been logged.
                MediaSourceRepository.reload();
                return unit;
        }
    }
}
