// Stand-in for WorkManager's job service (androidx, not on Maven Central); only its class is named.
package androidx.work.impl.background.systemjob;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemJobService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
