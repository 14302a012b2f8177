/*
 * Provides the empty coroutine context as a singleton: it holds no elements, so get finds nothing,
 * fold returns its initial value, minusKey returns this, and plus returns the other context.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    /**
     * Deserialization hands back the shared INSTANCE instead of a fresh copy.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return obj;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key sh0) {
        // A null key still throws, even though no element could match.
        sh0.getClass();
        return null;
    }

    @Override
    public final int hashCode() {
        // A fixed hash of 0 fits a context with no elements to combine.
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key sh0) {
        sh0.getClass();
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        coroutineContext.getClass();
        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
