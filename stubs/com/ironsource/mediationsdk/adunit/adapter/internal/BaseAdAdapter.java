// Stand-in for LevelPlay's base network adapter: LevelPlay asks it to load an ad of an instance and to show it.
package com.ironsource.mediationsdk.adunit.adapter.internal;

import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

public abstract class BaseAdAdapter {
    public abstract void loadAd(AdData adData, Context context, AdapterAdListener listener);

    public abstract void showAd(AdData adData, AdapterAdInteractionListener listener);
}
