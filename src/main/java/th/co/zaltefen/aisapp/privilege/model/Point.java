/*
 * Keeps one process-wide point value in a static field shared by all callers, starting at
 * NO_REGISTER.
 */
package th.co.zaltefen.aisapp.privilege.model;

public class Point {

    public static String NO_REGISTER = "noRegister";
    private static String value = Point.NO_REGISTER;

    public static boolean isRegistered() {
        // A null value counts as registered.
        return !"noRegister".equals(value);
    }

    public static String getValue() {
        return value;
    }

    public static void setValue(String value) {
        Point.value = value;
    }

}
