/*
 * Keeps the size of a banner request: an AdSize2 plus a size mode (0 banner, 1 leaderboard, 2
 * medium rectangle, 3 any other size) that is kept in step with it. The constructor picks the
 * first size from the format code, and onSignalsRequested later replaces the size, recomputes the
 * mode and, unless the format is 7, rewrites the format. isCompatible and copyConfigFrom compare
 * or carry size between requests. The two layout methods turn the size into pixel layout params
 * using the display density of the context held by Logger2.
 */
package com.velvovik.internal.content.banner;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.BannerSource;

import unnamed.AdSize2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an internal API for managing banner ad settings.
 */
public class BannerAdSettings extends BaseAdLoader implements BannerSource {

    public int sizeMode;
    public AdSize2 adSize;

    public BannerAdSettings(int format, @NonNull String managerID) {
        super(format, managerID);

        // Formats 4 and 7 start as a medium rectangle (mode 2); every other format starts as a
        // plain banner (mode 0).
        if (format == 4 || format == 7) {
            sizeMode = 2;
        } else {
            sizeMode = 0;
        }

        adSize = sizeMode == 2 ? AdSize2.MEDIUM_RECTANGLE : AdSize2.BANNER;
    }

    @Override
    public final void onSignalsRequested(@NonNull AdSize2 adSize) {
        // Passing the size already held returns at once, so mode and format stay as they are.
        if (!Intrinsics.areEqual(this.adSize, adSize)) {
            int sizeMode;
            this.adSize = adSize;
            // The normalized size is matched against the three standard sizes, and a size that
            // matches none gets mode 3.
            AdSize2 standardSize = adSize.normalized();
            if (Intrinsics.areEqual(standardSize, AdSize2.BANNER)) {
                sizeMode = 0;
            } else if (Intrinsics.areEqual(standardSize, AdSize2.LEADERBOARD)) {
                sizeMode = 1;
            } else {
                sizeMode = Intrinsics.areEqual(standardSize, AdSize2.MEDIUM_RECTANGLE) ? 2 : 3;
            }
            this.sizeMode = sizeMode;
            // Format 7 keeps its code; only the size and mode change.
            if (format == 7) {
                return;
            }
            // A medium rectangle becomes format 4, any other adaptive size format 3, and anything
            // else format 2.
            format = this.sizeMode == 2 ? 4
                    : (adSize.isAdaptive() ? 3 : 2);
        }
    }

    @Override
    public final boolean isCompatible(@NonNull BaseAdLoader request) {
        if (request instanceof BannerSource) {
            BannerAdSettings bannerSettings = (BannerAdSettings) request;
            AdSize2 otherSize = bannerSettings.adSize;
            AdSize2 size = this.adSize;
            // The other request fits when neither of its dimensions exceeds this one's; for
            // example a 300x250 request does not fit a 728x90 slot, because 250 > 90. Requests
            // that are not banners always count as compatible.
            return otherSize.width <= size.width && otherSize.height <= size.height;
        }
        return true;
    }

    @Override
    public final void copyConfigFrom(@NonNull BaseAdLoader request) {
        super.copyConfigFrom(request);
        if (request instanceof BannerSource) {
            BannerAdSettings bannerAdSettings = (BannerAdSettings) request;
            this.adSize = bannerAdSettings.adSize;
            this.sizeMode = bannerAdSettings.sizeMode;
        }
    }

    @NonNull
    public final ViewGroup.LayoutParams createLayoutParams() {
        AdSize2 size = this.adSize;
        Context context = Logger2.instance.getContext();
        int sizeMode = this.sizeMode;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Modes 0 to 2 measure the matching standard size instead of the stored one; mode 3 keeps
        // the stored size.
        if (sizeMode == 0) {
            size = AdSize2.BANNER;
        } else if (sizeMode == 1) {
            size = AdSize2.LEADERBOARD;
        } else if (sizeMode == 2) {
            size = AdSize2.MEDIUM_RECTANGLE;
        }
        float density = displayMetrics.density;
        // Converts dp to pixels and rounds half up; for example 50 dp at density 2.75 gives 137.5
        // + 0.5, which truncates to 138 px.
        int heightPixels = (int) (size.height * density + 0.5F);
        return new ViewGroup.LayoutParams((int) (size.width * density + 0.5F), heightPixels);
    }

    @NonNull
    public final ViewGroup.LayoutParams createClampedLayoutParams() {
        AdSize2 size = this.adSize;
        Context context = Logger2.instance.getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Height is limited to 250 dp
        int height = size.height >= 250 ? 250 : size.height;
        float density = displayMetrics.density;
        // Only the height is clamped. For example, 300x600 dp at density 2 gives 600x500 px.
        return new ViewGroup.LayoutParams((int) (size.width * density + 0.5F), (int) (height * density + 0.5F));
    }

}
