// Stand-in for an internal class of the mbridge SDK: only the members the project's code calls, doing nothing.
package com.mbridge.msdk.config.component.load;

public class LoadCpt {
    public static void h(com.mbridge.msdk.config.component.load.LoadCpt p0, String p1, com.mbridge.msdk.config.component.load.model.a p2, com.mbridge.msdk.config.component.base.b p3) {
    }
}
