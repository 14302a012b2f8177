/*
 * Opens a link in whichever outside app handles it and reports the outcome as a LaunchResult
 * instead of throwing.
 */
package com.dalmeria.sdk.launch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.net.URISyntaxException;

/**
 * Opens a link in the app that handles it (store, dialer, an {@code intent:} link).
 */
public final class Launcher {

    private Launcher() {
    }

    public static LaunchResult open(Activity activity, Uri uri, Bundle options) {
        try {
            Intent intent = "intent".equals(uri.getScheme())
                    ? Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, uri);
            // The browsable category and the cleared component and selector stop a parsed intent:
            // link from naming a specific component, so it resolves like a plain browsable link.
            intent.addCategory(Intent.CATEGORY_BROWSABLE).setComponent(null).setSelector(null);
            activity.startActivity(intent, options);
            return new LaunchResult(true, null);
        } catch (URISyntaxException | ActivityNotFoundException | SecurityException e) {
            return new LaunchResult(false, e.toString());
        }
    }
}
