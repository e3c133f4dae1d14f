/*
 * Holds a chain of variable scopes for an evaluator. Each scope keeps its own name-to-value map
 * plus a set of names frozen as read-only, and links to a parent. Reads walk outward through the
 * parents. Writes go to one scope only. Statement lists and expressions are evaluated by the
 * shared Evaluator against this scope.
 */
package norterio;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.strings.NativeStringDecoder;

public final class Environment2 {
    public Map values = new HashMap<>();
    public Map readOnly = new HashMap<>();
    public final Environment2 parent;
    public Evaluator evaluator;

    public Environment2(Environment2 parent, Evaluator evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    /**
     * Searches this scope, then each parent in turn, so an inner definition shadows an outer one;
     * a name defined nowhere throws IllegalArgumentException.
     */
    public final EmptyResult lookup(String name) {
        Environment2 scope = this;
        do {
            if (scope.values.containsKey(name)) {
                return (EmptyResult) scope.values.get(name);
            }
            scope = scope.parent;
        } while (scope != null);
        throw new IllegalArgumentException(String.format(NativeStringDecoder.decrypt("H2Lyn"), name));
    }

    /**
     * Runs the statements in index order and returns the last result, stopping early when a result
     * is an ExpressionWrapper so that it reaches the caller untouched; an empty array yields
     * EmptyResult.EMPTY.
     */
    public final EmptyResult assign(ScriptArray statements) {
        EmptyResult result = EmptyResult.EMPTY;
        Iterator indexIterator = statements.indexIterator();
        while (indexIterator.hasNext()) {
            result = evaluator.evaluate(this, statements.get(((Integer) indexIterator.next()).intValue()));
            if (result instanceof ExpressionWrapper) {
                break;
            }
        }
        return result;
    }

    public final EmptyResult lookup(EmptyResult expression) {
        return evaluator.evaluate(this, expression);
    }

    /**
     * The child shares this scope's evaluator and sees its names through the parent link.
     */
    public final Environment2 newChild() {
        return new Environment2(this, evaluator);
    }

    /**
     * A write to a name marked read-only in this scope is silently ignored; a null value deletes
     * the local entry instead of storing null.
     */
    public final void assign(String name, EmptyResult value) {
        if (!readOnly.containsKey(name)) {
            if (value == null) {
                values.remove(name);
                return;
            }
            values.put(name, value);
        }
    }

    /**
     * Defines the name and then freezes it. If the name was already frozen, the value is not
     * replaced, but the freeze still holds.
     */
    public final void lookup(String name, EmptyResult value) {
        assign(name, value);
        readOnly.put(name, Boolean.valueOf(true));
    }

    /**
     * True when the name is defined in this scope or any ancestor, by the same walk lookup uses.
     */
    public final boolean readOnly(String name) {
        Environment2 environment2 = this;
        do {
            if (environment2.values.containsKey(name)) {
                return true;
            }
            environment2 = environment2.parent;
        } while (environment2 != null);
        return false;
    }

    // Updates the value in the nearest scope that already defines the name, else in this one.
    public final void reassign(String name, EmptyResult value) {
        Environment2 scope;
        for (scope = this; !scope.values.containsKey(name); scope = scope.parent) {
            Environment2 parentScope = scope.parent;
            if (parentScope == null || !parentScope.readOnly(name)) {
                break;
            }
        }
        // Read-only names are checked only in the chosen scope, and null again means removal.
        if (!scope.readOnly.containsKey(name)) {
            if (value == null) {
                scope.values.remove(name);
                return;
            }
            scope.values.put(name, value);
        }
    }
}
