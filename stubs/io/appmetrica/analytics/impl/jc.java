// Stand-in for an AppMetrica SDK internal object; it keeps its flag.
package io.appmetrica.analytics.impl;

public class jc {
    public boolean flag;

    public static void a(jc target, boolean flag) {
        target.flag = flag;
    }
}
