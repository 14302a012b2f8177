/*
 * Shows a splash ad from an MBridge splash handler inside a full-screen, non-cancelable dialog and
 * passes the SDK's load and show callbacks on to the mediation layer. Load results go to
 * loadListener, which is cleared after the first result; later events go to the AdCallback
 * returned by getListener(). showScreen builds the dialog and its container, and the container is
 * handed to the handler only in onShow, once the dialog is actually on screen. The dismiss,
 * show-failure and destroy paths each dismiss the dialog and null the field.
 */
package com.velvovik.adapters.mintegral;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import unnamed.AdError2;

public final class SplashAd2 extends MediationAdBase implements DialogInterface.OnShowListener, AdLoadListener2, AdShowListener2, MBSplashLoadListener, MBSplashShowListener {

    /**
     * Receives the single load outcome. It is nulled after the first result, so a later SDK
     * failure is treated as a show failure in onLoadFailed.
     */
    public AdLoadRequest loadListener;
    /**
     * Must be set before showScreen; a null handler makes showScreen report NOT_READY and makes
     * onShow dismiss the dialog.
     */
    public MBSplashHandler splashHandler;
    public String placementId;

    /**
     * Dialog currently hosting the ad, or null when nothing is showing.
     */
    public Dialog dialog;
    /**
     * Full-screen view the handler renders into; created in showScreen and cleared in destroy.
     */
    public RelativeLayout adContainer;

    public final void isSupportZoomOut(MBridgeIds unitId, boolean isSupportZoomOut) {
    }

    public final void onAdClicked(MBridgeIds unitId) {
        AdCallback listener = getListener();
        if (listener != null) listener.onAdClick(this);
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The fields are read into locals first. If destroy has already cleared the handler or
        // container, the empty dialog is dismissed instead of showing anything.
        MBSplashHandler handler = this.splashHandler;
        RelativeLayout container = this.adContainer;
        try {
            if (handler != null && container != null) {
                handler.show(container, placementId);
            } else if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Throwable e) {
            // Any exception from show is routed through onShowFailed with a null unit id, which
            // dismisses the dialog and reports a show error.
            onShowFailed(null, e.getLocalizedMessage());
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        adContainer = null;
        // The field is nulled before teardown so a pending onShow no longer finds a handler. The
        // listener is detached first so callbacks fired during or after onDestroy no longer reach
        // this object.
        if (splashHandler != null) {
            MBSplashHandler handler = splashHandler;
            this.splashHandler = null;
            handler.setSplashShowListener(null);
            handler.onDestroy();
        }
        if (this.dialog != null) {
            dialog.dismiss();
        }
        this.dialog = null;
    }

    public final void onAdTick(MBridgeIds unitId, long tick) {
    }

    public final void onDismiss(MBridgeIds unitId, int dismissType) {
        if (this.dialog != null) {
            dialog.dismiss();
        }
        this.dialog = null;
        AdCallback listener = getListener();
        if (listener != null) listener.onAdDismissed(this);
    }

    public final void onLoadFailed(MBridgeIds unitId, String errMsg, int requestType) {
        AdLoadRequest loader = loadListener;
        if (loader != null) {
            // A failure while a load request is pending is reported to that loader once. With no
            // pending loader, the failure is handled as a show failure, which closes any dialog
            // and notifies the ad callback.
            AdError2 error = d.A(errMsg);
            ((BaseAdLoader) loader).reportError(error);
            loadListener = null;
        } else {
            onShowFailed(unitId, errMsg);
        }
    }

    public final void onLoadSuccessed(MBridgeIds unitId, int requestType) {
        MBSplashHandler handler = this.splashHandler;
        // The creative id is read from the handler at load time and is null if the handler is
        // already gone.
        setCreativeId(handler != null ? handler.getCreativeIdWithUnitId() : null);
        AdLoadRequest loader = loadListener;
        if (loader != null) ((BaseAdLoader) loader).onAdLoaded(this, null);
        // This is cleared whether or not a loader was present, so a repeated success callback
        // cannot report twice.
        loadListener = null;
    }

    public final void onShowFailed(MBridgeIds unitId, String reason) {
        if (this.dialog != null) {
            dialog.dismiss();
        }
        this.dialog = null;
        AdCallback listener = getListener();
        if (listener != null) listener.onAdShowError(d.A(reason), this);
    }

    public final void onShowSuccessed(MBridgeIds unitId) {
        AdCallback listener = getListener();
        if (listener != null) listener.onAdShown(this);
    }

    public final void onZoomOutPlayFinish(MBridgeIds unitId) {
    }

    public final void onZoomOutPlayStart(MBridgeIds unitId) {
    }

    public final void showScreen(AdCallback callback) {
        MBSplashHandler handler = this.splashHandler;
        // The ad counts as not ready when there is no handler or the handler has nothing ready for
        // placementId. In that case no dialog is created.
        if (handler == null || !handler.isReady(placementId)) {
            callback.onAdShowError(AdError2.NOT_READY, this);
            return;
        }
        Context context = callback.getActivity(this);
        if (context == null) {
            return;
        }
        // The show listener is attached only here, so show events for this display are routed to
        // this object.
        handler.setSplashShowListener(this);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setOnShowListener(this);
        this.adContainer = new RelativeLayout(context.getApplicationContext());
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the container
        // fills the dialog.
        dialog.setContentView(this.adContainer, new ViewGroup.LayoutParams(-1, -1));
        // The field is stored before show() so onShowFailed and onDismiss can dismiss this same
        // dialog.
        this.dialog = dialog;
        dialog.show();
    }
}
