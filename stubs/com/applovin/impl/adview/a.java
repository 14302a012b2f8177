// Stand-in for an AppLovin SDK internal ad view controller; it keeps what it is told.
package com.applovin.impl.adview;

public class a {
    public boolean flag;
    public String lastKey;
    public String lastValue;

    public static void b(a controller, boolean flag) {
        controller.flag = flag;
    }

    public static void n(a controller, String key, String value) {
        controller.lastKey = key;
        controller.lastValue = value;
    }
}
