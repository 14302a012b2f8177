/*
 * A Provider whose get() asks the wrapped ContextProvider for a Context on each call and wraps it
 * in a new ContextComponent.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ContextSupplier implements Provider {
    public final Provider contextProvider;

    public ContextSupplier(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The field is typed as Provider but is cast back to ContextProvider, so only the
        // constructor's argument type keeps this cast valid.
        Context context = ((ContextProvider) contextProvider).getContext();
        return new ContextComponent(context, 0);
    }
}
