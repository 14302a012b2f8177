/*
 * Async step in an ad future chain, chosen by kind. Kind 0 chains a FutureStep on the default
 * executor. Kind 1 fails with an AdRequestException when the value is null. Every other kind
 * returns the future unchanged.
 */
package unnamed;

public final class RequiredValueGetter implements AsyncAdFunction {
   public final int kind;
   public final AdFuture future;

   public RequiredValueGetter(int kind, AdFuture future) {
      this.kind = kind;
      this.future = future;
   }

   @Override
   public final AdFuture apply(Object value) {
      switch (this.kind) {
         case 0:
            return AdFutures.transformAsync(this.future, new FutureStep(1, this, value), Schedulers.defaultExecutor);
         case 1:
            return value != null ? this.future : AdFutures.failedFuture(new AdRequestException(1, "Retrieve required value in native ad response failed."));
         default:
            return this.future;
      }
   }
}
