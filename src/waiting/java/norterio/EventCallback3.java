/*
 * Declares a single callback that receives an event name and its payload.
 */
package norterio;

public interface EventCallback3
{
	void onEvent(String name, EventPayload payload);
}
