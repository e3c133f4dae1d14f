/*
 * Declares a callback that receives an item manager and an integer mode.
 */
package norterio;

public interface ItemCallback {
   void onItem(ItemManager manager, int mode);
}
