// Stand-in for the LevelPlay adapter's custom adapter (a later issue): it keeps its pending ad.
package com.velvovik.adapters.ironsource.core;

import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;

public class c extends BaseAdAdapter {
    public d translator;

    public void setTranslator(d translator) {
        this.translator = translator;
    }
}
