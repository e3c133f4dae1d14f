/*
 * Single abstract method maps an Object element to an Object result, letting callers propagate
 * checked I/O failures.
 */
package norterio;

import java.io.IOException;

/**
 * 能够抛出 IOException 的函数接口
 */
public interface ThrowingFunction {
    Object apply(Object elem) throws IOException;
}
