// Stand-in for the LevelPlay adapter's bridge of one ad unit (a later issue): its lock, format, pending ads and core ad.
package com.velvovik.adapters.ironsource.core;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdRevenueTarget;

import java.util.ArrayDeque;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.AdError2;
import unnamed.AdSize2;

public abstract class a implements com.velvovik.mediation.api.LoaderCallback {
    public final ReentrantLock f = new ReentrantLock();
    public int c;
    public final ArrayDeque<d> k = new ArrayDeque<>();
    public boolean j;
    public AdError2 h;
    public BaseAdLoader g;
    public AdRevenueTarget i;
    public AdSize2 d_3;
    public double e;

    public abstract void x(BaseAdLoader loader, AdRevenueTarget ad);
}
