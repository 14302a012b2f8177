/*
 * Passes interaction events to the inherited delegate as an EventHandler, and calls
 * ensureInitialized first on every forward.
 */
package unnamed;

public final class InteractionWrapper extends ServiceComponent {
   public InteractionWrapper(ComponentHost host) {
      super(host);
   }

   public final void forwardEvent(InteractionEvent event) {
      this.ensureInitialized();
      ((EventHandler)this.delegate).handleEvent(event);
   }
}
