/*
 * Declares an empty abstract base type with no members for models to extend.
 */
package norterio;

public abstract class BaseModel {}
