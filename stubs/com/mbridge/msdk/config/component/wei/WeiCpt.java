// Stand-in for an internal class of the mbridge SDK: only the members the project's code calls, doing nothing.
package com.mbridge.msdk.config.component.wei;

public class WeiCpt {
    public static Object i(com.mbridge.msdk.config.component.wei.WeiCpt p0, com.mbridge.msdk.config.component.wei.model.a p1, com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView p2, com.mbridge.msdk.config.component.base.b p3) {
        return null;
    }
}
