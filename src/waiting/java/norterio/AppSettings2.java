/*
 * Message type holding three string labels and an integer mode. A static block builds the one
 * default instance and registers it with MessageBase. dispatch then answers the message runtime's
 * numbered requests with that instance, a fresh object, a builder or the field layout.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class AppSettings2 extends MessageBase implements ConfigView {
  private static final AppSettings2 DEFAULT_INSTANCE;
  private int flags;
  private int mode;
  private String primaryLabel = NativeStringDecoder.decrypt("H26nj");
  /**
   * Field initializers run top to bottom, so secondaryLabel and tertiaryLabel both start out as
   * the same decoded string as primaryLabel.
   */
  private String secondaryLabel = primaryLabel;
  private String tertiaryLabel = secondaryLabel;
  
  static
  {
    AppSettings2 instance = new AppSettings2();
    DEFAULT_INSTANCE = instance;
    MessageBase.registerDefaultInstance(AppSettings2.class, instance);
  }
  
  
		static public AppSettings2 getDefaultInstance()
		{
				return DEFAULT_INSTANCE;
		}

  public static AppSettings2 newDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public final Object dispatch(int operation, Object input, Object extra)
  {
    // The operation code is shifted down by one. Then 0 returns Byte 1, 2 the message info, 3 a
    // new empty instance, 4 a builder and 5 the default instance; any other code returns null. For
    // example, operation 4 gives i = 3 and a new AppSettings2.
    int i = operation - 1;
    if (i != 0)
    {
      if (i != 2)
      {
        if (i != 3)
        {
          if (i != 4)
          {
            if (i != 5) {
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new ConfigBuilderImpl(null);
        }
        return new AppSettings2();
      }
      // Field layout handed to the message runtime.
      Object[] objects = new Object[6];
      objects[0] = NativeStringDecoder.decrypt("H26nd");
      objects[1] = NativeStringDecoder.decrypt("H26n2");
      objects[2] = Schema.VERIFIER;
      objects[3] = NativeStringDecoder.decrypt("H26nS");
      objects[4] = NativeStringDecoder.decrypt("H26nY");
      objects[5] = NativeStringDecoder.decrypt("H26n5");
      return MessageBase.newMessageInfo(DEFAULT_INSTANCE, NativeStringDecoder.decrypt("H26nr"), objects);
    }
    return Byte.valueOf((byte)1);
  }
  
  public final String getPrimaryLabel()
  {
    return primaryLabel;
  }

		     public final String getTertiaryLabel()
		     {
		         return tertiaryLabel;
		     }

  public final String getSecondaryLabel()
  {
    return secondaryLabel;
  }
  
  public final int getState()
  {
    int i = ModeResolver.resolve(mode);
    // A resolved value of 0 is reported as 1, so getState never returns 0.
    if (i == 0) {
      return 1;
    }
    return i;
  }
}
