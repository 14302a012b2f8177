// Stand-in for a network LevelPlay mediates with its own adapter: an instance loads (an empty instance name
// fails) and shows as a plain full-screen dialog naming the ad unit and instance, with a close button; the
// text is the click target, and a rewarded video counts as completed after VIDEO_MILLIS on screen.
package com.ironsource.adapters.levelplay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

/**
 * No ad is requested from any network. A load succeeds for any non-empty instanceName, and showing
 * opens a local full-screen dialog. The reward fires on dismissal only if the dialog stayed up
 * VIDEO_MILLIS (5000 ms): closed after 4999 ms, it reports onAdClosed without onAdRewarded.
 */
public class LevelPlayNetworkAdapter extends BaseAdAdapter {
    public static final long VIDEO_MILLIS = 5000;

    @Override
    public void loadAd(AdData adData, Context context, AdapterAdListener listener) {
        String instance = adData.getString("instanceName");
        if (instance == null || instance.isEmpty()) {
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, 509, "No instance");
        } else {
            listener.onAdLoadSuccess();
        }
    }

    @Override
    public void showAd(AdData adData, AdapterAdInteractionListener listener) {
        Activity on = ContextProvider.getInstance().getCurrentActiveActivity();
        if (on == null) {
            listener.onAdShowFailed(510, "No Activity");
            return;
        }
        long shownAt = SystemClock.uptimeMillis();
        LinearLayout layout = new LinearLayout(on);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(150, 20, 60));
        TextView text = new TextView(on);
        text.setTextColor(Color.WHITE);
        text.setText("LevelPlay " + adData.getAdUnitData().get("adUnitId") + "\n" + adData.getString("instanceName"));
        text.setOnClickListener(v -> listener.onAdClicked());
        Button close = new Button(on);
        close.setText("Close");
        layout.addView(text);
        layout.addView(close);
        Dialog dialog = new Dialog(on, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(layout);
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (SystemClock.uptimeMillis() - shownAt >= VIDEO_MILLIS) listener.onAdRewarded();
            listener.onAdClosed();
        });
        dialog.show();
        listener.onAdOpened();
    }
}
