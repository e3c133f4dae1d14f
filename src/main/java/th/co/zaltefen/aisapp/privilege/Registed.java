/*
 * Eagerly created single instance that holds a mutable public regis flag, false at start.
 */
package th.co.zaltefen.aisapp.privilege;

public class Registed {

    private static Registed ourInstance = new Registed();
    public boolean regis = false;

    public static Registed getInstance() {
        return ourInstance;
    }

    private Registed() {
    }
}
