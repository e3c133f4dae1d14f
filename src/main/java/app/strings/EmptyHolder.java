/*
 * Declares a final class with no members.
 */
package app.strings;

public final class EmptyHolder {
}
