/*
 * Gathers static helpers that smooth over Android API-level differences: most forward straight to
 * a newer platform method, while a few choose between a modern call and an older fallback by
 * Build.VERSION.SDK_INT. The audio helpers ask AudioTrack and AudioManager about direct and
 * offloaded playback. The receiver helpers check the RECEIVER_EXPORTED/NOT_EXPORTED flags and, on
 * old platforms, fall back to a permission-guarded registration. checkPerformancePoint and
 * supportsHd60Avc work as a pair: the first judges whether a codec's performance points cover a
 * size and rate, and while the shared ApiCache.ignorePerformancePoints flag is null it calls the
 * second to decide whether an uncovered result can be trusted.
 */
package util.compat;

import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.text.MeasuredText;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.Format;

import androidx.core.content.ContextCompat;

import androidx.media3.common.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import androidx.media3.exoplayer.audio.AudioOffloadSupport;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.google.common.collect.ImmutableList;

import cache.ApiCache;
import androidx.core.app.NotificationManagerCompat;

public abstract class DeviceCompat {
    /**
     * Tries channel counts from 10 down to 1 and returns the first, and so the largest, count that
     * AudioTrack reports as direct-playback capable for this encoding and sample rate; returns 0
     * when none qualifies. The result is a channel count, not a mask: if 10 fails but 8 passes,
     * the result is 8.
     */
    public static int getDirectPlaybackChannelMask(int encoding, int sampleRate, androidx.media3.common.AudioAttributes mediaFormatBuilder) {
        for (int channelCount = 10; channelCount > 0; channelCount--) {
            int channelMaskFromCount = Util.getAudioTrackChannelConfig(channelCount);
            // A count whose media3 channel config is 0 is skipped without querying AudioTrack, and
            // the media3 attributes are converted to platform AudioAttributes through
            // getAudioAttributesV21.
            if (channelMaskFromCount != 0 && AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(channelMaskFromCount).build(), (AudioAttributes) mediaFormatBuilder.getAudioAttributesV21().audioAttributes)) {
                return channelCount;
            }
        }
        return 0;
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }

    /**
     * Permission name is the application package plus ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION".
     * From API 29 the op package name is tried as well.
     * Throws if neither name is held.
     */
    public static String getDynamicReceiverPermission(Context context) {
        String receiverPermissionSuffix = context.getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        if (ContextCompat.checkSelfPermission(context, receiverPermissionSuffix) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 29) {
                receiverPermissionSuffix = context.getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                if (ContextCompat.checkSelfPermission(context, receiverPermissionSuffix) == PackageManager.PERMISSION_GRANTED) {
                    return receiverPermissionSuffix;
                }
            }
            // The message names the last permission tried, so on API 29 and later it shows the
            // op-package variant even though the application-package name was checked first.
            throw new RuntimeException("Permission " + receiverPermissionSuffix + " is required by your application to receive broadcasts, please add it to your manifest");
        }
        return receiverPermissionSuffix;
    }

    /**
     * Flags must hold exactly one of RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED; none or both
     * throws before any registration. Below API 26, not exported is emulated by requiring the
     * dynamic receiver permission; exported registers with no permission.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        String permission;
        if ((flags & ContextCompat.RECEIVER_EXPORTED) == 0 && (flags & ContextCompat.RECEIVER_NOT_EXPORTED) == 0) {
            throw new IllegalArgumentException("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required");
        }
        if ((flags & ContextCompat.RECEIVER_EXPORTED) != 0 && (flags & ContextCompat.RECEIVER_NOT_EXPORTED) != 0) {
            throw new IllegalArgumentException("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED");
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return ContextCompat.registerReceiver(context, broadcastReceiver, intentFilter, flags);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            return ContextCompat.registerReceiver(context, broadcastReceiver, intentFilter, flags);
        }
        // Below API 26 the flags cannot reach the platform, so NOT_EXPORTED is expressed as a
        // required sender permission; getDynamicReceiverPermission throws if the app itself lacks
        // it.
        if ((flags & ContextCompat.RECEIVER_NOT_EXPORTED) != 0) {
            permission = getDynamicReceiverPermission(context);
        } else {
            permission = null;
        }
        // A null permission accepts broadcasts from any sender, and the null Handler makes
        // onReceive run on the main thread.
        return context.registerReceiver(broadcastReceiver, intentFilter, permission, null);
    }

    public static void allowAllCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(1);
    }

    /**
     * Like the other Canvas, View and Insets forwarders below, this does no SDK check of its own;
     * callers must reach it only on a platform level that has the forwarded overload.
     */
    public static void drawColorWithBlend(Canvas canvas, int color, BlendMode blendMode) {
        canvas.drawColor(color, blendMode);
    }

    public static void drawColorLong(Canvas canvas, long color) {
        canvas.drawColor(color);
    }

    public static void drawColorLongWithBlend(Canvas canvas, long color, BlendMode blendMode) {
        canvas.drawColor(color, blendMode);
    }

    public static void drawDoubleRoundRectRadii(Canvas canvas, RectF outer, float outerRx, float outerRy, RectF inner, float innerRx, float innerRy, Paint paint) {
        canvas.drawDoubleRoundRect(outer, outerRx, outerRy, inner, innerRx, innerRy, paint);
    }

    public static void drawDoubleRoundRectArrays(Canvas canvas, RectF outer, float[] outerRadii, RectF inner, float[] innerRadii, Paint paint) {
        canvas.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint);
    }

    public static void drawRenderNodeCompat(Canvas canvas, RenderNode renderNode) {
        canvas.drawRenderNode(renderNode);
    }

    public static void drawTextRunCompat(Canvas canvas, MeasuredText measuredText, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(measuredText, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    public static void disableCanvasZ(Canvas canvas) {
        canvas.disableZ();
    }

    public static void enableCanvasZ(Canvas canvas) {
        canvas.enableZ();
    }

    public static ContentCaptureSession getContentCaptureSessionCompat(View view) {
        return view.getContentCaptureSession();
    }

    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). Only
     * POST_NOTIFICATIONS below API 33, where that permission does not exist, gets special
     * handling: its answer comes from whether notifications are enabled for the app.
     */
    public static int checkPostNotificationPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        if (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }
        boolean areNotificationsEnabled;
        NotificationManagerCompat notifications = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= 24) {
            areNotificationsEnabled = notifications.areNotificationsEnabled();
        } else {
            // Before API 24 the enabled state is read from the app-op for posting notifications,
            // looked up by reflection on AppOpsManager with this app's uid and package name.
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                Class<?> cls = Class.forName(AppOpsManager.class.getName());
                Method method = cls.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Integer op = (Integer) cls.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
                op.getClass();
                // Mode 0 is AppOpsManager.MODE_ALLOWED; any other mode counts as disabled.
                areNotificationsEnabled = ((Integer) method.invoke(appOpsManager, op, Integer.valueOf(uid), packageName)).intValue() == 0;
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException unused) {
                // If any reflective step fails, notifications are assumed enabled, so the
                // permission reads as granted.
                areNotificationsEnabled = true;
            }
        }
        return !areNotificationsEnabled ? -1 : 0;
    }

    public static AudioOffloadSupport buildOffloadInfo(AudioFormat audioFormat, AudioAttributes audioAttributes, boolean variantSupported) {
        // When the platform reports no offload for this format and these attributes, the shared
        // DEFAULT_UNSUPPORTED is returned and variantSupported is ignored.
        if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes)) {
            return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
        }
        AudioOffloadSupport.Builder audioOffloadBuilder = new AudioOffloadSupport.Builder();
        audioOffloadBuilder.setIsFormatSupported(true);
        // variantSupported is passed straight through as speed-change support; this helper does
        // not probe it.
        audioOffloadBuilder.setIsSpeedChangeSupported(variantSupported);
        return audioOffloadBuilder.build();
    }

    /**
     * Returns 2 when some supported performance point covers width x height at frameRate, 1 when
     * points are listed but none covers, and 0 when the codec lists no points or an uncovered
     * result is judged untrustworthy. frameRate is truncated, so 59.94 is checked as 59 and 60.0
     * as 60.
     */
    public static int checkPerformancePoint(MediaCodecInfo.VideoCapabilities videoCapabilities, int width, int height, double frameRate) {
        List supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
            MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint = new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, (int) frameRate);
            int index = 0;
            boolean covered = false;
            // Linear scan that stops at the first covering point.
            while (true) {
                if (index >= supportedPerformancePoints.size()) {
                    break;
                }
                if (((MediaCodecInfo.VideoCapabilities.PerformancePoint) supportedPerformancePoints.get(index)).covers(performancePoint)) {
                    covered = true;
                    break;
                }
                index++;
            }
            int coverage = covered ? 2 : 1;
            // decide once whether the reported performance points can be trusted
            if (coverage == 1 && ApiCache.ignorePerformancePoints == null) {
                boolean ignore = true;
                // From API 35 the reported points are trusted without probing any decoder.
                if (Build.VERSION.SDK_INT < 35) {
                    int nonSecureCoverage = supportsHd60Avc(false);
                    int secureCoverage = supportsHd60Avc(true);
                    // Trusted only when the non-secure AVC probe finds a 720p60-covering point (2)
                    // and the secure probe either has no data (0) or also covers (2). Example:
                    // non-secure 2 with secure 1 leaves ignore true, non-secure 2 with secure 0
                    // clears it, and non-secure 1 keeps it whatever secure says.
                    if (nonSecureCoverage != 0 && (secureCoverage == 0 ? nonSecureCoverage == 2 : nonSecureCoverage == 2 && secureCoverage == 2)) {
                        ignore = false;
                    }
                } else {
                    ignore = false;
                }
                // Stored in shared static state, so later calls reuse this verdict and the probes
                // do not run again while it is set.
                ApiCache.ignorePerformancePoints = ignore;
            }
            // Only the uncovered result is downgraded; a covering point (2) is returned even when
            // the points are otherwise ignored.
            if (coverage == 1 && ApiCache.ignorePerformancePoints) {
                return 0;
            }
            return coverage;
        } else {
            return 0;
        }
    }

    /**
     * Below API 29 the counter value is silently dropped.
     */
    public static void setTraceCounter(String name, long value) {
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.setCounter(name, value);
        }
    }

    public static final void getTextBoundsCompat(Paint paint, CharSequence charSequence, int start, int end, Rect rect) {
        paint.getTextBounds(charSequence, start, end, rect);
    }

    public static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    /**
     * Probes AVC decoders, followed by any decoders for the alternative MIME type media3 reports
     * for the format, in list order. The first decoder with video capabilities and a non-empty
     * performance point list decides alone: 2 if any of its points covers 1280x720 at 60 fps, else
     * 1. Decoders without such data are skipped; 0 means none had points, the MIME type was null,
     * or the decoder query threw DecoderQueryException.
     */
    public static int supportsHd60Avc(boolean secure) {
        try {
            Format format = new Format.Builder().setSampleMimeType(MimeTypes.normalizeMimeType("video/avc")).build();
            String mimeType = format.sampleMimeType;
            if (mimeType != null) {
                List decoders = MediaCodecUtil.getDecoderInfos(mimeType, secure, false);
                String altMimeType = MediaCodecUtil.getAlternativeCodecMimeType(format);
                // With no alternative type, only the primary decoders are searched.
                List altDecoders = altMimeType == null ? ImmutableList.of() : MediaCodecUtil.getDecoderInfos(altMimeType, secure, false);
                ImmutableList.Builder builder = ImmutableList.builder();
                builder.addAll(decoders);
                builder.addAll(altDecoders);
                ImmutableList decoderList = builder.build();
                for (int index = 0; index < decoderList.size(); index++) {
                    MediaCodecInfo.CodecCapabilities mediaCodecInfo = ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) decoderList.get(index)).capabilities;
                    if (mediaCodecInfo != null) {
                        MediaCodecInfo.VideoCapabilities videoCapabilities = mediaCodecInfo.getVideoCapabilities();
                        if (videoCapabilities != null) {
                            List supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
                            if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                                MediaCodecInfo.VideoCapabilities.PerformancePoint point = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
                                for (int pointIndex = 0; pointIndex < supportedPerformancePoints.size(); pointIndex++) {
                                    if (((MediaCodecInfo.VideoCapabilities.PerformancePoint) supportedPerformancePoints.get(pointIndex)).covers(point)) {
                                        return 2;
                                    }
                                }
                                // Returns here without looking at later decoders, even if one of
                                // them would cover 720p60.
                                return 1;
                            }
                        }
                    }
                }
            }
        } catch (MediaCodecUtil.DecoderQueryException unused) {
        }
        return 0;
    }

    /**
     * From API 23 this delegates to ContextCompat; earlier, it maps the class to a service name
     * and returns null when no name is known for that class, so callers must handle null.
     */
    public static Object getSystemServiceCompat(Context context, Class cls) {
        String serviceName;
        if (Build.VERSION.SDK_INT >= 23) {
            return ContextCompat.getSystemService(context, cls);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            serviceName = ContextCompat.getSystemServiceName(context, cls);
        } else {
            serviceName = ContextCompat.getSystemServiceName(context, cls);
        }
        if (serviceName != null) {
            return context.getSystemService(serviceName);
        }
        return null;
    }
}
