// Shared by the stand-ins of the AppLovin, InMobi and Bigo SDKs: the SDK's own Activity for a
// full-screen ad when no Activity of the app is known to it (those SDKs start one of their own);
// it hands itself to the ad's show, and the ad's screen ends it when it closes.
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class StandInActivity extends Activity {
    private static final Map<Integer, Consumer<Activity>> shows = new ConcurrentHashMap<>();
    private static final AtomicInteger next = new AtomicInteger();

    /** Shows over activity, or over an Activity of the SDK's own started from context. */
    public static void show(Activity activity, Context context, Consumer<Activity> show) {
        if (activity != null) {
            show.accept(activity);
            return;
        }
        int id = next.incrementAndGet();
        shows.put(id, show);
        context.startActivity(new Intent(context, StandInActivity.class).putExtra("show", id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Ends the SDK's own Activity once its ad's screen closed. */
    public static void closed(Activity activity) {
        if (activity instanceof StandInActivity) activity.finish();
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Consumer<Activity> show = shows.remove(getIntent().getIntExtra("show", 0));
        if (show == null) {
            finish();
        } else {
            show.accept(this);
        }
    }
}
