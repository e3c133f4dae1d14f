/*
 * Declares a contract for objects that can report an integer number.
 */
package norterio;

public interface Numbered
{
    int getNumber();

}
