// Stand-in for a Mintegral SDK internal system helper; it keeps its flag.
package com.mbridge.msdk.system;

public class a {
    public boolean flag;

    public static void c(a helper, boolean flag) {
        helper.flag = flag;
    }
}
