// Stand-in for LevelPlay's adapter show listener: what a network adapter reports of its shown ad.
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

public interface AdapterAdInteractionListener {
    void onAdOpened();

    void onAdClicked();

    void onAdRewarded();

    void onAdClosed();

    void onAdShowFailed(int code, String message);
}
