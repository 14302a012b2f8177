/*
 * Builds a native ad layout entirely in code and exposes each slot through getters so the renderer
 * can fill them. The constructor puts a white vertical column inside the renderer's container, and
 * that container becomes this view's only child. The view tree is therefore this view, then the
 * container, then the column. Sizes are multiples of an 8 dp padding unit. The size is set through
 * setAdTemplateSize, and attaching to a window hands this view to the renderer.
 */
package com.velvovik.sdk.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velvovik.internal.content.nativead.NativeAdContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import search.find.hidden.object.games.finding.picture.seek.free.R;
import unnamed.AdSize2;

/**
 * The view a native ad is shown in: icon, headline, advertiser and rating, body, media, and a row
 * with the ad label, price, store, review count and the call-to-action button. Its renderer binds
 * an ad's assets into these views and registers the ad once the view is on screen.
 */
public final class NativeAdTemplateView extends FrameLayout {
    private final NativeAdContainer renderer;
    private final TextView headlineView;
    private final TextView bodyView;
    private final Button callToActionView;
    private final TextView advertiserView;
    private final TextView storeView;
    private final TextView priceView;
    private final TextView adLabelView;
    private final TextView reviewCountView;
    private final RatingBar starRatingView;
    private final ImageView iconView;
    private final CASMediaView mediaView;
    /**
     * The constructor does not create this view, so it stays null until setAdChoicesView is
     * called, and that setter does not add it to the layout.
     */
    private CASChoicesView adChoicesView;

    public NativeAdTemplateView(Context context) {
        super(context);
        renderer = new NativeAdContainer(context);
        // 8 dp in pixels, truncated: at density 2.0 it is 16 px, and the other sizes below are
        // multiples of it.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);
        column.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        iconView = new ImageView(context);
        // A square icon five padding units wide, 40 dp, which is 80 px at density 2.0.
        header.addView(iconView, new LinearLayout.LayoutParams(pad * 5, pad * 5));
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.VERTICAL);
        headlineView = text(context, 16, Color.BLACK);
        advertiserView = text(context, 12, Color.DKGRAY);
        starRatingView = new RatingBar(context, null, android.R.attr.ratingBarStyleSmall);
        starRatingView.setNumStars(5);
        titles.addView(headlineView);
        titles.addView(advertiserView);
        titles.addView(starRatingView);
        // Zero width with weight 1 gives the title column all of the header width left after the
        // icon.
        header.addView(titles, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        column.addView(header);

        bodyView = text(context, 13, Color.DKGRAY);
        column.addView(bodyView);
        View divider = new View(context);
        divider.setId(R.id.cas_native_body_divider);
        divider.setBackgroundColor(Color.LTGRAY);
        // The divider is one pixel high at any density and stretches across the column.
        column.addView(divider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mediaView = new CASMediaView(context);
        // The height is left to CASMediaView, which turns a positive aspect ratio into an exact
        // height: 1000 px wide with ratio 2.0 measures 500 px high.
        column.addView(mediaView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout footer = new LinearLayout(context);
        adLabelView = text(context, 11, Color.rgb(251, 140, 0));
        priceView = text(context, 12, Color.DKGRAY);
        storeView = text(context, 12, Color.DKGRAY);
        reviewCountView = text(context, 12, Color.DKGRAY);
        footer.addView(adLabelView);
        footer.addView(priceView);
        footer.addView(storeView);
        // Weight 1 lets the review count take the spare width, which pushes the call-to-action
        // button to the right end of the footer.
        footer.addView(reviewCountView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        callToActionView = new Button(context);
        callToActionView.setBackgroundColor(Color.rgb(66, 133, 244));
        callToActionView.setTextColor(Color.WHITE);
        footer.addView(callToActionView);
        column.addView(footer);

        renderer.container.addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(renderer.container);
    }

    /**
     * The size is in sp, the default unit of TextView.setTextSize.
     */
    private static TextView text(Context context, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        return view;
    }

    public NativeAdContainer getRenderer$com_velvovik_sdk_android_release() {
        return renderer;
    }

    /** The size the template is laid out for, in dp. */
    public void setAdTemplateSize(AdSize2 size) {
        renderer.adSizeSpec = size;
        // Stores the size on the renderer first, then replaces this view's layout params with what
        // the renderer derives from wrap_content in both directions.
        setLayoutParams(renderer.resolveLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)));
    }

    /** The views whose clicks open the ad. */
    public List<View> getClickableViews() {
        // Returns a new list on each call, so callers may change it; body, advertiser, rating and
        // the other footer texts are not in it.
        return new ArrayList<>(Arrays.asList(headlineView, iconView, mediaView, callToActionView));
    }

    public TextView getHeadlineView() { return headlineView; }
    public TextView getBodyView() { return bodyView; }
    public Button getCallToActionView() { return callToActionView; }
    public TextView getAdvertiserView() { return advertiserView; }
    public TextView getStoreView() { return storeView; }
    public TextView getPriceView() { return priceView; }
    public TextView getAdLabelView() { return adLabelView; }
    public TextView getReviewCountView() { return reviewCountView; }
    public View getStarRatingView() { return starRatingView; }
    public ImageView getIconView() { return iconView; }
    public CASMediaView getMediaView() { return mediaView; }
    public CASChoicesView getAdChoicesView() { return adChoicesView; }
    public void setAdChoicesView(CASChoicesView view) { adChoicesView = view; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, after the framework's own handling, so a view that is removed and
        // added again calls trackAdView again.
        renderer.trackAdView(this);
    }
}
