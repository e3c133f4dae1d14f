/*
 * Binds a StreamParser to fixed attempts and delay values. resolve passes both straight to parse.
 * execute calls resolve and rethrows any IOException as an unchecked ParsingException built from
 * the message alone.
 */
package norterio;

import java.io.IOException;

public class BoundRequest implements Block, LoadableObject {

  public final int attempts;
  public final int delay;
  public final StreamParser source;

  public BoundRequest(int attempts, int delay, StreamParser source) {

    this.attempts = attempts;
    this.delay = delay;
    this.source = source;
  }

  @Override
  public Primitive execute() {

    try {

      return resolve();

    } catch (IOException e) {

      throw new ParsingException(e.getMessage());
    }
  }

  @Override
  public Primitive resolve() throws IOException {

    return source.parse(attempts, delay);
  }
}
