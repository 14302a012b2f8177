package com.velvovik.mediation.core;

/** A LoaderWork that must run on the main thread. */
public interface MainThreadLoader extends LoaderWork {
}
