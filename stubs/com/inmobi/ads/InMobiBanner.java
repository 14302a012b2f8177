// Stand-in for the InMobi SDK's banner (a view): loads a solid-colour ad for a positive placement id
// once the SDK is initialized, counts its impression once attached and its clicks; a posted action
// runs at once.
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public class InMobiBanner extends FrameLayout {
    private final long placementId;
    private Map<String, String> extras = new HashMap<>();
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public static void a(InMobiBanner banner, Function0 action) {
        action.invoke();
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike InMobi, nothing is fetched: an initialized SDK and positive id always load this text;
     * extras go unused.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!InMobiSdk.isSDKInitialized() || placementId <= 0) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REQUEST_INVALID,
                        "Invalid request for placement " + placementId));
                return;
            }
            TextView content = new TextView(getContext());
            content.setText("InMobi banner " + placementId);
            content.setGravity(Gravity.CENTER);
            content.setTextColor(Color.WHITE);
            content.setBackgroundColor(Color.rgb(40, 60, 130));
            content.setOnClickListener(view -> listener.onAdClicked(this, new HashMap<>()));
            content.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    listener.onAdImpression(InMobiBanner.this);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
            removeAllViews();
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The bid comes from the id, not an auction: placement 1234 gives 1.0 + 34 / 10.0 =
            // 4.4.
            listener.onAdLoadSucceeded(this, new AdMetaInfo("inmobi-" + placementId, 1.0 + placementId % 100 / 10.0));
        });
    }

    /**
     * The response is ignored, unlike InMobi's.
     */
    public void load(byte[] response) {
        load();
    }
}
