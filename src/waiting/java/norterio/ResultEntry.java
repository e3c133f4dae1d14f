package norterio;

import java.util.Map;

/**
 * An abstract Map.Entry that also exposes a ResultRecord through getResult.
 */
public abstract class ResultEntry implements Map.Entry {

    public abstract ResultRecord getResult();
}
