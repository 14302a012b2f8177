import android.app.Dialog;
import android.view.View;

import com.unity3d.player.UnityPlayerActivity;
import com.velvovik.internal.services.Logger2;
import com.velvovik.sdk.base.CASExecutors;

import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import search.find.hidden.object.games.finding.picture.seek.free.R;

/**
 * The app's start: runs the launcher, UnityPlayerActivity, under Robolectric with the log on the
 * console. Each line of standard input presses a button: banner, interstitial, rewarded, native,
 * or accept / decline on the consent dialog; "quit" or the end of input ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        JUnitCore junit = new JUnitCore();
        junit.addListener(new TextListener(System.out));
        System.exit(junit.run(Start.class).wasSuccessful() ? 0 : 1);
    }

    /** Lets the main and background threads run their work for about a second of app time. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(CASExecutors.backgroundHandler.getLooper()).idle();
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("A dialog is on screen (consent: accept or decline).");
    }

    /** Presses the button named name, or the consent dialog's accept or decline button. */
    static boolean press(UnityPlayerActivity activity, String name) {
        View view = activity.layout.findViewWithTag(name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(name.equals("accept") ? R.id.cas_consent_accept
                    : name.equals("decline") ? R.id.cas_consent_decline : View.NO_ID);
        }
        return view != null && view.performClick();
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Logger2.setDebugMode(true);
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        settle();
        System.out.println("Buttons: banner, interstitial, rewarded, native (accept, decline on the consent dialog); quit ends.");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null && !line.trim().equals("quit"); ) {
            if (!press(activity, line.trim())) System.out.println("No button " + line.trim());
            settle();
        }
    }
}
