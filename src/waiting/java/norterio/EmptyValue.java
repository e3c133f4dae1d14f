/*
 * Flag2 implementation with no members; every instance carries no state.
 */
package norterio;

public final class EmptyValue implements Flag2 {

}
