package com.dalmeria.sdk.banner;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalmeria.sdk.host.AdHost;
import com.dalmeria.sdk.host.NativeAdHost;
import com.dalmeria.sdk.publish.R;
import com.dalmeria.sdk.vast.VastCreative;

/**
 * The parts the end cards share: the call to action and the ad's title and description.
 */
public final class EndCardViews {

    private EndCardViews() {
    }

    public static Button cta(ViewGroup card, AdHost host) {
        Button cta = card.findViewById(R.id.dalmeria_inter_ad_cta);
        cta.setOnClickListener(view -> host.click());
        return cta;
    }

    /** Fills title and description, with the default texts where the ad has none; returns the card. */
    public static View texts(ViewGroup card, NativeAdHost host) {
        VastCreative creative = host.vastCreative();
        TextView title = card.findViewById(R.id.dalmeria_inter_ad_title);
        TextView description = card.findViewById(R.id.dalmeria_inter_ad_description);
        String titleText = creative == null ? null : creative.title;
        String descriptionText = creative == null ? null : creative.description;
        if (TextUtils.isEmpty(titleText)) {
            title.setText(R.string.dalmeria_ad_title_default);
        } else {
            title.setText(titleText);
        }
        if (description != null) {
            if (TextUtils.isEmpty(descriptionText)) {
                description.setText(R.string.dalmeria_ad_description_default);
            } else {
                description.setText(descriptionText);
            }
        }
        return card;
    }
}
