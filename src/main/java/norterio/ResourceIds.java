package norterio;

public abstract class ResourceIds{
   /**
    * Holds one resource identifier in a static, non-final field.
    */
   public static int resourceId=2130969614;

   /** The My IDs exceeded-limit step (res/xml/my_ids_nav_graph.xml). */
   public static int myids_exceed_limit_dialog = R.id.my_ids_exceed_limit;
}
