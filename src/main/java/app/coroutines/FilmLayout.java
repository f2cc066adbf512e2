/*
 * Root frame that stacks three full-size layers: a plain FrameLayout for films at the bottom, a
 * translucent SurfaceView in the middle, and a UhdCanvasView on top that hosts the Compose
 * content. The canvas view is registered as the surface's holder callback, so its renderer is
 * attached to that surface once the surface exists. Detaching releases the canvas view's renderer,
 * and each positive size change posts a ResizeTask.
 */
package app.coroutines;

import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.tasks.ResizeTask;

import com.belsalor.launcher.MainActivity;

public final class FilmLayout extends FrameLayout {
    public final UhdCanvasView canvasView;
    public final float density;
    public final FrameLayout films;
    public final SurfaceView surface;

    public FilmLayout(MainActivity activity, androidx.compose.ui.platform.ComposeView contentView, float f) {
        super(activity);
        this.density = f;
        this.films = new FrameLayout(activity);
        SurfaceView surfaceView = new SurfaceView(activity);
        this.surface = surfaceView;
        UhdCanvasView uhdCanvasView = new UhdCanvasView(activity);
        this.canvasView = uhdCanvasView;
        addView(this.films, new FrameLayout.LayoutParams(-1, -1));
        // Media-overlay order keeps this surface above plain SurfaceViews while still under the
        // window itself.
        surfaceView.setZOrderMediaOverlay(true);
        // -3 is PixelFormat.TRANSLUCENT, so the surface can be partly transparent over the films
        // layer.
        surfaceView.getHolder().setFormat(-3);
        surfaceView.getHolder().addCallback(uhdCanvasView);
        addView(surfaceView, new FrameLayout.LayoutParams(-1, -1));
        uhdCanvasView.addView(contentView, new FrameLayout.LayoutParams(-1, -1));
        addView(uhdCanvasView, new FrameLayout.LayoutParams(-1, -1));
    }

    public final FrameLayout getFilms() {
        return this.films;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.canvasView.release();
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Zero sizes seen during layout are skipped, and posting runs the task after the current
        // layout pass.
        if (width > 0 && height > 0) {
            post(new ResizeTask(this, width, height, 1));
        }
    }
}
