// Stand-in for an internal class of the ironsource SDK: only the members the project's code calls, doing nothing.
package com.ironsource;

public class Ge {
    public static void p(com.ironsource.Ge p0, android.content.Context p1, com.ironsource.Ae p2, com.ironsource.Ge$b p3) {
    }
}
