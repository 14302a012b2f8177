// Stand-in for an internal class of the chromium SDK: only the members the project's code calls, doing nothing.
package org.chromium.net.impl;

public class JavaUploadDataSinkBase {
    public static void d(org.chromium.net.impl.JavaUploadDataSinkBase p0, String p1, org.chromium.net.impl.JavaUrlRequestUtils.CheckedRunnable p2) {
    }
}
