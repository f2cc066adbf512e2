/*
 * Runs jobs for cache and photo storage as coroutine bodies. The jobs read a brightness pair,
 * prune cached files, save an uploaded image as a JPEG photo, decode a stored file and compute a
 * small image signature. invoke makes a fresh copy through create, which casts arg to the type the
 * kind needs, and then runs invokeSuspend on the copy at once with Unit. Kind 1 returns Unit from
 * invoke whatever pruning returns; the other kinds return the job's own result. Any throwable from
 * a job leaves invokeSuspend unchanged by way of rethrow.
 */
package aerial.guard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import diagnostics.BrightnessReading;
import graphics.BitmapConverter;
import graphics.BitmapHolder;
import launcher.LauncherIntents;
import media.ImageUtils;
import media.MediaSourceRepository;
import resources.ResourceHelpers;
import results.RuntimeHelpers;
import kotlinx.coroutines.CoroutineScope;
import storage.CacheDirs;
import streams.StreamHelpers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashSet;
import kotlin.jvm.functions.Function2;

/**
 * One suspend task that runs one of five jobs chosen by kind. The type of arg depends on kind: 0 a
 * ViewModelState, 1 a HashSet of names, 2 an InputStream, 3 a File, 4 or above a BitmapHolder.
 */
public final class CacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object arg;

    public CacheTask(Object arg, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) first;
        Continuation continuation = (Continuation) second;
        switch (kind) {
            case 0:
                return ((CacheTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                {
                    CacheTask cacheTask = (CacheTask) create(scope, continuation);
                    kotlin.Unit unit = Unit.INSTANCE;
                    cacheTask.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                return ((CacheTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CacheTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CacheTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                // The cast fails here with a ClassCastException when arg does not match the kind,
                // before any job runs.
                return new CacheTask((ViewModelState) arg, continuation, 0);
            case 1:
                return new CacheTask((HashSet) arg, continuation, 1);
            case 2:
                return new CacheTask((InputStream) arg, continuation, 2);
            case 3:
                return new CacheTask((File) arg, continuation, 3);
            default:
                // Every kind from 4 up is copied as kind 4.
                return new CacheTask((BitmapHolder) arg, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The catch only passes throwables on through rethrow and adds no handling of its own.
        try {
            int kind = this.kind;
            Object arg = this.arg;
            switch (kind) {
                case 0:
                    {
                        RuntimeHelpers.throwOnFailure(result);
                        // The Float lookup and the boosted flag are read one after the other and
                        // returned together as a Pair.
                        Float value = BrightnessReading.lookup(((ViewModelState) arg).getApp(), true);
                        Boolean boosted = LauncherIntents.brightnessBoosted();
                        return new Pair(value, boosted);
                    }
                case 1:
                    {
                        RuntimeHelpers.throwOnFailure(result);
                        File dir = CacheDirs.dir;
                        // CacheDirs.dir must be set before this job runs; if it is not, an
                        // uninitialized-property exception naming dir is thrown.
                        if (dir == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dir");
                            // Not reached, because the call above always throws; it only lets the
                            // branch end without a return.
                            throw null;
                        }
                        // listFiles gives null when dir is not a readable directory, and then
                        // nothing is deleted.
                        File[] files = dir.listFiles();
                        if (files != null) {
                            HashSet wanted = (HashSet) arg;
                            // Drops every cached file whose base name is no longer wanted.
                            for (File file : files) {
                                String name = file.getName();
                                // Stripping runs ".tile" first, then ".tmp": "x.tile" and "x.tmp"
                                // are both checked as "x", but "x.tile.tmp" is checked as
                                // "x.tile". The result of delete is not checked.
                                if (!wanted.contains(StringsKt.removeSuffix(StringsKt.removeSuffix(name, ".tile"), ".tmp"))) {
                                    file.delete();
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        RuntimeHelpers.throwOnFailure(result);
                        Context context = MediaSourceRepository.context;
                        if (context == null) {
                            // MediaSourceRepository.context must be initialized first; the
                            // exception it throws names the property app.
                            Intrinsics.throwUninitializedPropertyAccessException("app");
                            throw null;
                        }
                        // Copying the input to a file lets the bounds pass, the EXIF read and the
                        // sampled decode each read the same bytes from disk.
                        File file = File.createTempFile("upload", ".bin", context.getCacheDir());
                        // The temporary copy is removed however decoding ends.
                        try {
                            FileOutputStream stream = new FileOutputStream(file);
                            try {
                                // If the copy fails, the stream is closed along with the error and
                                // the error is thrown again. On success the stream is closed
                                // below, before anything reads the file.
                                RuntimeHelpers.copyStream((InputStream) arg, stream);
                            } catch (Throwable e) {
                                StreamHelpers.closeFinally(stream, e);
                                throw e;
                            }
                            stream.close();
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // A bounds-only decode fills outWidth and outHeight without allocating
                            // pixels.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getPath(), options);
                            // A width of zero or less means the bytes did not decode as an image,
                            // so the job returns null.
                            if (options.outWidth <= 0) {
                                return null;
                            }
                            int rotation = ImageUtils.exifRotation(file);
                            int max = Math.max(options.outWidth, options.outHeight);
                            // Largest power-of-two sample size that keeps the long side at 2560 or more.
                            int sampleSize = 1;
                            // For a 6000 by 4000 image, max is 6000. 6000/2 is 3000, which is kept
                            // (size 2); 6000/4 is 1500, which stops the loop, so the long side
                            // decodes to about 3000. Any max under 5120 leaves sampleSize at 1.
                            while (true) {
                                int next = sampleSize * 2;
                                if (max / next < 2560) {
                                    break;
                                }
                                sampleSize = next;
                            }
                            String path = file.getPath();
                            BitmapFactory.Options sampled = new BitmapFactory.Options();
                            sampled.inSampleSize = sampleSize;
                            Bitmap decoded = BitmapFactory.decodeFile(path, sampled);
                            // A failed sampled decode also returns null.
                            if (decoded == null) {
                                return null;
                            }
                            // The EXIF rotation read from the temporary file is applied after
                            // sampling, so it works on the smaller bitmap.
                            Bitmap bitmap = ImageUtils.rotateBitmap(decoded, rotation);
                            long currentTimeMillis = System.currentTimeMillis();
                            ResourceHelpers.checkRadix(36);
                            // The name is the current millisecond time in base 36; for example,
                            // 36000 would become "rs0".
                            String name = Long.toString(currentTimeMillis, 36);
                            File photosDir = (File) MediaSourceRepository.photosDir.getValue();
                            File photo = new File(photosDir, name + ".jpg");
                            FileOutputStream photoStream = new FileOutputStream(photo);
                            try {
                                // Saved at JPEG quality 90. The rotated bitmap is recycled only
                                // after the photo stream is closed.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, photoStream);
                            } catch (Throwable e) {
                                StreamHelpers.closeFinally(photoStream, e);
                                throw e;
                            }
                            photoStream.close();
                            bitmap.recycle();
                            // The caller gets a "photo:" reference to the saved name, not a file
                            // path.
                            return "photo:" + name;
                        } finally {
                            file.delete();
                        }
                    }
                case 3:
                    {
                        RuntimeHelpers.throwOnFailure(result);
                        File file = (File) arg;
                        // A missing file gives null, and so does an existing file that decodeFile
                        // cannot read.
                        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
                    }
                default:
                    {
                        RuntimeHelpers.throwOnFailure(result);
                        Bitmap bitmap = BitmapConverter.toBitmap((BitmapHolder) arg);
                        // Sizes use integer division, so a 1920 by 1080 bitmap becomes 480 by 270
                        // before the 16 by 9 step. A side under 4 pixels becomes 0, which
                        // createScaledBitmap rejects with an exception.
                        Bitmap quarter = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 4,
                                bitmap.getHeight() / 4, true);
                        // Every source is reduced to the same 16 by 9 size before the signature is
                        // computed, so its size no longer matters.
                        Bitmap tiny = Bitmap.createScaledBitmap(quarter, 16, 9, true);
                        return ImageUtils.computeSignature(tiny);
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure means the cast does nothing at run time, so the original object is thrown.
        // The RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
