// Stand-in for a Maticoo SDK internal campaign callback.
package com.zmaticoo.sdk.base.common.campaign.db;

public interface a {
    void a(Object result);
}
