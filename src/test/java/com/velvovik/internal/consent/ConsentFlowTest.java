/*
 * Drives ConsentManager's flow under Robolectric. A request carries the activity and an Answer
 * callback. startConsentFlow then decides, from the region and platform set on Logger2 and the
 * manager, whether to show a dialog. The outcome reaches the callback once work posted to the
 * background and main loopers has run, and the tests check the stored preferences, the delivered
 * status and whether a dialog appeared.
 */
package com.velvovik.internal.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.velvovik.internal.services.Logger2;
import com.velvovik.sdk.base.CASExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import search.find.hidden.object.games.finding.picture.seek.free.R;
import unnamed.ConsentCallback;
import unnamed.ConsentRequest;

@RunWith(RobolectricTestRunner.class)
public class ConsentFlowTest {

    /**
     * Records the status that the flow hands to the callback; the starting -1 shows that nothing
     * was delivered.
     */
    static final class Answer extends ConsentCallback {
        int delivered = -1;

        @Override
        public void run() {
            delivered = status;
        }
    }

    /**
     * Idles the background looper and then the main one, three times over, so that work one posts
     * to the other, and any replies posted back, all run before the assertions.
     */
    private static void settle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(CASExecutors.backgroundHandler.getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
    }

    private static ConsentRequest request(Activity activity, Answer answer) {
        ConsentRequest request = new ConsentRequest();
        request.activity = activity;
        request.callback = answer;
        return request;
    }

    @Test
    public void anAcceptedDialogIsStoredAndReportedAsObtained() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Logger2.instance.initialize(activity);
        Logger2.consentInfo.geoCode = "gdpr";
        // Sets the lowest bit of the shared flags alongside the gdpr region, together with
        // platform 1, so that the flow shows its dialog.
        Logger2.flags |= 1;
        ConsentManager manager = Logger2.consentManager;
        manager.consentPlatform = 1;
        Answer answer = new Answer();

        manager.startConsentFlow(request(activity, answer), false, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View accept = dialog.findViewById(R.id.cas_consent_accept);
        accept.performClick();
        settle();

        // After accept, the two privacy keys hold 1 and 2 and the callback receives 3. The
        // manager's platform is cleared once the flow ends.
        assertEquals(1, Logger2.getPreferences().getInt("privacy_gdpr", 0));
        assertEquals(2, Logger2.getPreferences().getInt("privacy_ccpa", 0));
        assertEquals(3, answer.delivered);
        assertNull(manager.platform);
    }

    @Test
    public void withoutAPlatformTheRegionDecidesWithoutUi() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Logger2.instance.initialize(activity);
        Logger2.consentInfo.geoCode = "other";
        ConsentManager manager = Logger2.consentManager;
        manager.consentPlatform = 0;
        Answer answer = new Answer();

        manager.startConsentFlow(request(activity, answer), false, false);
        settle();
        // With platform 0 and a non-gdpr region, status 4 arrives and no dialog is ever built.
        assertEquals(4, answer.delivered);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
