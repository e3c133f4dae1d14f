/*
 * EndIconHandler subclass that only forwards the layout to the superclass constructor.
 */
package norterio;

public class ReferenceEditText extends EndIconHandler {
    public ReferenceEditText(com.google.android.material.textfield.a layout) {
        super(layout);
    }
}
