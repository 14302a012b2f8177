// Stand-in for an internal class of the Facebook SDK: only the members DelegatingTask calls, doing nothing.
package com.facebook.appevents.codeless;

public class CodelessMatcher {
    public static void a(CodelessMatcher p0) {
    }
}
