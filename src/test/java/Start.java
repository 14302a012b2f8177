import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmeria.server.AdServer;
import com.solrivia.host.BundleHost;
import com.solrivia.mobile.SolriviaAdsTest;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.player.UnityPlayerActivity;
import com.velvovik.adapters.ironsource.core.AdLoadContext;
import com.velvovik.internal.services.Logger2;
import com.velvovik.sdk.base.CASExecutors;

import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import search.find.hidden.object.games.finding.picture.seek.free.R;

/**
 * The app's start: runs the launcher, UnityPlayerActivity, under Robolectric with the log on the
 * console, and the stand-ins of the ad networks' servers on this machine. Each line of standard
 * input presses a button: banner, interstitial, rewarded, native, or accept / decline on the
 * consent dialog, close / click / a button's text on an ad screen or dialog, click on the banner;
 * "quit" or the end of input ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SolriviaAdsTest.RenderingWebView.class)
public class Start {
    public static void main(String[] args) {
        JUnitCore junit = new JUnitCore();
        junit.addListener(new TextListener(System.out));
        System.exit(junit.run(Start.class).wasSuccessful() ? 0 : 1);
    }

    /** Lets the main and background threads run their work for about a second of app time. */
    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(CASExecutors.backgroundHandler.getLooper()).idle();
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog != announced) {
            System.out.println("A dialog is on screen (accept, decline, close, click, or a button's text: " + String.join(", ", buttons(dialog.getWindow().getDecorView())) + ").");
        }
        announced = dialog;
        // The activity manager starts the screens an ad SDK asks for, and ends the finished ones;
        // as on a device, the screen under a new one pauses and stops, and resumes once the
        // screens over it ended.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> shown = screens.peek();
        ArrayList<ActivityController<? extends Activity>> ended = new ArrayList<>();
        for (Iterator<ActivityController<? extends Activity>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> screen = it.next();
            if (screen.get().isFinishing()) {
                ended.add(screen);
                it.remove();
            }
        }
        if (ended.contains(shown)) {
            shown.pause();
            top().restart().resume();
        }
        // The screens under the one shown were stopped already.
        for (ActivityController<? extends Activity> screen : ended) (screen == shown ? screen.stop() : screen).destroy();
        if (started != null && started.getComponent() == null) {
            System.out.println("The browser opens " + started.getData() + ".");
        } else if (started != null) {
            ActivityController<? extends Activity> under = top().pause();
            screens.push(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup());
            under.stop();
            System.out.println("An ad screen is on top (close, click, or a button's text: " + String.join(", ", buttons(screens.peek().get().getWindow().getDecorView())) + ").");
        }
        if (started != null || !ended.isEmpty()) settle();
    }

    /** The screen on top: the last ad screen started, or the launcher. */
    static ActivityController<? extends Activity> top() {
        return screens.isEmpty() ? launcher : screens.peek();
    }

    /** The texts of the clickable views in view's tree. */
    static ArrayList<CharSequence> buttons(View view) {
        ArrayList<CharSequence> texts = new ArrayList<>();
        if (view instanceof TextView && view.hasOnClickListeners()) texts.add(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(buttons(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /**
     * Without a Close button, the ad is the first clickable view that is not a button; in a banner,
     * which has no buttons, the first clickable view.
     */
    static View clickableAd(View view, boolean banner) {
        if (view.hasOnClickListeners() && (banner || !(view instanceof TextView))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View ad = clickableAd(((ViewGroup) view).getChildAt(i), banner);
            if (ad != null) return ad;
        }
        return null;
    }

    /** The words on the app's placeholder images, as a person reads them. */
    static final Map<Integer, String> imageWords = Map.of(R.drawable.cas_ip_ic_circle_close, "Close", R.drawable.cas_ip_ic_arrow_right, "Close");

    /** The image on screen in view's tree, enabled, whose word is word; or null. */
    static View imageWith(View view, String word) {
        if (view instanceof ImageView && view.isShown() && view.isEnabled() && ((ImageView) view).getDrawable() != null
                && word.equalsIgnoreCase(imageWords.get(Shadows.shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View image = imageWith(((ViewGroup) view).getChildAt(i), word);
            if (image != null) return image;
        }
        return null;
    }

    /** Where an ad in view's tree is a web page, taps its link as a finger would. */
    static boolean tapPage(View view) {
        WebView page = page(view);
        if (page != null) SolriviaAdsTest.tap(page);
        return page != null;
    }

    /** The web view in view's tree that shows an ad's page, or null. */
    static WebView page(View view) {
        if (view instanceof WebView && Shadows.shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView page = page(((ViewGroup) view).getChildAt(i));
            if (page != null) return page;
        }
        return null;
    }

    /** The dialog last announced. */
    static Dialog announced;

    /** The launcher (or the host's Activity), under the ad screens. */
    static ActivityController<? extends Activity> launcher;

    /** The ad screens over the launcher, the top one first. */
    static final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /**
     * Presses the launcher's button named name; on an ad screen or a dialog, click presses the ad
     * and any other name the first view whose text holds it, or the button whose image carries it
     * (the consent dialog also takes accept and decline); with nothing over the launcher, click
     * presses the banner's ad.
     */
    static boolean press(UnityPlayerActivity activity, String name) {
        View view = screens.isEmpty() ? activity.layout.findViewWithTag(name) : null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(name.equals("accept") ? R.id.cas_consent_accept
                    : name.equals("decline") ? R.id.cas_consent_decline : View.NO_ID);
            if (view == null && press(dialog.getWindow().getDecorView(), name)) return true;
        }
        if (view == null && !screens.isEmpty()) return press(screens.peek().get().getWindow().getDecorView(), name);
        // With nothing over the launcher, click presses the banner's ad.
        if (view == null && name.equals("click") && (dialog == null || !dialog.isShowing()) && activity.banner != null) {
            if (tapPage(activity.banner)) return true;
            view = clickableAd(activity.banner, true);
        }
        return view != null && view.performClick();
    }

    static boolean press(View window, String name) {
        ArrayList<View> views = new ArrayList<>();
        window.findViewsWithText(views, name.equals("click") ? "Close" : name, View.FIND_VIEWS_WITH_TEXT);
        if (!name.equals("click")) {
            View image = views.isEmpty() ? imageWith(window, name) : null;
            // An image's word presses the button that holds it.
            while (image != null && !image.hasOnClickListeners()) image = image.getParent() instanceof View ? (View) image.getParent() : null;
            return image != null ? image.performClick() : !views.isEmpty() && views.get(0).performClick();
        }
        if (tapPage(window)) return true;
        // click presses the clickable view beside the Close button.
        ViewGroup parent = views.isEmpty() ? null : (ViewGroup) views.get(0).getParent();
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) != views.get(0) && parent.getChildAt(i).hasOnClickListeners()) return parent.getChildAt(i).performClick();
        }
        View ad = clickableAd(window, false);
        return ad != null && ad.performClick();
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // The ad networks' servers on this machine, where the app's settings point: the Solrivia
        // bundle host (the SDK's default address) and the Dalmeria ad server (the manifest's
        // SERVER_URL), whose self-signed video host the device trusts.
        BundleHost.start(8737);
        new AdServer(47380, "bluesea_banner", "bluesea_inter", "bluesea_reward");
        HttpsURLConnection.setDefaultSSLSocketFactory(AdServer.tls().getSocketFactory());
        // LevelPlay's dashboard: the mediation's custom instance (floor 1.0) in the waterfalls of the settings' Core LevelPlay ad units.
        for (String adUnit : new String[]{"levelplay_core_inter", "levelplay_core_reward"}) {
            LevelPlay.addCustomInstance(adUnit, "CAS.AI", AdLoadContext.class.getName(), "1.0");
        }
        Logger2.setDebugMode(true);
        launcher = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = (UnityPlayerActivity) launcher.get();
        // The window manager shows the app's window, as a device does once the activity resumes.
        Object root = activity.getWindow().getDecorView().getViewRootImpl();
        root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, true);
        settle();
        System.out.println("Buttons: banner, interstitial, rewarded, native (accept, decline on the consent dialog; close, click or a button's text on an ad screen or dialog; click on the banner); quit ends.");
        // The app keeps running while it waits for the next line.
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
            try {
                for (String line; (line = input.readLine()) != null; ) lines.add(line.trim());
            } catch (java.io.IOException ignored) {
            }
            lines.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        for (String line; !(line = lines.isEmpty() ? "" : lines.take()).equals("quit"); settle()) {
            if (!line.isEmpty() && !press(activity, line)) System.out.println("No button " + line);
        }
    }
}
