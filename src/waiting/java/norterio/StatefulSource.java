/*
 * Interface for a source that exposes a default and a current state, a count and a state listener.
 */
package norterio;

public interface StatefulSource extends ConfigView {
    SourceState getDefaultState();
    SourceState getState();
    void setListener(StateListener listener);
    int getCount();

}
