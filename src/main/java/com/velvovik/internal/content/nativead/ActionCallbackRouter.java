/*
 * Routes callbacks from several SDK listener interfaces through one small class. A single int
 * chosen at construction picks which static handler a billing-update or feature-check callback is
 * forwarded to, while the referrer, graph-request and window-insets callbacks ignore it. The
 * insets path pads the given view by the system-bar and display-cutout insets and consumes them.
 * Three static helpers throw an IllegalStateException, an IOException or a FacebookException built
 * from their arguments, so callers can raise them in one call.
 */
package com.velvovik.internal.content.nativead;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.InstallReferrerUtil;
import com.inmobi.media.Fi;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

import androidx.core.view.OnApplyWindowInsetsListener;

public final class ActionCallbackRouter implements OnApplyWindowInsetsListener, FacebookSdk.GraphRequestCreator, FeatureManager.Callback, InstallReferrerUtil.Callback, PurchasesUpdatedListener {

    /**
     * Set once at construction and never changed. onPurchasesUpdated and onCompleted switch on it,
     * while the other callbacks ignore it. FullscreenNativeAdDialog builds one with 0 only for its
     * insets handling.
     */
    public final int kind;

    public ActionCallbackRouter(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 26 forwards the billing result and purchase list to Fi.b. Every other kind, including
     * 0, goes to Fi.a.
     */
    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchase) {
        switch (this.kind) {
            case 26:
                Fi.b(billingResult, purchase);
                return;
            default:
                Fi.a(billingResult, purchase);
                return;
        }
    }

    /**
     * Forwards the install referrer URL unchanged to AppEventsLoggerImpl.a, whatever the kind.
     */
    @Override // com.facebook.internal.InstallReferrerUtil.Callback
    public void onReceiveReferrerUrl(String referrerURL) {
        AppEventsLoggerImpl.a(referrerURL);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Combining the two type masks with | yields one set of insets covering both the system
        // bars and the display cutout on each side.
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        // Returning CONSUMED stops the insets from being dispatched further to the view's
        // children, so the padding is applied once here rather than again below.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Kinds 3 to 7 go to FacebookSdk methods and 9 to 24 go to AppEventsManager$start$1 methods.
     * Any other value, such as 8, 25 or 0, falls to AppEventsManager$start$1.o. The flag z is
     * passed through untouched.
     */
    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean z) {
        switch (this.kind) {
            case 3:
                FacebookSdk.g(z);
                return;
            case 4:
                FacebookSdk.f(z);
                return;
            case 5:
                FacebookSdk.a(z);
                return;
            case 6:
                FacebookSdk.c(z);
                return;
            case 7:
                FacebookSdk.h(z);
                return;
            case 9:
                AppEventsManager$start$1.j(z);
                return;
            case 10:
                AppEventsManager$start$1.n(z);
                return;
            case 11:
                AppEventsManager$start$1.l(z);
                return;
            case 12:
                AppEventsManager$start$1.i(z);
                return;
            case 13:
                AppEventsManager$start$1.p(z);
                return;
            case 14:
                AppEventsManager$start$1.c(z);
                return;
            case 15:
                AppEventsManager$start$1.e(z);
                return;
            case 16:
                AppEventsManager$start$1.a(z);
                return;
            case 17:
                AppEventsManager$start$1.h(z);
                return;
            case 18:
                AppEventsManager$start$1.d(z);
                return;
            case 19:
                AppEventsManager$start$1.b(z);
                return;
            case 20:
                AppEventsManager$start$1.g(z);
                return;
            case 21:
                AppEventsManager$start$1.m(z);
                return;
            case 22:
                AppEventsManager$start$1.f(z);
                return;
            case 23:
                AppEventsManager$start$1.k(z);
                return;
            case 24:
                AppEventsManager$start$1.q(z);
                return;
            default:
                AppEventsManager$start$1.o(z);
                return;
        }
    }

    /**
     * Delegates POST-request creation to FacebookSdk.b with all four arguments as given.
     */
    @Override // com.facebook.FacebookSdk.GraphRequestCreator
    public GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSONObject, GraphRequest.Callback callback) {
        return FacebookSdk.b(accessToken, str, jSONObject, callback);
    }

    /**
     * Always throws. The message is obj.toString(), so a null obj ends in a NullPointerException
     * instead.
     */
    public static void throwIllegalState(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    /**
     * Always throws, with str as the prefix followed by obj's string form. For example, str "code
     * " and obj 404 give the message "code 404", and a null obj appends "null".
     */
    public static void throwIOException(Object obj, String str) throws IOException {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IOException(sb.toString());
    }

    /**
     * Always throws an unchecked FacebookException carrying str as its message.
     */
    public static void throwFacebookException(String str) {
        throw new FacebookException(str);
    }
}
