/*
 * Runs one of 29 numbered parameterless actions chosen by kind, and any kind outside 0 to 28 does
 * the same reset as kind 4. Most cases change a setting and return Unit: clock offsets, kids mode
 * and its interval, media sync, or the stored weather location. The others build and return a
 * value, such as a Handler, a shaded gradient bitmap, a feature check, the last update check time,
 * today's date or the set of decoder names. FeatureFlags.app and both prefs fields throw
 * UninitializedPropertyAccessException when read while still unset.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import ambient.AmbientLocals;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import media.FrameFilter;
import media.MediaConfig;
import media.MediaSourceRepository;
import control.Refresher;
import settings.FeatureFlags;
import prefs.KidsMode;
import update.UpdatePrefs;
import update.UpdateLocals;
import weather.WeatherApi;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

public final class ActionThunk implements Function0 {
    /**
     * Fixed at construction, so an instance always runs the same action.
     */
    public final int kind;

    public ActionThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The in-memory offsets are zeroed and the stored keys removed, so both the live
                // values and the saved ones are cleared.
                FeatureFlags.clockOffsetX.setIntValue(0);
                FeatureFlags.clockOffsetY.setIntValue(0);
                Context context = FeatureFlags.app;
                // While app is null, the call below throws, naming the field, and the throw null
                // after it is never reached.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove("clock_offset_x");
                editor.remove("clock_offset_y");
                // apply writes the removal in the background and reports no failure.
                editor.apply();
                return Unit.INSTANCE;
            case 1:
                KidsMode.setEnabled(true);
                return Unit.INSTANCE;
            case 2:
                KidsMode.setEnabled(false);
                return Unit.INSTANCE;
            case 3:
                int initialIndex = ClockWidgetKt.initialIndex;
                return Float.valueOf(0.0f);
            case 4:
                // Cases 4 to 8, 10 and the default all change kids mode and then call
                // Refresher.refresh. Cases 5, 6 and 10 set the interval to 30, 60 and 15 minutes,
                // and case 7 passes null.
                KidsMode.reset();
                Refresher.refresh();
                return Unit.INSTANCE;
            case 5:
                KidsMode.setIntervalMinutes(30);
                Refresher.refresh();
                return Unit.INSTANCE;
            case 6:
                KidsMode.setIntervalMinutes(60);
                Refresher.refresh();
                return Unit.INSTANCE;
            case 7:
                KidsMode.setIntervalMinutes(null);
                Refresher.refresh();
                return Unit.INSTANCE;
            case 8:
                KidsMode.setActive(false);
                Refresher.refresh();
                return Unit.INSTANCE;
            case 9:
                List list = Playlists.entries;
                return Unit.INSTANCE;
            case 10:
                KidsMode.setIntervalMinutes(15);
                Refresher.refresh();
                return Unit.INSTANCE;
            case 11:
                // The thread must be started before getLooper, which waits until the looper
                // exists; on an unstarted thread it returns null. Nothing here quits the looper,
                // so the thread keeps running after this returns.
                HandlerThread handlerThread = new HandlerThread("film-copy");
                handlerThread.start();
                return new Handler(handlerThread.getLooper());
            case 12:
                int baseId = ResourceIds.baseId;
                return Boolean.TRUE;
            case 13:
                int baseId2 = ResourceIds.baseId;
                return 4000L;
            case 14:
                // Builds a 4 by 128 strip. The first paint fades from transparent at y 89.6 (70
                // percent of 128) to black at alpha round(0.45 * 255) = 115 at the bottom. CLAMP
                // keeps the transparent start colour above 89.6, so only the bottom band darkens
                // even though the rect covers the whole strip.
                Bitmap bitmap = Bitmap.createBitmap(4, (int) 128.0f, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                float full = 255;
                int bottomShade = Color.argb(MathKt.roundToInt(0.45f * full), 0, 0, 0);
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                paint.setShader(new LinearGradient(0.0f, 89.6f, 0.0f, 128.0f, 0, bottomShade, tileMode));
                canvas.drawRect(0.0f, 0.0f, 4.0f, 128.0f, paint);
                Paint topPaint = new Paint();
                // A mirror pass at the top: black at alpha round(0.3 * 255) = 77 fading to
                // transparent by y 23.04 (18 percent of 128), clamped transparent below that and
                // drawn over the first.
                int topShade = Color.argb(MathKt.roundToInt(0.3f * full), 0, 0, 0);
                topPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, 23.04f, topShade, 0, tileMode));
                canvas.drawRect(0.0f, 0.0f, 4.0f, 128.0f, topPaint);
                return AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
            case 15:
                // Only an explicit Boolean.FALSE override gives false; null and TRUE both give
                // true.
                return Boolean.valueOf(!Intrinsics.areEqual(ResourceIds.enabledOverride, Boolean.FALSE));
            case 16:
                ProvidableCompositionLocal localFlag = AmbientLocals.localFlag;
                return Boolean.FALSE;
            case 17:
                MutableState overlaySector = UpdateLocals.localFlag;
                return Boolean.FALSE;
            case 18:
                return new Handler(Looper.getMainLooper());
            case 19:
                SharedPreferences checkPrefs = UpdatePrefs.prefs;
                if (checkPrefs != null) {
                    // Gives 0 when no check time has been stored.
                    return Long.valueOf(checkPrefs.getLong("checked_at", 0L));
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 20:
                return LocalDate.now().toString();
            case 21:
                return MediaConfig.current;
            case 22:
                Object codecNames;
                try {
                    // Flag 1 is ALL_CODECS, so the list is not limited to the regular codecs.
                    // Encoders are dropped, and the set merges any duplicate decoder names.
                    MediaCodecInfo[] codecInfos = new MediaCodecList(1).getCodecInfos();
                    Intrinsics.checkNotNullExpressionValue(codecInfos, "getCodecInfos(...)");
                    ArrayList decoders = new ArrayList();
                    for (MediaCodecInfo info : codecInfos) {
                        if (!info.isEncoder()) {
                            decoders.add(info);
                        }
                    }
                    ArrayList names = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(decoders, 10));
                    Iterator it = decoders.iterator();
                    while (it.hasNext()) {
                        names.add(((MediaCodecInfo) it.next()).getName());
                    }
                    codecNames = collections.CollectionFunctions.toSet(names);
                } catch (Throwable error) {
                    codecNames = util.ResultAndThreadCalls.createFailure(error);
                }
                // A throwable while listing codecs yields null rather than an empty set, so
                // failure stays distinct from having no decoders.
                return (Set) (codecNames instanceof kotlin.Result.Failure ? null : codecNames);
            case 23:
                float[] matrix = FrameFilter.matrix;
                // FrameFilter.apply gets a fresh, fully transparent 128 by 72 bitmap, and its
                // result is returned.
                Bitmap frame = Bitmap.createBitmap(128, 72, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(frame, "createBitmap(...)");
                return FrameFilter.apply(frame);
            case 24:
                MediaSourceRepository.sync();
                return Unit.INSTANCE;
            case 25:
                MediaSourceRepository.sync();
                return Unit.INSTANCE;
            case 26:
                MediaSourceRepository.sync();
                return Unit.INSTANCE;
            case 27:
                MediaSourceRepository.sync();
                return Unit.INSTANCE;
            case 28:
                SharedPreferences locationPrefs = WeatherApi.prefs;
                if (locationPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor locationEditor = locationPrefs.edit();
                // Chosen is set to false and the coordinates and their timestamp are removed in
                // one edit. The state is then set to false, and update runs only after both say no
                // location is chosen.
                locationEditor.putBoolean("chosen", false);
                locationEditor.remove("lat");
                locationEditor.remove("lon");
                locationEditor.remove("located_at");
                locationEditor.apply();
                WeatherApi.chosen.setValue(Boolean.FALSE);
                WeatherApi.update();
                return Unit.INSTANCE;
            default:
                KidsMode.reset();
                Refresher.refresh();
                return Unit.INSTANCE;
        }
    }
}
