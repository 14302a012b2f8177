/*
 * Lite message holding a byte payload and an int flags field. A static default instance is
 * registered with LiteMessage when the class loads, and it backs parseFrom, newBuilder and
 * dispatch.
 */
package unnamed;

import java.util.Objects;

public final class PayloadMessage extends LiteMessage {
   public static final int VERSION = 0;
   private static final PayloadMessage DEFAULT_INSTANCE;
   private int flags;
   private ByteChunk payload;

   static {
      PayloadMessage instance = new PayloadMessage();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(PayloadMessage.class, instance);
   }

   public PayloadMessage() {
      // A new instance starts with ByteChunk.EMPTY, so getPayload returns an empty chunk rather
      // than null.
      this.payload = ByteChunk.EMPTY;
   }

   public static PayloadMessage parseFrom(ByteChunk data, ExtensionRegistry extensions) {
      return (PayloadMessage)LiteMessage.parsePartialFrom(DEFAULT_INSTANCE, data, extensions);
   }

   public static PayloadMessageBuilder newBuilder() {
      return (PayloadMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public final ByteChunk getPayload() {
      return this.payload;
   }

   public final void setPayload(ByteChunk payload) {
      // Null is rejected with NullPointerException, which keeps payload non-null through this
      // setter.
      Objects.requireNonNull(payload);
      this.payload = payload;
   }

   @Override
   public final Object dispatch(int method, LiteMessage parent) {
      int index = MethodOrdinals.ordinalOf(method);
      if (index == 2) {
         // Ordinal 2 returns the message info for the default instance. Ordinals other than 2, 3
         // and 4 return null.
         return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      } else if (index == 3) {
         return new PayloadMessage();
      } else if (index == 4) {
         return new PayloadMessageBuilder(DEFAULT_INSTANCE);
      } else {
         return null;
      }
   }

   public final int getFlags() {
      return this.flags;
   }
}
