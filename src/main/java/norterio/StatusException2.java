/*
 * Checked exception that carries an integer code with its cause, readable through the public field
 * or getCode.
 */
package norterio;

public class StatusException2 extends Exception {
    public final int code;

    public StatusException2(int code, Throwable cause){
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
