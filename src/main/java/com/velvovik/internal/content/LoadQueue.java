package com.velvovik.internal.content;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.Logger2;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * The loads of one format of a CAS id, run one at a time: the active loader loads, the others
 * wait in pending until BaseAdLoader.continueLoadQueue starts the next.
 */
public final class LoadQueue {
    public final Object lock = new Object();
    public ArrayDeque<BaseAdLoader> pending = new ArrayDeque<>();
    /** The placements whose loads are queued or running. */
    public ArrayList<AbstractAdContent> requests = new ArrayList<>();
    public BaseAdLoader active;

    /**
     * Queues the placement's load, and starts it when no other load runs: the request is tracked,
     * reports to the placement, and loads.
     */
    public void load(AbstractAdContent content, MainAdAdapter adapter) {
        BaseAdLoader request = content.adRequest;
        synchronized (lock) {
            if (!requests.contains(content)) requests.add(content);
            if (active != null && active != request) {
                if (!pending.contains(request)) pending.addLast(request);
                Logger2.log(2, content, "Load queued, " + pending.size() + " waiting");
                return;
            }
            active = request;
        }
        content.trackLoadRequest(adapter);
        request.setCallback(content);
        request.loadAd();
    }
}
