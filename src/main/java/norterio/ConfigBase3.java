/*
 * Declares an empty abstract base type with no members of its own.
 */
package norterio;

public abstract class ConfigBase3 {}
