/*
 * Declares an empty abstract subtype of AbstractRecord that adds no members.
 */
package norterio;

public abstract class BaseRecord2 extends AbstractRecord {
}
