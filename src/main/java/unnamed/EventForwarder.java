/*
 * Adapts an event sink to a value consumer by passing each event's value straight through.
 */
package unnamed;

public final class EventForwarder implements EventSink {

    public final ValueConsumer consumer;

    public EventForwarder(ValueConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onEvent(EventRecord event) {
        this.consumer.accept(event.value);
    }
}
