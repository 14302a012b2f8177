package com.velvovik.mediation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovik.internal.content.ImpressionTracker;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.ImpressionAd;

import java.io.Closeable;
import java.util.List;

/**
 * A native ad of a network: its assets, which the template view binds, and its rendering. Once
 * rendered in a view, a click on the view is the ad's click, and the view seen on screen counts
 * the impression.
 */
public abstract class MediationNativeAd extends ImpressionAd {
    private String headline;
    private String body;
    private String callToAction;
    private String advertiser;
    private String store;
    private String price;
    private String adLabel;
    private String reviewCount;
    private Double starRating;
    private Drawable icon;
    private Uri iconUri;
    private Drawable mediaImage;
    private Uri mediaImageUri;
    private float mediaContentAspectRatio;
    private int mediaContentHeightRequired;
    private boolean hasAdChoices;
    private boolean hasMediaContent;
    private boolean hasVideoContent;

    public String getHeadline() { return headline; }
    public void setHeadline(String value) { headline = value; }
    public String getBody() { return body; }
    public void setBody(String value) { body = value; }
    public String getCallToAction() { return callToAction; }
    public void setCallToAction(String value) { callToAction = value; }
    public String getAdvertiser() { return advertiser; }
    public void setAdvertiser(String value) { advertiser = value; }
    public String getStore() { return store; }
    public void setStore(String value) { store = value; }
    public String getPrice() { return price; }
    public void setPrice(String value) { price = value; }
    public String getAdLabel() { return adLabel; }
    public void setAdLabel(String value) { adLabel = value; }
    public String getReviewCount() { return reviewCount; }
    public void setReviewCount(String value) { reviewCount = value; }
    public Double getStarRating() { return starRating; }
    public void setStarRating(Double value) { starRating = value; }
    public Drawable getIcon() { return icon; }
    public void setIcon(Drawable value) { icon = value; }
    public Uri getIconUri() { return iconUri; }
    public void setIconUri(Uri value) { iconUri = value; }
    public Drawable getMediaImage() { return mediaImage; }
    public void setMediaImage(Drawable value) { mediaImage = value; }
    public Uri getMediaImageUri() { return mediaImageUri; }
    public void setMediaImageUri(Uri value) { mediaImageUri = value; }
    /** Width divided by height of the media; 0 when unknown. */
    public float getMediaContentAspectRatio() { return mediaContentAspectRatio; }
    public void setMediaContentAspectRatio(float value) { mediaContentAspectRatio = value; }
    /** The least height in dp that the media needs. */
    public int getMediaContentHeightRequired() { return mediaContentHeightRequired; }
    public void setMediaContentHeightRequired(int value) { mediaContentHeightRequired = value; }

    public boolean getHasAdChoices() { return hasAdChoices; }
    public void setHasAdChoices(boolean value) { hasAdChoices = value; }
    public boolean getHasMediaContent() { return hasMediaContent; }
    public void setHasMediaContent(boolean value) { hasMediaContent = value; }
    public boolean getHasVideoContent() { return hasVideoContent; }
    public void setHasVideoContent(boolean value) { hasVideoContent = value; }

    /** A plain "ad choices" badge that opens url. */
    public View createAdChoicesContent(Context context, String url) {
        TextView view = new TextView(context);
        view.setText("i");
        view.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        return view;
    }

    /** The ad handles clicks itself: each of views reports them through onClick. */
    public void overrideClickHandling(List<View> views) {
        for (View view : views) {
            view.setOnClickListener(this::onClick);
        }
    }

    /** The ad counts its impression itself, when view is seen. */
    public void overrideImpressionHandling(View view) {
        closeTracker();
        impressionTracker = new ImpressionTracker(view, this);
    }

    public void onClick(View view) {
        AdCallback callback = getListener();
        if (callback != null) callback.onAdClick(this);
    }

    /** The view of the ad's media: its image, or null without media. */
    public View createMediaContentView(Context context) {
        if (mediaImage == null) return null;
        ImageView view = new ImageView(context);
        view.setImageDrawable(mediaImage);
        return view;
    }

    /** The network's "ad choices" badge, or null when it has none. */
    public View createAdChoicesContentView(Context context) {
        return null;
    }

    /** The ad is shown in root: clicks on holder report the click, and its impression is watched. */
    public void onRenderedInView(View root, FrameLayout container, View holder, AdCallback callback) {
        holder.setOnClickListener(view -> callback.onAdClick(this));
        closeTracker();
        impressionTracker = new ImpressionTracker(root, this);
    }

    public void onDetachFromView(View root, FrameLayout container, View holder) {
        holder.setOnClickListener(null);
        closeTracker();
    }

    @Override
    public void onViewImpression(View view) {
        AdCallback callback = getListener();
        if (callback != null) callback.onAdEvent(this);
    }

    private void closeTracker() {
        Object tracker = impressionTracker;
        impressionTracker = null;
        if (tracker instanceof Closeable) {
            try {
                ((Closeable) tracker).close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
}
