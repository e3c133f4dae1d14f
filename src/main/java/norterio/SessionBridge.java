/*
 * Contract for a session that logs named events with Bundle parameters, sets and reads user
 * properties by name and category, accepts consent as a Bundle, and returns the current screen, a
 * timestamp and several identifier strings.
 */
package norterio;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface SessionBridge {

	void logEvent(String eventName, String screenClass, Bundle params);

	void setUserProperty(String name, String category, Bundle value);

	List getUserProperties(String name, String category);

	Map getUserPropertyMap(String name, String category, boolean includePersonal);

	void setConsent(Bundle consent);

	void clearConditionalProperty(String key);

	int getMaxUserProperties(String key);

	void setMinimumSessionDuration(String duration);

	String getCurrentScreen();

	long getTimestamp();

	String getGmpAppId();

	String getAppInstanceId();

	String getAppId();
}
