/*
 * No-argument action bound to a dialog and a callback that runs one DefaultAdDialog$show$1
 * handler. Selector 0 runs the close handler and every other value runs the shown handler, passing
 * both stored references and returning the handler's result.
 */
package com.solrivia.mobile.js.modules;

import unnamed.Action;
import unnamed.rh1;

/**
 * Callback that forwards to one of the {@link DefaultAdDialog$show$1} handlers,
 * chosen by the selector.
 */
public final class DefaultAdDialogShowCallback implements Action {
    public final int selector;
    public final DefaultAdDialog dialog;
    public final rh1 callback;

    public DefaultAdDialogShowCallback(final DefaultAdDialog dialog, final rh1 callback, final int selector) {
        this.selector = selector;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        final int selectorLocal = selector;
        switch (selectorLocal) {
            case 0: return DefaultAdDialog$show$1.onDialogClose(dialog, callback);
            default: return DefaultAdDialog$show$1.onDialogShown(dialog, callback);
        }
    }
}
