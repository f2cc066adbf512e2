/*
 * Renders its child views into a SurfaceView's surface through its own HardwareRenderer, at the
 * surface's resolution, which can exceed the view's. It becomes ready once surfaceChanged reports
 * a surface wider than the view. From then on, dispatchDraw records the children into a
 * RenderNode, scaled from view size to surface size, and submits the frame; otherwise the children
 * draw normally. Child invalidations are forwarded while not recording, so the view redraws when
 * content changes. Each submitted frame feeds FrameStats, which after a warm-up counts late frames
 * and stores a slow flag in preferences if a third are late.
 */
package app.coroutines;

import android.graphics.Canvas;
import android.graphics.HardwareRenderer;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import diagnostics.AppLog;

import com.belsalor.launcher.MainActivity;

import java.util.Arrays;

public final class UhdCanvasView extends FrameLayout implements SurfaceHolder.Callback {
    /**
     * True only while children are being recorded, so invalidations raised during recording do not
     * loop back into another invalidate.
     */
    public boolean drawing;
    public int drawnFrames;
    public final HardwareRenderer renderer;
    public final RenderNode renderNode;
    /**
     * Set only by surfaceChanged when the surface is wider than the laid-out view; cleared by
     * surfaceDestroyed and release.
     */
    public boolean ready;
    public final FrameStats stats;

    public UhdCanvasView(MainActivity activity) {
        super(activity);
        this.renderNode = new RenderNode("AerialUhd");
        HardwareRenderer hardwareRenderer = new HardwareRenderer();
        hardwareRenderer.setContentRoot(this.renderNode);
        hardwareRenderer.setOpaque(false);
        // Sets the ambient and spot shadow alphas for elevation shadows drawn by this renderer.
        hardwareRenderer.setLightSourceAlpha(0.039f, 0.19f);
        this.renderer = hardwareRenderer;
        this.stats = new FrameStats(activity);
    }

    public final void release() {
        // ready is cleared before the renderer is destroyed, so dispatchDraw stops using it.
        this.ready = false;
        this.renderer.destroy();
    }

    @Override // android.view.View
    public final void dispatchDraw(Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Software canvases and the not-ready state fall through to the normal draw path at the
        // end.
        if (this.ready && canvas.isHardwareAccelerated()) {
            this.drawing = true;
            try {
                RecordingCanvas recording = this.renderNode.beginRecording();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recording, "beginRecording(...)");
                // The scale maps view pixels to surface pixels; a 1080-wide view on a 2160-wide
                // surface records at 2x.
                recording.scale((float) this.renderNode.getWidth() / getWidth(), (float) this.renderNode.getHeight() / getHeight());
                super.dispatchDraw(recording);
                this.renderNode.endRecording();
                this.drawing = false;
                long frameStart = System.nanoTime();
                // The vsync time is the moment just before submission, and syncAndDraw blocks, so
                // drawnAt minus frameStart measures how long submission took.
                this.renderer.createRenderRequest().setVsyncTime(frameStart).syncAndDraw();
                long drawnAt = System.nanoTime();
                FrameStats frameStats = this.stats;
                long sinceLast = frameStart - frameStats.lastFrameNanos;
                frameStats.lastFrameNanos = frameStart;
                // A gap over 100 ms counts as a pause rather than a late frame, so idle periods
                // are ignored; counting also stops for good once reported.
                if (frameStats.enabled && !frameStats.reported && frameStart >= frameStats.warmupEndNanos && sinceLast <= 100000000) {
                    int frameCount = frameStats.frameCount + 1;
                    frameStats.frameCount = frameCount;
                    // A frame is late only if the gap exceeds 1.5 intervals and submission took
                    // over a quarter interval; at 60 Hz that is a gap above 25 ms and a submit
                    // above about 4.2 ms.
                    if (sinceLast > frameStats.frameIntervalNanos * 1.5d && drawnAt - frameStart > 0.25d * frameStats.frameIntervalNanos) {
                        frameStats.lateFrames++;
                    }
                    // A verdict comes every 120 counted frames.
                    if (frameCount >= 120) {
                        double rate = 1.0E9d / frameStats.frameIntervalNanos;
                        String summary = frameStats.lateFrames + " of " + frameCount + " moving frames late at "
                                + String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(rate)}, 1)) + " Hz";
                        // Slow when at least a third are late: 40 late of 120 is slow, 39 is not.
                        if (frameStats.lateFrames * 3 >= frameStats.frameCount) {
                            frameStats.reported = true;
                            compose.runtime.ComposeHelpers.logJoined("uhd canvas: too slow (", summary, "), the next start draws at the UI's size");
                            frameStats.activity.getSharedPreferences("uhd_canvas", 0).edit().putBoolean("slow", true).putString("slow_why", summary).apply();
                        } else {
                            AppLog.d("uhd canvas: keeps up, " + summary);
                            // Counters reset so each window of 120 frames is judged on its own.
                            frameStats.frameCount = 0;
                            frameStats.lateFrames = 0;
                        }
                    }
                }
                int drawn = this.drawnFrames + 1;
                this.drawnFrames = drawn;
                // Only the first drawn frame logs the surface size.
                if (drawn == 1) {
                    StringBuilder sb = new StringBuilder("uhd canvas: first frame at ");
                    sb.append(this.renderNode.getWidth());
                    sb.append("x");
                    sb.append(this.renderNode.getHeight());
                    AppLog.d(sb.toString());
                    return;
                }
                return;
            } finally {
                this.drawing = false;
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override // android.view.ViewGroup
    public final void onDescendantInvalidated(View child, View target) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(child, "child");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
        super.onDescendantInvalidated(child, target);
        // Skipped during recording, where the children's own redraw would otherwise trigger
        // another invalidate.
        if (this.ready && !this.drawing) {
            invalidate();
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // A surface equal to the view's width, or a view not laid out yet, keeps the normal draw
        // path.
        this.ready = getWidth() > 0 && width > getWidth();
        AppLog.d("uhd canvas: surface " + width + "x" + height + " for a " + getWidth() + "x" + getHeight() + " window, ready " + this.ready);
        if (!this.ready) {
            return;
        }
        this.renderNode.setPosition(0, 0, width, height);
        float density = getResources().getDisplayMetrics().density;
        float surfaceWidth = width;
        // The scale converts dp to surface pixels: density 2.5, surface 2160 and view 1080 give 5,
        // placing the light 3000 px up with a 4000 px radius.
        float scale = (density * surfaceWidth) / getWidth();
        this.renderer.setLightSourceGeometry(surfaceWidth / 2.0f, 0.0f, 600.0f * scale, scale * 800.0f);
        invalidate();
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // The renderer targets the surface from here, but ready stays false until surfaceChanged
        // reports a size.
        this.renderer.setSurface(holder.getSurface());
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Clearing ready before dropping the surface sends later draws back to the normal path,
        // and invalidate redraws the children there.
        this.ready = false;
        this.renderer.setSurface(null);
        invalidate();
    }
}
