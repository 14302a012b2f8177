/*
 * Message type with one shared default instance, registered with GeneratedMessage when the class
 * loads, from which builders are created. The static setters write fields directly, and dispatch
 * answers numbered requests with the schema, a new instance, a builder or the default instance.
 */
package unnamed;

public final class EventMessage extends GeneratedMessage {
    private static final EventMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zzd;
    private int zzh;
    private long zzg;
    private int zze = 0;
    private Object zzf;

    public static EventMessageBuilder newBuilder() {
        return (EventMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setValue(EventMessage eventMessage, EventPayload23 payload) {
        eventMessage.zzf = payload;
        // The payload and the value 38 in zze are set together in one call.
        eventMessage.zze = 38;
    }

    public static void setTimestamp(EventMessage eventMessage, long timestamp) {
        // Bit 0 of zzd is set before the value is stored, so zzd 0 becomes 1, and repeating the
        // call leaves it at 1.
        eventMessage.zzd |= 1;
        eventMessage.zzg = timestamp;
    }

    @Override
    public final Object dispatch(int method) {
        // Cases are shifted down by one: method 1 returns the byte 1, 3 the schema, 4 a new empty
        // message, 5 a builder, 6 the default instance; any other value, including 2, reaches
        // throw null and raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", EventPayload01.class, "", EventPayload02.class, EventPayload03.class, EventPayload04.class, EventPayload05.class, EventPayload06.class, EventPayload07.class, EventPayload08.class, EventPayload09.class, EventPayload10.class, EventPayload11.class, EventPayload12.class, EventPayload13.class, EventPayload14.class, "", EventPayload15.class, EventPayload16.class, EventPayload17.class, EventPayload18.class, EventPayload19.class, EventPayload20.class, EventPayload21.class, EventPayload22.class, EventPayload23.class});
            case 3:
                return new EventMessage();
            case 4:
                return new EventMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        EventMessage eventMessage = new EventMessage();
        DEFAULT_INSTANCE = eventMessage;
        GeneratedMessage.registerDefaultInstance(EventMessage.class, eventMessage);
    }
}
