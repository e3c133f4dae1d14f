/*
 * Callback interface with one method that receives a ResultData result.
 */
package norterio;

public interface ResultCallback10 {
  void onResult(ResultData result);
}
