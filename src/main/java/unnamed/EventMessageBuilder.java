package unnamed;

public final class EventMessageBuilder extends ProtoBuilder {
        public EventMessageBuilder(ProtoMessage defaultInstance) {
            super(defaultInstance);
        }
    }
