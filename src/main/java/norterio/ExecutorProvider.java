/*
 * Contract for creating an ExecutorService from two int arguments, core and max.
 */
package norterio;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {

	ExecutorService newExecutor(int core, int max);
}
