/*
 * Abstract destination for a range of bytes taken from an array.
 */
package norterio;

public abstract class ByteSink
{
  public abstract void write(byte[] buffer, int offset, int length);
}
