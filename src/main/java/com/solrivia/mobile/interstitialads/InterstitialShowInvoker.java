/*
 * Action that, when invoked, runs one show-time handler of InterstitialAdBase$show$2 for its ad.
 * Selector 0 runs the closed handler, 1 the displayed handler, and any other value the window-lost
 * handler.
 */
package com.solrivia.mobile.interstitialads;

import unnamed.Action;

/**
 * Calls one of the show handlers of {@link InterstitialAdBase$show$2}, chosen by the selector.
 */
public final class InterstitialShowInvoker implements Action {
    public final int selector;
    public final InterstitialAdBase base;

    public InterstitialShowInvoker(final InterstitialAdBase base, final int selector) {
        this.selector = selector;
        this.base = base;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return InterstitialAdBase$show$2.reportClosedHandler(base);
            case 1: return InterstitialAdBase$show$2.reportDisplayedHandler(base);
            default: return InterstitialAdBase$show$2.windowLostHandler(base);
        }
    }
}
