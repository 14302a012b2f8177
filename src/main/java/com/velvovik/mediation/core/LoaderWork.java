package com.velvovik.mediation.core;

import com.velvovik.internal.content.nativead.BaseAdLoader;

/** What an adapter hands back when the load itself is still to be run for the loader. */
public interface LoaderWork extends AdLoadListener2 {
    void execute(BaseAdLoader loader);
}
