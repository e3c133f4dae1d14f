package norterio;

/**
 * A unit of work that can be run.
 */
public interface Task {

  /**
   * Run the action implemented by this task.
   */
  void run();
}
