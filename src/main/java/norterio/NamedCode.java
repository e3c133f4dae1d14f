/*
 * Immutable pairing of an int code with a name, both fixed at construction.
 */
package norterio;

public class NamedCode {

    public final int code;
    public final String name;

    public NamedCode(final int code, final String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
