/*
 * Gives onEvent an empty body so subclasses need not override it.
 */
package unnamed;

public abstract class EventListenerBase implements EventListener2 {
    @Override
    public void onEvent(de5 de5, int parameter) {
    }
}
