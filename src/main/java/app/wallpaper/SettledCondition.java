package app.wallpaper;

public final class SettledCondition implements i3.a_2 {
    public final i3.a_2 fadeValue;
    public final float threshold;
    public final i3.a_2 fadeAlpha;
    public final T.h_2 holder;
    public final i3.a_2 frostFirst;
    public final i3.a_2 frostSecond;

    public SettledCondition(float threshold, T.h_2 holder, i3.a_2 fadeValue, i3.a_2 fadeAlpha, i3.a_2 frostFirst, i3.a_2 frostSecond) {
        this.fadeValue = fadeValue;
        this.threshold = threshold;
        this.fadeAlpha = fadeAlpha;
        this.holder = holder;
        this.frostFirst = frostFirst;
        this.frostSecond = frostSecond;
    }

    // Settled once the fade has almost vanished or the frost is done.
    @Override
    public final Object b() {
        // Either test alone is enough. The frost check runs only when the fade level is still at
        // 0.01 or above.
        return DetailsSheet.fadeLevel(this.fadeValue, this.threshold, this.fadeAlpha) < 0.01f || DetailsSheet.isFrostSettled(this.holder, this.frostFirst, this.frostSecond);
    }
}
