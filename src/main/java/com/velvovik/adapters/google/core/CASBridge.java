package com.velvovik.adapters.google.core;

/**
 * The mediation as a custom-event network inside AdMob. Its class keys the network extras that
 * carry cas_core_code, the code of the GoogleRequestTask it serves, and it names the responses it
 * served.
 */
public final class CASBridge {
}
