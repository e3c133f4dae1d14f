/*
 * Callback contract that receives either a result object or an error.
 */
package norterio;

public interface ResultCallback3
{
		void onSuccess(Object result);

		void onError(Throwable error);
}
