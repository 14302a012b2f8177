// Stand-in for an AppLovin SDK internal object; it keeps its flag.
package com.applovin.impl;

public class q4 {
    public boolean flag;

    public static void k(q4 target, boolean flag) {
        target.flag = flag;
    }
}
