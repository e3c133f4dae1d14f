/*
 * Encoder that writes the six values of a Callback6 to a ValueWriter. Six static field
 * descriptors, each built from a decoded name plus a Builder3 property with levels 1 through 6,
 * label the values. encode casts its arguments and writes the first through sixth getter results
 * in that order, each paired with the descriptor of the same number. A shared INSTANCE is
 * provided, and IOException from the writer propagates.
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public final class EventEncoder2 implements Consumer
{
  /**
   * The level given to Builder3 matches the position of the getter this descriptor is paired with
   * in encode.
   */
  public static final FieldDescriptor descriptor1 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2I6"))
  
    .withProperty(new Builder3().setLevel(1).build()).build();
  public static final FieldDescriptor descriptor2 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2I1"))
    
    .withProperty(new Builder3().setLevel(2).build()).build();
  public static final FieldDescriptor descriptor3 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2Iy"))
    
    .withProperty(new Builder3().setLevel(3).build()).build();
  public static final FieldDescriptor descriptor4 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2In"))
    
    .withProperty(new Builder3().setLevel(4).build()).build();
  public static final FieldDescriptor descriptor5 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2IG"))
    
    .withProperty(new Builder3().setLevel(5).build()).build();
  public static final FieldDescriptor descriptor6 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2I7"))
    
    .withProperty(new Builder3().setLevel(6).build()).build();
  /**
   * Shared instance; the class holds no per-call state.
   */
  public static final EventEncoder2 INSTANCE = new EventEncoder2();
  
		  @Override
		  public final void encode(Object value, Object target)
		      throws IOException
		  {
		    Callback6 callback6 = (Callback6)value;
		    // Both arguments are cast without checks, so a value of another type fails with
		    // ClassCastException.
		    target = (ValueWriter)target;
		    ((ValueWriter)target).writeObject(descriptor1, callback6.getFirstValue());
		    ((ValueWriter)target).writeObject(descriptor2, callback6.getSecondValue());
		    ((ValueWriter)target).writeObject(descriptor3, callback6.getThirdValue());
		    ((ValueWriter)target).writeObject(descriptor4, callback6.getFourthValue());
		    ((ValueWriter)target).writeObject(descriptor5, callback6.getFifthValue());
		    ((ValueWriter)target).writeObject(descriptor6, callback6.getSixthValue());
		  }
}
