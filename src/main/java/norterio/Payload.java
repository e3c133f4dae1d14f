/*
 * Exposes a byte payload together with an integer version number.
 */
package norterio;

public interface Payload {
   byte[] getBytes();

   int getVersion();
}
