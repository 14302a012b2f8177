// Stand-in for an internal class of the zmaticoo SDK: only the members the project's code calls, doing nothing.
package com.zmaticoo.sdk.flow.components.video.template.style;

public class d {
    public static Object a(android.view.View p0, com.zmaticoo.sdk.flow.components.video.template.style.model.b p1, com.zmaticoo.sdk.flow.components.video.template.style.model.c p2) {
        return null;
    }
}
