/*
 * Shows the feedback screen for an ad session. The AdSessionKey is read from the launching intent
 * and used to look up a FeedbackController in the static FeedbackController.controllers map, with
 * the map as the lock. showFeedback binds that controller to an inflated layout. If no controller
 * was found, it finishes the activity instead. Both that path and unregister remove the map entry
 * for the key. Because the key is held only weakly, the entry is removed only while the key is
 * still reachable.
 */
package com.dalmeria.sdk.feedback;

import android.app.Activity;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dalmeria.sdk.core.ActivityPresenter;
import com.dalmeria.sdk.core.AdSessionKey;
import com.dalmeria.sdk.core.IntentKeys;
import com.dalmeria.sdk.publish.R;
import com.dalmeria.sdk.ui.UiHelper;
import com.dalmeria.sdk.util.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FeedbackActivity extends ActivityPresenter {

    public final FeedbackController controller;
    /**
     * A weak reference, so if the key has been collected, the controllers entry is left in place.
     */
    public final WeakReference keyRef;

    public FeedbackActivity(@NonNull Activity activity) {
        super(activity);
        AdSessionKey fromIntent = IntentKeys.fromIntent(this.activity.getIntent());
        this.keyRef = new WeakReference<>(fromIntent);
        FeedbackController feedbackController;
        if (fromIntent == null) {
            HashMap map = FeedbackController.controllers;
            feedbackController = null;
        } else {
            HashMap map = FeedbackController.controllers;
            // Reads are synchronized on the map itself, the same lock used when entries are
            // removed.
            synchronized (map) {
                feedbackController = (FeedbackController) map.get(fromIntent);
            }
        }
        this.controller = feedbackController;
    }

    @Override
    public final void showFeedback() {
        FeedbackController feedbackController = this.controller;
        Activity activity = this.activity;
        // Without a controller there is nothing to show, so the activity closes and its map entry
        // is cleared.
        if (feedbackController == null) {
            activity.finish();
            AdSessionKey adSessionKey = (AdSessionKey) this.keyRef.get();
            HashMap map = FeedbackController.controllers;
            if (adSessionKey == null) {
                return;
            }
            HashMap map2 = FeedbackController.controllers;
            synchronized (map2) {
                map2.remove(adSessionKey);
            }
            return;
        }
        // Immersive mode is applied only when the activity has a window.
        Window window = activity.getWindow();
        if (window != null) {
            UiHelper.applyImmersiveMode(window);
        }
        this.activity.setContentView(ResourceUtils.inflate(this.activity, R.layout.dalmeria_ad_optionview_feedback, null, false));
        Activity activity2 = this.activity;
        // The controller is bound to the inflated root view, and a FeedbackCallback is created for
        // this presenter.
        FeedbackController.bind(activity2, activity2.findViewById(R.id.dalmeria_ad_feedback_layout_root), this.controller, new FeedbackCallback(this));
    }

    @Override
    public final void unregister() {
        // Removes this session's controller from the shared map so the map does not keep it after
        // the activity is gone.
        AdSessionKey adSessionKey = (AdSessionKey) this.keyRef.get();
        HashMap map = FeedbackController.controllers;
        if (adSessionKey == null) {
            return;
        }
        HashMap map2 = FeedbackController.controllers;
        synchronized (map2) {
            map2.remove(adSessionKey);
        }
    }
}
