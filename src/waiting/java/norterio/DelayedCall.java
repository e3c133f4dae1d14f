/*
 * Callable that, on each call, makes sure the owner's connection is connected and then returns the
 * database query result for the stored name, path and tag.
 */
package norterio;

import java.util.concurrent.Callable;

public final class DelayedCall implements Callable {

  public final String name;
  public final String path;
  public final String tag;
  public final TaskHost owner;

  public DelayedCall(TaskHost owner, String name, String path, String tag) {
    this.name = name;
    this.path = path;
    this.tag = tag;
    this.owner = owner;
  }

  @Override
  public final Object call() {
    TaskHost.getConnection(owner).ensureConnected();
    return TaskHost.getConnection(owner).getDatabase().query(
      name, path, tag
    );
  }
}
