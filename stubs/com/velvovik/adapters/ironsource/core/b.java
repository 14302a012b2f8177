// Stand-in for the LevelPlay adapter's registry of bridges by ad unit (a later issue).
package com.velvovik.adapters.ironsource.core;

import java.util.HashMap;

public class b {
    public static final HashMap<String, a> a_4 = new HashMap<>();
}
