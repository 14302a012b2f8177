/*
 * Turns VAST XML into a VastCreative in one pass. parse walks the tags; when the document is a
 * wrapper rather than an inline ad, followWrapper fetches the next document over https and calls
 * parse on it one level deeper. The instance fields error, errorUrls, adSystem, wrapperCount and
 * wrapperUrl are shared by every level of that chain, and the caller's impressions list collects
 * entries from every level. Callers check error as well as the result, because a creative can be
 * returned while error is set.
 */
package com.dalmeria.sdk.vast;

import android.content.Context;
import android.util.Xml;
import android.webkit.URLUtil;

import com.dalmeria.sdk.ad.AdErrorType;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads a VAST document into its linear ad, following https wrappers; what went wrong is kept
 * in {@link #error}, with the document's error urls.
 */
public final class VastParser {

    /** The video types the SDK plays, how many wrappers it follows and how long it waits for one. */
    public static final class Options {
        /**
         * Only media files of these types are kept; any other type attribute is passed over.
         */
        public final Set<String> mimeTypes = new HashSet<>(Arrays.asList("video/mp4", "video/3gpp", "video/webm"));
        public final int maxWrappers = 5;
        /**
         * Serves as both the connect and the read timeout of each wrapper fetch.
         */
        public final int wrapperTimeoutMillis = 5000;
    }

    public final Options parseOptions = new Options();
    /**
     * Null until a step fails, and parse never clears it; it can hold VAST_NO_MEDIA even when a
     * creative is returned.
     */
    public VastError error;
    /**
     * Counts wrapper documents that were fetched and handed to parse.
     */
    public int wrapperCount;
    public long parseTime;
    /**
     * The last wrapper tag URI tried, kept even when it is null or rejected.
     */
    public String wrapperUrl;
    /**
     * Each AdSystem text overwrites it, so after a chain it holds the innermost one seen.
     */
    public String adSystem = "";
    /**
     * Error URLs from every document in the chain; they are copied into the inline creative at the
     * end.
     */
    public final ArrayList<String> errorUrls = new ArrayList<>();

    /**
     * Parses one document; a wrapper's impressions are kept in {@code impressions} for the ad it
     * leads to, {@code depth} counts the wrappers above.
     */
    public VastCreative parse(Context context, String xml, Options options, ArrayList<String> impressions, int depth)
            throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        VastCreative creative = new VastCreative();
        // A stack of open tag names; each text is filed under the innermost one.
        ArrayList<String> path = new ArrayList<>();
        boolean hasAd = false;
        boolean inLine = false;
        String tagUri = null;
        String mediaType = null;
        int mediaWidth = 0;
        int mediaHeight = 0;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                path.add(name);
                if (name.equals("Ad")) {
                    hasAd = true;
                } else if (name.equals("InLine")) {
                    inLine = true;
                } else if (name.equals("StaticResource")) {
                    creative.companionType = parser.getAttributeValue(null, "creativeType");
                } else if (name.equals("MediaFile")) {
                    // Attributes are read at the start tag and the URL at the later text event, so
                    // the type and size are known before the URL arrives.
                    mediaType = parser.getAttributeValue(null, "type");
                    mediaWidth = intAttribute(parser, "width");
                    mediaHeight = intAttribute(parser, "height");
                }
            } else if (event == XmlPullParser.END_TAG) {
                path.remove(path.size() - 1);
            } else if (event == XmlPullParser.TEXT && !path.isEmpty()) {
                // Whitespace between tags also arrives as text events; trimming and skipping it
                // keeps it from overwriting fields.
                String text = parser.getText().trim();
                if (text.isEmpty()) {
                    continue;
                }
                switch (path.get(path.size() - 1)) {
                    case "AdSystem":
                        adSystem = text;
                        break;
                    case "Error":
                        errorUrls.add(text);
                        break;
                    case "Impression":
                        // Impressions go into the caller's list, so a wrapper's impressions reach
                        // the inline ad it leads to.
                        impressions.add(text);
                        break;
                    case "VASTAdTagURI":
                        tagUri = text;
                        break;
                    case "AdTitle":
                        creative.title = text;
                        break;
                    case "Description":
                        creative.description = text;
                        break;
                    case "Duration":
                        // A malformed duration throws an unchecked IllegalArgumentException out of
                        // parse rather than setting error.
                        creative.duration = durationMillis(text);
                        break;
                    case "ClickThrough":
                        creative.clickThrough = text;
                        break;
                    case "StaticResource":
                        creative.companionImage = text;
                        break;
                    case "MediaFile":
                        // Only the first media file of an accepted type is kept, with the size
                        // read at its start tag.
                        if (creative.mediaFile == null && mediaType != null && options.mimeTypes.contains(mediaType)) {
                            creative.mediaFile = new MediaFile(text, mediaType, mediaWidth, mediaHeight);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // A document with no Ad element at all counts as an empty response.
        if (!hasAd) {
            error = new VastError(AdErrorType.VAST_NO_AD, null);
            return null;
        }
        // Any Ad without InLine is treated as a wrapper, using the VASTAdTagURI text seen, or null
        // if there was none.
        if (!inLine) {
            return followWrapper(context, tagUri, options, impressions, depth);
        }
        // A missing playable video sets the error, but the creative is still returned with its
        // other fields.
        if (creative.mediaFile == null) {
            error = new VastError(AdErrorType.VAST_NO_MEDIA, null);
        }
        // The creative gets the URLs only here, after every wrapper above it has added its own.
        creative.impressionUrls.addAll(impressions);
        creative.errorUrls.addAll(errorUrls);
        return creative;
    }

    private VastCreative followWrapper(Context context, String tagUri, Options options, ArrayList<String> impressions, int depth)
            throws XmlPullParserException, IOException {
        wrapperUrl = tagUri;
        // Only https tag URIs are followed; a null URI or any other scheme ends the chain.
        if (tagUri == null || !URLUtil.isHttpsUrl(tagUri)) {
            error = new VastError(AdErrorType.VAST_WRAPPER_ERROR, null);
            return null;
        }
        // depth counts the wrappers already above: with a limit of 5, depth 4 fetches a document
        // at depth 5, while depth 5 stops here.
        if (depth + 1 > options.maxWrappers) {
            error = new VastError(AdErrorType.VAST_WRAPPER_LIMIT, null);
            return null;
        }
        String xml;
        try {
            // A timeout gets its own error kind, and any other I/O failure counts as a wrapper
            // error; both end the chain with null instead of throwing.
            xml = fetch(tagUri, options.wrapperTimeoutMillis);
        } catch (SocketTimeoutException e) {
            error = new VastError(AdErrorType.VAST_WRAPPER_TIMEOUT, e);
            return null;
        } catch (IOException e) {
            error = new VastError(AdErrorType.VAST_WRAPPER_ERROR, e);
            return null;
        }
        // Counted only after a successful fetch; the fetched document is then parsed one level
        // deeper.
        wrapperCount++;
        return parse(context, xml, options, impressions, depth + 1);
    }

    /** A linear ad needs a length, and its video a url. */
    public void validate(VastCreative creative) {
        // Only a creative with a video is checked; a zero or negative duration or an empty video
        // URL throws.
        if (creative.mediaFile != null && (creative.duration <= 0 || creative.mediaFile.url.isEmpty())) {
            throw new IllegalArgumentException("linear ad without duration or video url");
        }
    }

    private static int intAttribute(XmlPullParser parser, String name) {
        try {
            // A missing attribute gives null, which parseInt rejects like any non-number, so both
            // give 0.
            return Integer.parseInt(parser.getAttributeValue(null, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "HH:MM:SS" or "HH:MM:SS.mmm" in milliseconds. */
    public static long durationMillis(String text) {
        // Exactly three colon-separated parts are required, so "15" or "1:02:03:04" throws.
        String[] parts = text.split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("bad duration " + text);
        }
        // Seconds may be fractional: "01:02:03.5" is 3600 + 120 + 3.5 = 3723.5 s, or 3723500 ms.
        return Math.round((Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Double.parseDouble(parts[2])) * 1000);
    }

    private static String fetch(String url, int timeoutMillis) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until read signals the end of the stream with -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8, whatever charset the server names.
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            // The connection is closed after the stream, on success or on failure.
            connection.disconnect();
        }
    }
}
