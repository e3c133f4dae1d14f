/*
 * Interface that adds no members to BaseContract and only gives it another type name.
 */
package norterio;

public interface ExtendedContract extends BaseContract {}
