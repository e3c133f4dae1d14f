/*
 * Groups seven public static int identifiers, one per named string, with consecutive values; none
 * is final, so any caller can reassign them.
 */
package norterio;

public abstract class StringIdHolder {
    public static int cancelButtonId = 2131951659;
    public static int confirmButtonId = 2131951660;
    public static int emptyTextId = 2131951661;
    public static int errorMessageId = 2131951662;
    public static int errorTitleId = 2131951663;
    public static int loadingTextId = 2131951664;
    public static int retryButtonId = 2131951665;
}
