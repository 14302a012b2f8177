/*
 * Immutable StateHolder that only carries the StateContext given at construction and always
 * reports itself as not active.
 */
package unnamed;

public final class ContextHolder implements StateHolder {
   public final StateContext context;

   public ContextHolder(StateContext context) {
      this.context = context;
   }

   @Override
   public final StateContext getContext() {
      return this.context;
   }

   @Override
   public final boolean isActive() {
      return false;
   }
}
