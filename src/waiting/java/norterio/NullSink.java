/*
 * Final Sink implementation that declares no members of its own.
 */
package norterio;

public final class NullSink implements Sink {
  
}
