package norterio;

/**
 * Exposes an active flag, a ControllerState and a Message2 configuration.
 */
public interface Controller2
{

	boolean isActive();

	ControllerState getState();

	Message2 getConfig();
}
