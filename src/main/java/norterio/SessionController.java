/*
 * Declares a controller with a change listener, an integer mode, a count and string resolution.
 */
package norterio;

public interface SessionController
{

    public interface ChangeListener
    {
        void onChanged(int from, int updated);
    }
    void setListener(ChangeListener listener);

    void setMode(int value);

    int getCount();

    String resolve(String value);
}
