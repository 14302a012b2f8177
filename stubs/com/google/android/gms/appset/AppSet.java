// Stand-in for Google Play services' App Set ID API: one random app-scoped id per process.
package com.google.android.gms.appset;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class AppSet {
    private static final AppSetIdInfo INFO = new AppSetIdInfo(UUID.randomUUID().toString(), AppSetIdInfo.SCOPE_APP);

    private AppSet() {
    }

    public static AppSetIdClient getClient(Context context) {
        return () -> Task.completed(INFO);
    }
}
