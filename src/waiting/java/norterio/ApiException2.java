/*
 * An IOException that adds a handled flag and an optional zp3 status. Static factories each build
 * a new instance with its own decoded message, and createNestedFailure builds the SpecialFailure
 * subtype so callers can catch it on its own. A second constructor wraps another IOException,
 * keeping its message.
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public class ApiException2 extends IOException {
    private static final long serialVersionUID = -1616151763072450476L;
    
    /**
     * Each call returns a new object, so marking one result handled or giving it a status does not
     * affect another.
     */
    public static ApiException2 createFailureB() { return new ApiException2(NativeStringDecoder.decrypt("H2OW")); }
    public static ApiException2 createFailureC() { return new ApiException2(NativeStringDecoder.decrypt("H2O4")); }
    public static ApiException2 createFailureD() { return new ApiException2(NativeStringDecoder.decrypt("H2Ox")); }
    public static ApiException2 createFailureF() { return new ApiException2(NativeStringDecoder.decrypt("H2OU")); }
    public static ApiException2 createFailureG() { return new ApiException2(NativeStringDecoder.decrypt("H2ON")); }
    public static ApiException2 createFailureH() { return new ApiException2(NativeStringDecoder.decrypt("H2CX")); }
    public static ApiException2 createFailureI() { return new ApiException2(NativeStringDecoder.decrypt("H2CH")); }
    public static ApiException2 createFailureL() { return new ApiException2(NativeStringDecoder.decrypt("H2Ca")); }
    public static ApiException2 createFailureM() { return new ApiException2(NativeStringDecoder.decrypt("H2Ck")); }

    /**
     * SpecialFailure extends ApiException2, so a catch for ApiException2 also takes this one.
     */
    public static ApiException2.SpecialFailure createNestedFailure() { return new ApiException2.SpecialFailure(NativeStringDecoder.decrypt("H2Oh")); }
    
	
	public static class SpecialFailure extends ApiException2 {

        private static final long serialVersionUID = 3283890091615336259L;

        public SpecialFailure(String detailMessage) {
			super(detailMessage);
		}
	}
	
	
	/* whether this exception has been marked as handled */
	public boolean handled;
	
	/** status attached via {@link #withStatus} */
	public zp3 status = null;
	
	public ApiException2(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * Starts false because the field has no initializer; markHandled sets it, and nothing in this
	 * class clears it.
	 */
	public boolean isHandled() { return handled; }
	public void markHandled() { this.handled = true; }
	
	/**
	 * Returns this, so a status can be attached inline, e.g. throw createFailureB().withStatus(s);
	 * a second call replaces the earlier status.
	 */
	public ApiException2 withStatus(zp3 status) { this.status = status; return this;}
	
	/**
	 * Copies the wrapped exception's message and keeps that exception as the cause, so its stack
	 * trace stays reachable.
	 */
	public ApiException2(IOException parent) {
		super(parent.getMessage(), parent);
	}
}
