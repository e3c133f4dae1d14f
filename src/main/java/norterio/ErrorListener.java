/*
 * Callback contract that receives an error as a tag string and a message string.
 */
package norterio;

public interface ErrorListener
{

  void onError(String tag, String message);
}
