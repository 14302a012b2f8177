// Stand-in for the AppLovin SDK's interstitial dialog: a plain full-screen dialog on the Activity on
// screen naming the zone, with a close button; the text is the click target. A rewarded screen's
// video counts as fully watched after VIDEO_MILLIS.
package com.applovin.adview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import standin.StandInActivity;

public class AppLovinInterstitialAdDialog {
    public static final long VIDEO_MILLIS = 5000;
    private final String format;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;
    AppLovinAdVideoPlaybackListener playbackListener;

    AppLovinInterstitialAdDialog(String format) {
        this.format = format;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        StandInActivity.show(AppLovinSdk.currentActivity(), AppLovinSdk.context(), activity -> show(activity, ad));
    }

    private void show(Activity activity, AppLovinAd ad) {
        long shownAt = android.os.SystemClock.uptimeMillis();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(0, 140, 120));
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setText("AppLovin " + format + "\n" + ad.getZoneId());
        text.setOnClickListener(v -> {
            if (clickListener != null) clickListener.adClicked(ad);
        });
        Button close = new Button(activity);
        close.setText("Close");
        layout.addView(text);
        layout.addView(close);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(layout);
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (playbackListener != null) {
                // No video plays in this stub, so the percent comes from time on screen: closing
                // after 2,500 ms gives 50.0 and not fully watched, while 7,000 ms gives 100.0
                // (capped) and fully watched.
                long watched = android.os.SystemClock.uptimeMillis() - shownAt;
                playbackListener.videoPlaybackEnded(ad, Math.min(100.0, watched * 100.0 / VIDEO_MILLIS), watched >= VIDEO_MILLIS);
            }
            if (displayListener != null) displayListener.adHidden(ad);
            StandInActivity.closed(activity);
        });
        dialog.show();
        if (playbackListener != null) playbackListener.videoPlaybackBegan(ad);
        if (displayListener != null) displayListener.adDisplayed(ad);
    }
}
