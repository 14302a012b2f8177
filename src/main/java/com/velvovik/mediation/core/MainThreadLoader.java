package com.velvovik.mediation.core;

import com.velvovik.internal.content.nativead.BaseAdLoader;

/** What an adapter hands back when the load must run on the main thread for the loader. */
public interface MainThreadLoader extends AdLoadListener2 {
    void execute(BaseAdLoader loader);
}
