// Stand-in for an internal class of the ironsource SDK: only the members the project's code calls, doing nothing.
package com.ironsource;

public class Za {
    public static void k(com.ironsource.Xc p0, com.unity3d.mediation.rewarded.LevelPlayReward p1, String p2, com.ironsource.W0.a p3) {
    }
}
