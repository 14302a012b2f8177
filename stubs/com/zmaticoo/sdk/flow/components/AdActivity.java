// Stand-in for the Maticoo SDK's full-screen ad screen: names the network, format and placement,
// with a close button; a rewarded screen is completed once it was shown for COMPLETE_MS.
package com.zmaticoo.sdk.flow.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdActivity extends Activity {
    public static final long COMPLETE_MS = 5000;

    /** What the shown ad reports to its SDK. */
    public interface Session {
        void onShown();

        void onClicked();

        void onClosed(boolean completed);
    }

    private static Session pending;
    private static String pendingTitle;
    private static boolean pendingRewarded;

    private Session session;
    private boolean completed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(Context context, String title, boolean rewarded, Session session) {
        pending = session;
        pendingTitle = title;
        pendingRewarded = rewarded;
        context.startActivity(new Intent(context, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = pending;
        pending = null;
        completed = !pendingRewarded;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(38, 50, 56));
        TextView title = new TextView(this);
        title.setText(pendingTitle);
        title.setTextColor(Color.WHITE);
        title.setOnClickListener(v -> session.onClicked());
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        layout.addView(close);
        layout.addView(title, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(layout);
        handler.postDelayed(() -> completed = true, COMPLETE_MS);
        session.onShown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (session != null) session.onClosed(completed);
        session = null;
    }

    // An internal step of the SDK's screen that DelegatingTask kind 1 runs; nothing here needs it.
    public void c() {
    }
}
