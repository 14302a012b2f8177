/*
 * Lite message with a config submessage and two ints, count and limit. A static default instance
 * is registered with LiteMessage when the class loads. parseFrom and newBuilder both start from
 * that instance, and dispatch answers the runtime's per-ordinal requests for message info, a new
 * instance or a builder.
 */
package unnamed;

public final class ConfigMessage2 extends LiteMessage {
   private static final ConfigMessage2 DEFAULT_INSTANCE;
   private int bitField0;
   private ConfigParams config;
   private int count;
   private int limit;

   static {
      ConfigMessage2 instance = new ConfigMessage2();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(ConfigMessage2.class, instance);
   }

   public ConfigMessage2() {
   }

   public static ConfigMessage2 parseFrom(ByteChunk data, ExtensionRegistry extensions) {
      return (ConfigMessage2)LiteMessage.parsePartialFrom(DEFAULT_INSTANCE, data, extensions);
   }

   public static ConfigMessage2Builder newBuilder() {
      return (ConfigMessage2Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ConfigMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final int getCount() {
      return this.count;
   }

   public final int getLimit() {
      return this.limit;
   }

   public final void setConfig(ConfigParams config) {
      this.config = config;
      // Bit 0 of bitField0 records that config was set explicitly; setCount sets no bit.
      this.bitField0 |= 1;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   @Override
   public final Object dispatch(int method, LiteMessage parent) {
      int index = MethodOrdinals.ordinalOf(method);
      if (index == 2) {
         // Ordinal 2 returns the message info built over the default instance. Ordinals other than
         // 2, 3 and 4 return null.
         return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
      } else if (index == 3) {
         return new ConfigMessage2();
      } else if (index == 4) {
         return new ConfigMessage2Builder(DEFAULT_INSTANCE);
      } else {
         return null;
      }
   }

   public final ConfigParams getConfig() {
      ConfigParams config = this.config;
      // An unset config reads as ConfigParams' default instance rather than null, so callers need
      // no null check.
      if (config == null) {
         config = ConfigParams.getDefaultInstance();
      }

      return config;
   }
}
