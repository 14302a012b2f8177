// Stand-in for an IronSource SDK internal object; it keeps its flag.
package com.ironsource;

public class j9 {
    public boolean flag;

    public static void b(j9 target, boolean flag) {
        target.flag = flag;
    }
}
