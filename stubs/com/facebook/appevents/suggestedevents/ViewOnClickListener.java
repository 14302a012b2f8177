// Stand-in for an internal class of the facebook SDK: only the members the project's code calls, doing nothing.
package com.facebook.appevents.suggestedevents;

public class ViewOnClickListener {
    public static Object a(org.json.JSONObject p0, String p1, com.facebook.appevents.suggestedevents.ViewOnClickListener p2, String p3) {
        return null;
    }
}
