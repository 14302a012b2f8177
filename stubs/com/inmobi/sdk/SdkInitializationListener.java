// Stand-in for the InMobi SDK: told when initialization ends.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    /** error is null on success. */
    void onInitializationComplete(Error error);
}
