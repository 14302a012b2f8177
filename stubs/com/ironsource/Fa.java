// Stand-in for an internal class of the ironsource SDK: only the members the project's code calls, doing nothing.
package com.ironsource;

public class Fa {
    public static Object b(com.ironsource.Fa p0, com.ironsource.L2 p1, com.ironsource.f3 p2, Long p3) {
        return null;
    }
}
