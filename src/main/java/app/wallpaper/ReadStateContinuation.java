package app.wallpaper;

public final class ReadStateContinuation extends a3.c_2 {
    public l.c_2 owner;
    public Layout layout;
    public A.l0_2 firstState;
    public A.l0_2 secondState;
    public String key;
    public T2.h_2 scope;
    public long startTime;
    public long endTime;
    public Object result;
    public int label;

    public ReadStateContinuation(Y2.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // The sign bit is set on label before re-entering loadBitmap. Only this object is passed
        // there; every other argument is null.
        this.label |= Integer.MIN_VALUE;
        return BitmapCache.loadBitmap(null, null, null, null, null, null, null, null, this);
    }
}
