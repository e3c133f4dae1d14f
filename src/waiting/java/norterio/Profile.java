/*
 * Describes a message with an enabled flag, a config, a locale and a label, and tracks which of
 * them are set through bits in zze: 1 enabled, 2 config, 4 locale, 8 label. The getters for config
 * and locale fall back to their default instances when unset. dynamicMethod maps a request number
 * to a new instance, a builder, schema info, the default instance or a lazily made parser. A
 * single default instance is created and registered when the class loads.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class Profile extends BaseMessage2 implements MessageOrBuilder {
   // the zz field names are resolved by name through the message schema
   private int zze;
   private ProfileConfig zzf;
   private ProfileLocale zzg;
   private boolean zzh;
   private String zzi = NativeStringDecoder.decrypt("H2tf");
   private static final Profile defaultInstance;
   private static volatile MessageParser parser;

   public final ProfileLocale getLocale() {
      ProfileLocale locale = this.zzg;
      if (locale == null) {
         locale = ProfileLocale.getDefaultInstance();
      }

      return locale;
   }

   public final boolean hasLocale() {
      return (this.zze & 4) != 0;
   }

   public final ProfileConfig getConfig() {
      ProfileConfig config = this.zzf;
      if (config == null) {
         config = ProfileConfig.getDefaultInstance();
      }

      return config;
   }

   public final boolean hasConfig() {
      return (this.zze & 2) != 0;
   }

   public final String getLabel() {
      return this.zzi;
   }

   private final void setLabelInternal(String value) {
      // getClass throws NullPointerException on a null value before the presence bit or the label
      // changes.
      value.getClass();
      this.zze |= 8;
      this.zzi = value;
   }

   public final boolean hasLabel() {
      return (this.zze & 8) != 0;
   }

   public final boolean isEnabled() {
      return this.zzh;
   }

   public final boolean hasEnabled() {
      return (this.zze & 1) != 0;
   }

   public static void setLabel(Profile profile, String value) {
      profile.setLabelInternal(value);
   }

   public static Profile getDefaultInstance() {
      return defaultInstance;
   }

   public static Profile defaultInstanceAlt() {
      return defaultInstance;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // The request number is translated through ModeOrdinalMap.ordinalMap, which is indexed from
      // 1, before a case is chosen.
      switch(ModeOrdinalMap.ordinalMap[method - 1]) {
      case 1:
         return new Profile();
      case 2:
         return new Builder((ModeOrdinalMap)null);
      case 3: {
         Object[] fields = new Object[]{NativeStringDecoder.decrypt("H2tu"), NativeStringDecoder.decrypt("H2tL"), NativeStringDecoder.decrypt("H2tE"), NativeStringDecoder.decrypt("H2t6"), NativeStringDecoder.decrypt("H2t1")};
         String info = NativeStringDecoder.decrypt("H2ty");
         return BaseMessage2.newMessageInfo(defaultInstance, info, fields);
      }
      case 4:
         return defaultInstance;
      case 5: {
         // Double-checked locking: the volatile field publishes the parser, and the second read
         // inside the lock keeps two threads from both creating one.
         MessageParser parser = Profile.parser;
         if (parser == null) {
            synchronized (Profile.class) {
               parser = Profile.parser;
               if (parser == null) {
                  parser = new BaseMessage2.DefaultParser(defaultInstance);
                  Profile.parser = parser;
               }
            }
         }

         return parser;
      }
      case 6:
         return (byte)1;
      case 7:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      // Runs at class load, so getDefaultInstance has a value once the class is initialized, and
      // the same instance is registered with BaseMessage2.
      defaultInstance = new Profile();
      BaseMessage2.registerDefaultInstance(Profile.class, defaultInstance);
   }

   public static final class Builder extends BaseMessage2.GeneratedBuilder implements MessageOrBuilder {
      public Builder() {
         super(Profile.getDefaultInstance());
      }

      public Builder(ModeOrdinalMap map) {
         this();
      }

      public final Builder setLabel(String value) {
         this.copyOnWrite();
         Profile.setLabel((Profile) this.instance, value);
         return this;
      }
   }
}
