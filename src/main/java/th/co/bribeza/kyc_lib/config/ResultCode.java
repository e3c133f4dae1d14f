/*
 * Defines result codes in two forms. The first is twelve int constants, from OK (0) to
 * STID_E_NOT_SET_ENVIRONMENT (11). The second is twenty-one nested holder classes, each pairing a
 * message string with a code string, both taken from NativeStringDecoder.decrypt when that holder
 * initializes. Each holder has a private constructor and one INSTANCE whose getters return the
 * static fields, so X.code and X.INSTANCE.getCode() always give the same value.
 */
package th.co.bribeza.kyc_lib.config;

import app.strings.NativeStringDecoder;

public final class ResultCode {

    private ResultCode() {
    }

    /**
     * These ints are compile-time constants, so callers copy the numbers in when they compile;
     * renumbering one means recompiling every caller. They run 0 to 11 with no gaps or duplicates.
     */
    public static final int OK = 0;
    public static final int STID_E_TIMEOUT = 1;
    public static final int STID_E_FAIL = 2;
    public static final int STID_E_KEY_NOTFOUND = 3;
    public static final int STID_E_NETWORK = 4;
    public static final int STID_E_INVALID_REQUEST = 5;
    public static final int STID_E_SESSION_NOT_FOUND = 6;
    public static final int STID_E_SESSION_INVALID = 7;
    public static final int STID_E_PARTNER_NOT_FOUND = 8;
    public static final int STID_E_LICENSE_INVALID = 9;
    public static final int STID_E_UNAUTHORIZED = 10;
    public static final int STID_E_NOT_SET_ENVIRONMENT = 11;
    /**
     * ResultCode has only static members, so INSTANCE carries no state; it is the one object the
     * private constructor allows.
     */
    public static final ResultCode INSTANCE = new ResultCode();


    /**
     * Sets the pattern every nested class below repeats: static message and code, a private
     * constructor, a singleton INSTANCE, and two getters that read the statics.
     */
    public static final class OCR_FAIL {
        /**
         * INSTANCE is built before message and code are assigned. This works because the getters
         * read the fields on each call, not in the constructor, so they return the set values once
         * initialization finishes.
         */
        public static final OCR_FAIL INSTANCE = new OCR_FAIL();

        private OCR_FAIL() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        /**
         * These strings are not compile-time constants, so reading OCR_FAIL.message triggers this
         * holder's initialization and its decrypt calls. Other holders stay uninitialized until
         * they are touched.
         */
        public static final String message = NativeStringDecoder.decrypt("H3HE");
        public static final String code = NativeStringDecoder.decrypt("H3H6");
    }

    /**
     * LASERID_FAIL and LASERID_NOT_MATCH are separate holders, and nothing here links them; a
     * caller comparing codes must pick the one it means.
     */
    public static final class LASERID_FAIL {
        public static final LASERID_FAIL INSTANCE = new LASERID_FAIL();

        private LASERID_FAIL() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3h");
        public static final String code = NativeStringDecoder.decrypt("H3U");
    }

    public static final class LASERID_NOT_MATCH {
        public static final LASERID_NOT_MATCH INSTANCE = new LASERID_NOT_MATCH();

        private LASERID_NOT_MATCH() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3s");
        public static final String code = NativeStringDecoder.decrypt("H3j");
    }

    /**
     * getMessage and getCode return the same references as the static fields, with no copying or
     * formatting.
     */
    public static final class CLASSIFY_FAIL {
        public static final CLASSIFY_FAIL INSTANCE = new CLASSIFY_FAIL();

        private CLASSIFY_FAIL() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3Y");
        public static final String code = NativeStringDecoder.decrypt("H35");
    }

    /**
     * DOPA_FAIL and DOPA_SERVER_ERROR below each have their own message and code strings.
     */
    public static final class DOPA_FAIL {
        public static final DOPA_FAIL INSTANCE = new DOPA_FAIL();

        private DOPA_FAIL() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3H");
        public static final String code = NativeStringDecoder.decrypt("H3a");
    }

    /**
     * Initializes separately from DOPA_FAIL; loading one holder does not run the other's decrypt
     * calls.
     */
    public static final class DOPA_SERVER_ERROR {
        public static final DOPA_SERVER_ERROR INSTANCE = new DOPA_SERVER_ERROR();

        private DOPA_SERVER_ERROR() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3n");
        public static final String code = NativeStringDecoder.decrypt("H3G");
    }

    /**
     * Like every holder, it has no setter, so its message and code stay fixed after
     * initialization.
     */
    public static final class LIMIT_COMPARE_FACE_FAIL {
        public static final LIMIT_COMPARE_FACE_FAIL INSTANCE = new LIMIT_COMPARE_FACE_FAIL();

        private LIMIT_COMPARE_FACE_FAIL() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3Hq");
        public static final String code = NativeStringDecoder.decrypt("H3Hs");
    }

    /**
     * Same holder shape as the rest, with its own pair of decrypt keys.
     */
    public static final class LIMIT_MOBILE {
        public static final LIMIT_MOBILE INSTANCE = new LIMIT_MOBILE();

        private LIMIT_MOBILE() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3S");
        public static final String code = NativeStringDecoder.decrypt("H3r");
    }

    /**
     * The mixed-case holders No_call_center, No_permission and Call_failed follow the same pattern
     * as the upper-case ones.
     */
    public static final class No_call_center {
        public static final No_call_center INSTANCE = new No_call_center();

        private No_call_center() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3H1");
        public static final String code = NativeStringDecoder.decrypt("H3Hy");
    }

    /**
     * Its code is a string, so it is compared by value, not with ==.
     */
    public static final class No_permission {
        public static final No_permission INSTANCE = new No_permission();

        private No_permission() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3F");
        public static final String code = NativeStringDecoder.decrypt("H3v");
    }

    /**
     * Its getters also return the static fields directly.
     */
    public static final class Call_failed {
        public static final Call_failed INSTANCE = new Call_failed();

        private Call_failed() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3HH");
        public static final String code = NativeStringDecoder.decrypt("H3Ha");
    }

    /**
     * APPROVE, CANCEL and REJECT are holders too. Their codes are strings, not entries among the
     * int constants at the top of the class.
     */
    public static final class APPROVE {
        public static final APPROVE INSTANCE = new APPROVE();

        private APPROVE() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3N");
        public static final String code = NativeStringDecoder.decrypt("H3HX");
    }

    public static final class CANCEL {
        public static final CANCEL INSTANCE = new CANCEL();

        private CANCEL() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3M");
        public static final String code = NativeStringDecoder.decrypt("H3R");
    }

    /**
     * Separate from the INVALID holder further down despite the shared prefix; each reads its own
     * keys.
     */
    public static final class INVALID_ID_CARD_NUMBER {
        public static final INVALID_ID_CARD_NUMBER INSTANCE = new INVALID_ID_CARD_NUMBER();

        private INVALID_ID_CARD_NUMBER() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3H7");
        public static final String code = NativeStringDecoder.decrypt("H3Hp");
    }

    public static final class REJECT {
        public static final REJECT INSTANCE = new REJECT();

        private REJECT() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H37");
        public static final String code = NativeStringDecoder.decrypt("H3p");
    }

    /**
     * Its code is a string from this holder and has no link to the int STID_E_TIMEOUT (1) above.
     */
    public static final class SELFIE_TIMEOUT {
        public static final SELFIE_TIMEOUT INSTANCE = new SELFIE_TIMEOUT();

        private SELFIE_TIMEOUT() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3Z");
        public static final String code = NativeStringDecoder.decrypt("H3D");
    }

    /**
     * A general holder distinct from INVALID_ID_CARD_NUMBER; code that checks one will not match
     * the other.
     */
    public static final class INVALID {
        public static final INVALID INSTANCE = new INVALID();

        private INVALID() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3Hn");
        public static final String code = NativeStringDecoder.decrypt("H3HG");
    }

    /**
     * Follows the same message-and-code pattern as its neighbours.
     */
    public static final class Register_fail {
        public static final Register_fail INSTANCE = new Register_fail();

        private Register_fail() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3d");
        public static final String code = NativeStringDecoder.decrypt("H32");
    }

    /**
     * Its strings are set only when ZIP_FILE_FAILED is first used.
     */
    public static final class ZIP_FILE_FAILED {
        public static final ZIP_FILE_FAILED INSTANCE = new ZIP_FILE_FAILED();

        private ZIP_FILE_FAILED() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3HM");
        public static final String code = NativeStringDecoder.decrypt("H3HR");
    }

    /**
     * Initializes independently of the other holders, like each of them.
     */
    public static final class UPDATE_MOBILE_CONTACT_FAILED {
        public static final UPDATE_MOBILE_CONTACT_FAILED INSTANCE = new UPDATE_MOBILE_CONTACT_FAILED();

        private UPDATE_MOBILE_CONTACT_FAILED() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3Hu");
        public static final String code = NativeStringDecoder.decrypt("H3HL");
    }




    /**
     * The last holder. Nothing in this class maps an unrecognized int code to it, so any such
     * fallback is up to the caller.
     */
    public static final class UNKNOWN_CASE {
        public static final UNKNOWN_CASE INSTANCE = new UNKNOWN_CASE();

        private UNKNOWN_CASE() {
        }

        public final String getMessage() {
            return message;
        }

        public final String getCode() {
            return code;
        }

        public static final String message = NativeStringDecoder.decrypt("H3Hk");
        public static final String code = NativeStringDecoder.decrypt("H3Hf");
    }
}
