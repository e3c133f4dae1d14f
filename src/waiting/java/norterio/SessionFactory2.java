/*
 * Creates a Session for a given EvaluationRequest.
 */
package norterio;

public interface SessionFactory2 {

  public Session createSession(EvaluationRequest evalRequest);
}
