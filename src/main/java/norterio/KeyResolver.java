/*
 * Contract for looking up a string value by key, with a default value supplied by the caller.
 */
package norterio;

public interface KeyResolver
{

  String resolveValue(String key, String defaultValue);
}
