/*
 * Failure report carrying a message and a numeric type, parcelable through Parceler.
 */
package com.zaltefen.mimo.eservice.network;

import org.parceler.Parcel;

@Parcel
public class OnResultFailed {
    /**
     * Type codes run from 0 to 7; the constructor takes any int and does not check it against
     * these.
     */
    public static final int TYPE_INTERNET_UNAVAILABLE = 0;
    public static final int TYPE_BAD_JSON_RESPONSE = 1;
    public static final int TYPE_SESSION_EXPIRE = 2;
    public static final int TYPE_SERVER_UNAVAILABLE = 3;
    public static final int TYPE_BAD_HTTP_STATUS = 4;

    public static final int TYPE_INCORRECT_PARAMETER = 5;
    public static final int TYPE_RETROFIT_ERROR = 6;
    public static final int TYPE_UNKNOWN_ERROR = 7;
    /**
     * Package-private so the generated wrapper in this package reads and writes them directly.
     */
    int type;
    String message;

    /**
     * The parcel reader uses this no-argument constructor before filling the fields.
     */
    public OnResultFailed(){

    }

    public OnResultFailed(String message, int type) {
        this.message = message;
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public String getMessage() {
        return this.message;
    }


}
