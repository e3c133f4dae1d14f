/*
 * Producer subtype that receives a Cancellable handle through onResult.
 */
package norterio;

public interface ResultCallback8 extends Producer {

    void onResult(Cancellable handle);

}
