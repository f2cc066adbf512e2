/*
 * Builds and caches rounded, shadowed tiles of a source image at given pixel sizes. Tiles sit in a
 * WeakHashMap from source ImageBitmap to a map keyed by packed width and height, so the tiles of a
 * source go once it is no longer strongly reachable. createTile returns a cached tile or draws and
 * stores one, getCachedTile only looks up, evictStale keeps one size, and clear drops all; each
 * map access is synchronized on the map.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableIntState;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import androidx.compose.ui.geometry.Rect;
import app.coroutines.RoundedShapes;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

public abstract class ThumbnailCache {
    public static volatile boolean evictionEnabled = false;
    /**
     * Packed size that evictStale keeps; every other size key is dropped.
     */
    public static volatile long currentKey = 0;
    public static final WeakHashMap cache = new WeakHashMap();
    public static final MutableIntState cacheLock = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);

    /** Drops every cached tile (memory trim). */
    public static void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }

    /**
     * Per-source maps stay in place even when they end up empty; only their size entries other
     * than currentKey are removed.
     */
    public static void evictStale() {
        WeakHashMap tiles = cache;
        synchronized (tiles) {
            long keepKey = currentKey;
            Iterator it = tiles.values().iterator();
            while (it.hasNext()) {
                Set<Long> setKeySet = ((HashMap) it.next()).keySet();
                Intrinsics.checkNotNullExpressionValue(setKeySet, "<get-keys>(...)");
                Iterator it2 = ((Iterable) setKeySet).iterator();
                while (it2.hasNext()) {
                    Long key = (Long) it2.next();
                    Intrinsics.checkNotNullParameter(key, "it");
                    if (key.longValue() != keepKey) {
                        it2.remove();
                    }
                }
            }
        }
    }

    public static ImageBitmap createTile(ImageBitmap back, int width, int height, float radiusX, float radiusY) {
        Intrinsics.checkNotNullParameter(back, "back");
        // width in the high 32 bits, height in the low 32 bits
        long key = ((long) width << 32) | height;
        WeakHashMap tiles = cache;
        ImageBitmap cachedTile;
        synchronized (tiles) {
            HashMap map = (HashMap) tiles.get(back);
            cachedTile = map != null ? (ImageBitmap) map.get(key) : null;
        }
        if (cachedTile != null) {
            return cachedTile;
        }
        graphics.ShadowSpec spec = Shadows.spec;
        Bitmap cached = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(back);
        Bitmap tile = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        BitmapShader shader = new BitmapShader(cached, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // X and Y scales are set separately, so the source is stretched to fill exactly width by
        // height: a 1920 by 1080 source drawn at 320 by 180 gets 1/6 on both.
        float widthF = width;
        float scale = widthF / cached.getWidth();
        float heightF = height;
        matrix.setScale(scale, heightF / cached.getHeight());
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // The clip path uses radiusX only; radiusY reaches only the overlay drawn on top.
        canvas.drawPath(RoundedShapes.roundedPath(new Rect(0.0f, 0.0f, widthF, heightF), radiusX, 0.0f, 12).path, paint);
        canvas.drawBitmap(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(Shadows.createOverlay(width, height, radiusX, radiusY, 0.07f)), 0.0f, 0.0f, null);
        Bitmap shadow = RoundedShapes.prepareBitmap(tile);
        ImageBitmap result = AndroidImageBitmap_androidKt.asImageBitmap(shadow);
        // Drawing happens without the lock, so this put replaces any tile stored for the same key
        // meanwhile.
        synchronized (tiles) {
            Object entries = tiles.get(back);
            if (entries == null) {
                entries = new HashMap(2);
                tiles.put(back, entries);
            }
            ((Map) entries).put(key, result);
        }
        return result;
    }

    /**
     * Lookup only: a miss returns null rather than drawing, using the same width-high, height-low
     * key as createTile.
     */
    public static ImageBitmap getCachedTile(ImageBitmap back, int width, int height) {
        Intrinsics.checkNotNullParameter(back, "back");
        WeakHashMap tiles = cache;
        synchronized (tiles) {
            HashMap map = (HashMap) tiles.get(back);
            return map != null ? (ImageBitmap) map.get(Long.valueOf(height | ((long) width << 32))) : null;
        }
    }
}
