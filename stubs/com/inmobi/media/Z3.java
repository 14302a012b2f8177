// Stand-in for an InMobi SDK internal view parent; it keeps the container.
package com.inmobi.media;

import android.view.ViewGroup;

public class Z3 {
    public ViewGroup container;

    public static void a(Z3 parent, ViewGroup container, Jq owner) {
        parent.container = container;
    }
}
