/*
 * Message class with an int, a string label and a repeated list, read through getLabel and
 * getItemsList. dynamicMethod dispatches on a method code to create an instance or a builder,
 * describe the fields, return the shared default instance, or lazily build a parser. The static
 * initializer creates the default instance and registers it with BaseMessage2 when the class is
 * initialized.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

public final class PayloadMessage2 extends BaseMessage2 implements LiteMessageOrBuilder {
   private int zze;
   private String zzf = NativeStringDecoder.decrypt("H2EoQ");
   private RepeatedFieldList zzg;
   private static final PayloadMessage2 DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;

   public static PayloadMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final String getLabel() {
      return this.zzf;
   }

   public final List getItemsList() {
      return this.zzg;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // method is 1-based, and the MethodSwitchMap table turns it into the case number, so which
      // case runs depends on that table.
      switch(MethodSwitchMap.map[method - 1]) {
      case 1:
         return new PayloadMessage2();
      case 2:
         return new PayloadMessage2.Builder(null);
      case 3:
         // Field description: three decoded strings plus PayloadItem.class, passed with a decoded
         // info string and the default instance.
         Object[] objects = new Object[]{NativeStringDecoder.decrypt("H2EoV"), NativeStringDecoder.decrypt("H2Eo8"), NativeStringDecoder.decrypt("H2EoJ"), PayloadItem.class};
         String info = NativeStringDecoder.decrypt("H2Eoz");
         return BaseMessage2.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 4:
         return DEFAULT_INSTANCE;
      case 5:
         // Lazily create the parser with double-checked locking.
         MessageParser parser = PARSER;
         if(parser == null) {
            synchronized(PayloadMessage2.class) {
               // PARSER is read again under the class lock so that two threads cannot both create
               // and publish a parser; because the field is volatile, the published parser is
               // visible to other threads.
               parser = PARSER;
               if(parser == null) {
                  parser = new BaseMessage2.DefaultInstanceBuilder(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      case 6:
         return (byte)1;
      case 7:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public PayloadMessage2() {
      // A fresh instance starts with an empty repeated list rather than null.
      this.zzg = emptyProtobufList();
   }

   static {
      // Assigns DEFAULT_INSTANCE during class initialization, so getDefaultInstance, case 4 and
      // the Builder all see the same object.
      BaseMessage2.registerDefaultInstance(PayloadMessage2.class, DEFAULT_INSTANCE = new PayloadMessage2());
   }

   public static final class Builder extends BaseMessage2.GeneratedBuilder implements LiteMessageOrBuilder {
      public Builder() {
         super(PayloadMessage2.getDefaultInstance());
      }

      /**
       * The argument is ignored; case 2 passes null to reach this constructor.
       */
      public Builder(MethodSwitchMap marker) {
         this();
      }
   }
}
