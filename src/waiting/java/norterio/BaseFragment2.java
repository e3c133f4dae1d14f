/*
 * Empty subclass of androidx.fragment.app.k that declares no members of its own.
 */
package norterio;

public class BaseFragment2 extends androidx.fragment.app.k {
}
