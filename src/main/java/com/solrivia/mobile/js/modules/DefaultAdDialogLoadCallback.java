/*
 * Two-argument callback bound to a dialog and an inner callback. invoke always casts the first
 * argument to int. Selector 0 then passes the second argument as an int to the button-click
 * handler, 1 passes it as a String to the web-view click handler, and any other value passes it as
 * a String to the web-view error handler.
 */
package com.solrivia.mobile.js.modules;

import unnamed.rh1;

/**
 * Two-argument callback that forwards to one of the {@link DefaultAdDialog$load$1} handlers,
 * chosen by the selector.
 */
public final class DefaultAdDialogLoadCallback implements rh1 {
    public final int selector;
    public final DefaultAdDialog dialog;
    public final rh1 callback;

    public DefaultAdDialogLoadCallback(final DefaultAdDialog dialog, final rh1 callback, final int selector) {
        this.selector = selector;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object parameterOne, final Object parameterTwo) {
        final int selectorLocal = selector;
        final int parameterOneInt = (int) parameterOne;
        switch (selectorLocal) {
            case 0: return DefaultAdDialog$load$1.onButtonClick(dialog, callback, parameterOneInt, (int) parameterTwo);
            case 1: return DefaultAdDialog$load$1.onWebViewClick(dialog, callback, parameterOneInt, (String) parameterTwo);
            default: return DefaultAdDialog$load$1.onWebViewError(dialog, callback, parameterOneInt, (String) parameterTwo);
        }
    }
}
