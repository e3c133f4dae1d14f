/*
 * Four boolean queries describing an access outcome: granted, denied, authorized or restricted.
 */
package norterio;

public interface AccessStatus {

    boolean isGranted();

    boolean isDenied();

    boolean isAuthorized();

    boolean isRestricted();
}
