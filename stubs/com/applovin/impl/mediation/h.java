// Stand-in for an internal class of the applovin SDK: only the members the project's code calls, doing nothing.
package com.applovin.impl.mediation;

public class h {
    public static void s(com.applovin.impl.mediation.h p0, com.applovin.mediation.adapter.MaxSignalProvider p1, com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters p2, android.app.Activity p3, com.applovin.impl.i5 p4, com.applovin.impl.x4 p5) {
    }
}
