/*
 * Defines a message type with two integer fields, version and key size, built on ProtoMessage. The
 * static block creates one default instance and registers it for the class, and that instance is
 * the prototype for builders and parsing. dynamicMethod answers the base class's requests for new
 * instances and builders, message info, the default instance, a shared parser and a fixed
 * initialized flag. The Builder writes key size into its instance only after ensureMutable.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class KeyFormat extends ProtoMessage implements KeyFormatOrBuilder {
   public static final int VERSION_FIELD_NUMBER = 1;
   // Accessed by field name through the message info
   private int version_;
   public static final int KEY_SIZE_FIELD_NUMBER = 2;
   private int keySize_;
   private static final KeyFormat DEFAULT_INSTANCE;
   /**
    * Volatile, so the double-checked creation under GET_PARSER publishes a fully built parser to
    * other threads.
    */
   private static volatile ProtoParser PARSER;

    /**
     * Private; other code changes key size only through setKeySizeOf, which the Builder calls.
     */
    private void setKeySize(int keySize) {
      this.keySize_ = keySize;
   }

   public int getKeySize() {
      return this.keySize_;
   }

   public static KeyFormat defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setKeySizeOf(KeyFormat keyformat, int keysize) {
      keyformat.setKeySize(keysize);
   }

   public static KeyFormat.Builder newBuilder() {
      // Every builder is created from the default instance and cast to this class's Builder.
      return (KeyFormat.Builder)(DEFAULT_INSTANCE.createBuilderInstance());
   }

   public static KeyFormat parseFrom(Writer2 buf, Registry reg) throws ApiException2 {
      return (KeyFormat)ProtoMessage.parseFrom(DEFAULT_INSTANCE, buf, reg);
   }

     @Override
   public Message2 getDefaultInstanceForType() {
      return super.defaultInstanceForType();
   }

     @Override
   public Message2.Builder newBuilderForType() {
      return super.builderForType();
   }

     @Override
     public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
      byte initialized;
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new KeyFormat();
         case NEW_BUILDER:
            return new KeyFormat.Builder();
         case BUILD_MESSAGE_INFO:
            // The decoded field names and the info string describe this message's fields to
            // newMessageInfo and must stay in step with the declared fields.
            Object[] objects = new Object[]{NativeStringDecoder.decrypt("H2HR2"), NativeStringDecoder.decrypt("H2HRS")};
            String info = NativeStringDecoder.decrypt("H2HRr");
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            ProtoParser parser = PARSER;
            if (parser == null) {
                // The second read under the class lock makes sure only one DefaultParser is
                // created when several threads race here.
                synchronized (KeyFormat.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            // Reports the message as initialized no matter what it holds, and the matching SET
            // request changes nothing.
            initialized = 1;
            return initialized;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

    static {
      // Runs once at class load, before any builder or parser can ask for DEFAULT_INSTANCE.
      KeyFormat instance = new KeyFormat();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(KeyFormat.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends BuilderBase implements KeyFormatOrBuilder {
         public KeyFormat.Builder setKeySizeField(int keySize) {
         // ensureMutable runs before each write, so the builder never writes into an instance it
         // may not change.
         this.ensureMutable();
         KeyFormat.setKeySizeOf((KeyFormat)this.instance, keySize);
         return this;
      }

     @Override
      public Message2 getDefaultInstanceForType() {
         return super.instanceForType();
      }

     @Override
      public Object clone() {
         return super.cloneBuilder();
      }

     @Override
      public Message2 buildPartial() {
         return super.partialBuild();
      }

        public Builder() {
         // A new builder starts from the shared default instance.
         super(KeyFormat.defaultInstance());
      }

   }
}
