/*
 * Receives a request's outcome as a code, an update with data, or a response.
 */
package norterio;

import java.util.Set;

public interface RequestHandler {

  void handleCode(int code);

  void handleUpdate(Update update, Set data);

  void handleResponse(Response result);

}
