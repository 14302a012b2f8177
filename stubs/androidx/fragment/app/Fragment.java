// Stand-in for androidx.fragment's Fragment (androidx, not on Maven Central): the activity it is attached to starts what it asks for.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

public class Fragment {
    public Activity activity;

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
