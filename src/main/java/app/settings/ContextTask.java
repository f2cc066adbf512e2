package app.settings;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.service.ServiceControl;
import app.service.BackgroundUpdate;
import app.theme.Fonts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Context action: starts the update as the install button does (variant 0), runs the updater (variant 1)
 * or warms up the app fonts by measuring sample text with each typeface.
 */
public final class ContextTask implements Function0 {
    /**
     * 0 starts the update through ServiceControl, 1 runs BackgroundUpdate, and any other value warms up the fonts.
     */
    public final int variant;
    public final Context context;

    public ContextTask(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int currentVariant = variant;
        Unit unit = Unit.INSTANCE;
        Context ctx = this.context;
        switch (currentVariant) {
            case 0:
                ServiceControl.startUpdate(ctx, false);
                return unit;
            case 1:
                BackgroundUpdate.run(ctx);
                return unit;
            default:
                try {
                    // A null context throws here. Like any failure during warm-up, it is caught
                    // below and passed to util.ResultAndThreadCalls.createFailure, so invoke still returns Unit.
                    Intrinsics.checkNotNull(ctx);
                    FontFamily.Resolver fontResolver = ui.TextComposables.fontFamilyResolver(ctx);
                    FontFamily primary = Fonts.primary;
                    FontWeight firstWeight = typography.FontWeights.Normal;
                    Pair primaryFirst = new Pair(primary, firstWeight);
                    FontWeight secondWeight = typography.FontWeights.Medium;
                    Pair primarySecond = new Pair(primary, secondWeight);
                    FontFamily secondary = Fonts.secondary;
                    // Two families times two weights gives four lookups.
                    Iterable specs = collections.ArrayFunctions.asList(new Pair[]{primaryFirst, primarySecond, new Pair(secondary, firstWeight), new Pair(secondary, secondWeight)});
                    ArrayList typefaces = new ArrayList<>();
                    List typefaceList = typefaces;
                    for (Pair spec : (Iterable<Pair>) specs) {
                        Object value = typography.FontResolution.resolve(fontResolver, (FontFamily) spec.getFirst(), (FontWeight) spec.getSecond(), 0, 65535).getValue();
                        Typeface typeface;
                        // Values that are not a Typeface are dropped, so the list holds between
                        // zero and four entries.
                        if (value instanceof Typeface) {
                            typeface = (Typeface) value;
                        } else {
                            typeface = null;
                        }
                        if (typeface != null) {
                            typefaces.add(typeface);
                        }
                    }
                    // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                    Paint paint = new TextPaint(1);
                    paint.setTextSize(28f);
                    // Falls back to the default typeface when none of the app fonts resolved.
                    for (Iterator iterator = (typefaces.isEmpty() ? util.StdlibAndUiCalls.listOf(Typeface.DEFAULT) : typefaceList).iterator(); iterator.hasNext();) {
                        Typeface font = (Typeface) iterator.next();
                        paint.setTypeface(font);
                        // The width is discarded. The sample mixes Latin letters, digits, ':' and
                        // '°', Chinese and Cyrillic, so each typeface is measured against several
                        // scripts.
                        paint.measureText("Aerial 0123456789:° 设置天气相册应用 Настройки");
                    }
                } catch (Throwable th) {
                    util.ResultAndThreadCalls.createFailure(th);
                }
                return unit;
        }
    }
}
