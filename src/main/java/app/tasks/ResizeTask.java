package app.tasks;

import app.coroutines.FilmLayout;

/**
 * A resize posted after a layout pass. Kind 1: the film layout's drawing surface takes the view's new size times the
 * layout's scale, so the canvas view can draw at the surface's (larger) resolution.
 */
public final class ResizeTask implements Runnable {
    public final Object view;
    public final int width;
    public final int height;
    public final int kind;

    public ResizeTask(Object view, int width, int height, int kind) {
        this.view = view;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            FilmLayout layout = (FilmLayout) view;
            float scale = layout.density > 0.0f ? layout.density : 1.0f;
            layout.surface.getHolder().setFixedSize(Math.round(width * scale), Math.round(height * scale));
            return;
        }
        throw new IllegalStateException("resize kind " + kind);
    }
}
