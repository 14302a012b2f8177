// Stand-in for the Bigo Ads SDK: a loaded banner, a solid-colour view of the first asked size
// that counts its impression once attached and its clicks.
package sg.bigo.ads.api;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * This banner is a local TextView naming the slot, whereas the Bigo SDK shows the creative it
 * loaded from its ad server.
 */
public class BannerAd extends Ad {
    private final AdSize size;
    private TextView view;

    BannerAd(BannerAdRequest request) {
        super(request);
        size = request.sizes[0];
    }

    public View adView() {
        if (view == null) {
            view = new TextView(BigoAdSdk.context);
            view.setText("Bigo banner " + slotId);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(20, 90, 90));
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdImpression();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public int getWidth() {
        return size.width;
    }

    public int getHeight() {
        return size.height;
    }
}
