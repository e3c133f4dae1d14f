/*
 * Defines creating a Result from one request or several format providers.
 */
package norterio;

public interface RequestFactory {
  Result createCall(CallRequest request);
  
  Result createBatchCall(FormatProvider... providers);
}
