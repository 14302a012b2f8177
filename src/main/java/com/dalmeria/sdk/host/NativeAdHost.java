/*
 * Holds one video ad's state across its load and display. It takes the services from the host
 * context and makes its own reporter and random trace id. Other fields start empty and are set
 * afterwards, such as mediaFile, which MediaLoadCallback fills once the video is cached. loadVast
 * hands the bid's VAST to a task on the io executor, which reports through the given callback.
 * vastCreative gives null until materials is set.
 */
package com.dalmeria.sdk.host;

import android.content.Context;

import com.dalmeria.sdk.Size;
import com.dalmeria.sdk.ad.AdBundle;
import com.dalmeria.sdk.ad.LoadSession;
import com.dalmeria.sdk.api.AdLoadCallback;
import com.dalmeria.sdk.api.AdMaterialProvider;
import com.dalmeria.sdk.beacon.VastErrorTracker;
import com.dalmeria.sdk.concurrent.AppExecutors;
import com.dalmeria.sdk.media.MediaCacheManager;
import com.dalmeria.sdk.tracking.EventReporter;
import com.dalmeria.sdk.vast.VastCreative;
import com.dalmeria.sdk.vast.VastParser;

import java.io.File;
import java.util.UUID;

/**
 * A video ad: the bid with its VAST, what the VAST held and the video file once it is cached.
 */
public final class NativeAdHost extends AdHost {

    public final Context context;
    public final HostSettings adSettings;
    public final EventReporter reporter;
    public final LoadSession session;
    public final MediaCacheManager mediaCacheManager;
    /**
     * A new random UUID for each instance, so no two ads share a trace id.
     */
    public final String traceId = UUID.randomUUID().toString();
    public VastParser vastParser;
    public VastErrorTracker errorTracker;
    public AdMaterialProvider materials;
    public int assetMask;
    public File mediaFile;

    public NativeAdHost(HostContext host, AdBundle bundle, LoadSession session) {
        super(bundle);
        this.context = host.context;
        this.adSettings = host.settings;
        this.reporter = new EventReporter(host);
        this.session = session;
        this.mediaCacheManager = host.mediaCache;
    }

    /** Reads the VAST and caches its video in the background; the callback hears how it went. */
    public void loadVast(AdLoadCallback callback) {
        AppExecutors.io().execute(new VastLoadTask(this, bundle.ad.vast, callback));
    }

    public VastCreative vastCreative() {
        return materials == null ? null : materials.creative;
    }

    public String getTraceId() {
        return traceId;
    }

    public Size getContainerSize() {
        // Builds a new Size from the bid's ad size on every call.
        return new Size(bundle.ad.adSize.width, bundle.ad.adSize.height);
    }
}
