/*
 * Message type with a long and an int field; its default instance is created and registered with
 * the base class once, when the class loads.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase {
   private static final ProtoMessage DEFAULT_INSTANCE;
   // Fields are accessed reflectively through the message schema.
   private long longValue_;
   private int intValue_;

   static {
      ProtoMessage instance = new ProtoMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase message) {
      // Ordinal 2 yields message info built on the default instance, 3 a new empty message, 4 a
      // builder from the default instance, and anything else null.
      int ordinal = MethodOrdinals.ordinalOf(method);
      if (ordinal != 2) {
         if (ordinal != 3) {
            if (ordinal != 4) {
               return null;
            } else {
               return new MessageBuilder(DEFAULT_INSTANCE);
            }
         } else {
            message = new ProtoMessage();
            return message;
         }
      } else {
         Object[] objects = new Object[]{"", ""};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
   }
}
