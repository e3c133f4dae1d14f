/*
 * Sets up an evaluator with a ValueResolver, a root environment, a child environment and a
 * CallableRegistry, then runs statements in sequence. The constructor binds a HandlerFunction over
 * the registry, registers FunctionValue's constructor, and binds a zero NumberValue in the root
 * environment. evaluate runs each statement, verifies the root environment after it, and resolves
 * lazy or deferred results against the given environment. Only the last result is returned, and
 * with no statements the shared EMPTY result comes back.
 */
package norterio;

import java.util.concurrent.Callable;

import app.strings.NativeStringDecoder;

public final class Interpreter {
    public final Environment2 childContext;
    public final CallableRegistry handlers;
    public final Environment2 rootContext;
    public final ValueResolver registry;

    public Interpreter() {
        ValueResolver resolver = new ValueResolver();
        registry = resolver;
        Environment2 globals = new Environment2(null, resolver);
        rootContext = globals;
        this.childContext = globals.newChild();
        this.handlers = new CallableRegistry();

        HandlerFunction handlerFunction = new HandlerFunction(this.handlers);
        this.rootContext.assign(NativeStringDecoder.decrypt("H2af3"), handlerFunction);
        this.handlers.register(NativeStringDecoder.decrypt("H2afc"), FunctionValue::new);
        NumberValue zero = new NumberValue(0.0);
        this.rootContext.assign(NativeStringDecoder.decrypt("H2afF"), zero);

    }

    public final EmptyResult evaluate(Environment2 environment, Statement... statements) {
        EmptyResult result = EmptyResult.EMPTY;
        for(Statement statement : statements) {
            result = StatementEvaluator.evaluate(statement);
            EnvironmentChecks.verify(rootContext);
            if(result instanceof LazyValue || result instanceof DeferredValue) {
                result = registry.resolve(environment, result);
            }
        }
        return result;
    }

    public final void registerFunction(String name, Callable callable) {
        this.handlers.register(name, callable);
    }
}
