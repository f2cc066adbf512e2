/*
 * Continuation that re-enters ResumeDelegate.resume when resumed. invokeSuspend stores the
 * delivered result, then calls resume with null, null, 0L and itself, and returns whatever resume
 * returns.
 */
package app.wallpaper;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public final ResumeDelegate owner;
   public int state;
   public Object result;
   public String key;
   public String tag;
   public long startTime;
   public long endTime;

   public ResumeContinuation(ResumeDelegate owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the state as resumed before re-entering the suspending call
      this.state = this.state | Integer.MIN_VALUE;
      return this.owner.resume(null, null, 0L, this);
   }
}
