package com.velvovik.internal.services;

/** The consent dialog on screen; null when none is shown. */
public final class DialogState {
    public volatile Object current;
}
