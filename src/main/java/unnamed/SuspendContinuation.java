/*
 * Continuation that keeps the saved locals and state label of SuspendOperation.execute across
 * suspensions; invokeSuspend stores the result and re-enters execute with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object stateTemp;
   public SuspendOperation receiver;
   public final SuspendOperation suspendFunction;
   public Object stateValue;
   public StateCursor stateCursor;
   public int label;
   public Object result;

   public SuspendContinuation(SuspendOperation function, ContinuationImpl completion) {
      super(completion);
      this.suspendFunction = function;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as resumed.
      this.label |= Integer.MIN_VALUE;
      // Resumption passes null and this object, which carries the saved label and fields back into
      // execute.
      return this.suspendFunction.execute(null, this);
   }
}
