/*
 * Abstract getters for a rule, boxed start and end times, duration, label and key.
 */
package norterio;

public abstract class RuleConfig {

    public abstract Rule getRule();

    public abstract Float getStartTime();

    public abstract Float getEndTime();

    public abstract Long getDuration();

    public abstract String getLabel();

    public abstract String getKey();
}
