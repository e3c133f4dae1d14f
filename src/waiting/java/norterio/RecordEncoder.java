/*
 * Encodes a SessionSnapshot as a message of ten numbered fields. The static block builds FIELD_1
 * to FIELD_10 with Builder3 options at levels 1 to 10, and encode writes them in that order
 * through the destination ValueWriter. Only the first five carry snapshot data; the last five are
 * always passed null.
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public final class RecordEncoder implements Consumer {
   public static final RecordEncoder INSTANCE = new RecordEncoder();

   public static final FieldDescriptor FIELD_1;
   public static final FieldDescriptor FIELD_2;
   public static final FieldDescriptor FIELD_3;
   public static final FieldDescriptor FIELD_4;
   public static final FieldDescriptor FIELD_5;
   public static final FieldDescriptor FIELD_6;
   public static final FieldDescriptor FIELD_7;
   public static final FieldDescriptor FIELD_8;
   public static final FieldDescriptor FIELD_9;
   public static final FieldDescriptor FIELD_10;

   static {
      // Each descriptor gets a decoded name and a Builder3 option whose level matches its suffix.
      // The same pattern repeats for all ten, so adding a field means adding its own builder,
      // level and constant.
      FieldDescriptor.Builder builder1 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2EDu"));
      Builder3 tag1 = new Builder3();
      tag1.setLevel(1);
      FIELD_1 = builder1.withOptions(tag1.build()).build();
      FieldDescriptor.Builder builder2 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2EDL"));
      Builder3 tag2 = new Builder3();
      tag2.setLevel(2);
      FIELD_2 = builder2.withOptions(tag2.build()).build();
      FieldDescriptor.Builder builder3 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2EDE"));
      Builder3 tag3 = new Builder3();
      tag3.setLevel(3);
      FIELD_3 = builder3.withOptions(tag3.build()).build();
      FieldDescriptor.Builder builder4 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2ED6"));
      Builder3 tag4 = new Builder3();
      tag4.setLevel(4);
      FIELD_4 = builder4.withOptions(tag4.build()).build();
      FieldDescriptor.Builder builder5 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2ED1"));
      Builder3 tag5 = new Builder3();
      tag5.setLevel(5);
      FIELD_5 = builder5.withOptions(tag5.build()).build();
      FieldDescriptor.Builder builder6 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2EDy"));
      Builder3 tag6 = new Builder3();
      tag6.setLevel(6);
      FIELD_6 = builder6.withOptions(tag6.build()).build();
      FieldDescriptor.Builder builder7 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2EDn"));
      Builder3 tag7 = new Builder3();
      tag7.setLevel(7);
      FIELD_7 = builder7.withOptions(tag7.build()).build();
      FieldDescriptor.Builder builder8 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2EDG"));
      Builder3 tag8 = new Builder3();
      tag8.setLevel(8);
      FIELD_8 = builder8.withOptions(tag8.build()).build();
      FieldDescriptor.Builder builder9 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2ED7"));
      Builder3 tag9 = new Builder3();
      tag9.setLevel(9);
      FIELD_9 = builder9.withOptions(tag9.build()).build();
      FieldDescriptor.Builder builder10 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2EDp"));
      Builder3 tag10 = new Builder3();
      tag10.setLevel(10);
      FIELD_10 = builder10.withOptions(tag10.build()).build();
   }

   @Override
   public final void encode(Object obj, Object destination) throws IOException {
      // These casts throw ClassCastException if obj is not a SessionSnapshot or destination is not
      // a ValueWriter.
      SessionSnapshot snapshot = (SessionSnapshot)obj;
      ValueWriter writer = (ValueWriter)destination;
      // When the destination is a ProtoWriter, writeObject ignores defaults, so a getter that
      // returns null, zero, empty text or false leaves no bytes for its field.
      writer.writeObject(FIELD_1, snapshot.getTimestamp());
      writer.writeObject(FIELD_2, snapshot.getConfig());
      writer.writeObject(FIELD_3, snapshot.isSecure());
      writer.writeObject(FIELD_4, snapshot.isCached());
      writer.writeObject(FIELD_5, snapshot.isActive());
      // ProtoWriter.writeField returns on null before looking up the field number, so with that
      // writer fields 6 to 10 add no bytes and their descriptors are never consulted.
      writer.writeObject(FIELD_6, null);
      writer.writeObject(FIELD_7, null);
      writer.writeObject(FIELD_8, null);
      writer.writeObject(FIELD_9, null);
      writer.writeObject(FIELD_10, null);
   }
}
