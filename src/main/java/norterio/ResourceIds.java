package norterio;

public abstract class ResourceIds{
   /**
    * Holds one resource identifier in a static, non-final field.
    */
   public static int resourceId=2130969614;
}
