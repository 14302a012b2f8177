package com.dalmeria.sdk.vast;

import java.util.ArrayList;

/**
 * The linear ad a VAST document describes: its video, length, texts, landing page and the urls
 * it reports to.
 */
public final class VastCreative {

    public MediaFile mediaFile;
    public long duration;
    public String title = "";
    public String description = "";
    public String clickThrough;
    public String companionImage;
    public String companionType;
    public final ArrayList<String> impressionUrls = new ArrayList<>();
    public final ArrayList<String> errorUrls = new ArrayList<>();
}
