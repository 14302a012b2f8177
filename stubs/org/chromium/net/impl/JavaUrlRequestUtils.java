// Stand-in for an internal class of the chromium SDK: only the members the project's code calls, doing nothing.
package org.chromium.net.impl;

public class JavaUrlRequestUtils {
    public static class CheckedRunnable {
    }
}
