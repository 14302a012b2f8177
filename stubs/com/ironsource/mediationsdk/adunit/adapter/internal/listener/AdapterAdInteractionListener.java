// Stand-in for LevelPlay's adapter show listener.
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

public interface AdapterAdInteractionListener {
    void onAdShowFailed(int code, String message);
}
