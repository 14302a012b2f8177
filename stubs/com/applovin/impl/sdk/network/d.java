// Stand-in for an AppLovin SDK internal postback request (its URL).
package com.applovin.impl.sdk.network;

public class d {
    public String url;
}
