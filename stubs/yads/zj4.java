// Stand-in for a Yandex ads SDK internal under its obfuscated name: reads a display's real size into a point.
package yads;

import android.graphics.Point;
import android.view.Display;

public class zj4 {
    public static Object a(Display display, Point point, zj4 helper) {
        display.getRealSize(point);
        return point;
    }
}
