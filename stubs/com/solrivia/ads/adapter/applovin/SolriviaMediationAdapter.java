// Stand-in for the Solrivia MAX adapter (its file waits for its dispatchers, issue 14; delete this then):
// the init params that SolriviaAdapter.migrateToMediation hands it.
package com.solrivia.ads.adapter.applovin;

import com.solrivia.mobile.InitParams;

public class SolriviaMediationAdapter {
    public static volatile InitParams initParams;

    public static void setInitParams(InitParams initParams) {
        SolriviaMediationAdapter.initParams = initParams;
    }
}
