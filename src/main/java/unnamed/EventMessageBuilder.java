/*
 * Builder for EventMessage that only passes the given default instance to MessageBuilder.
 */
package unnamed;

public final class EventMessageBuilder extends MessageBuilder {
        public EventMessageBuilder(GeneratedMessage defaultInstance) {
            super(defaultInstance);
        }
    }
