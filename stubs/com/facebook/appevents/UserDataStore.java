// Stand-in for the Facebook SDK's user data store: it keeps the last data.
package com.facebook.appevents;

import android.os.Bundle;

public class UserDataStore {
    public static volatile Bundle data;

    public static void a(Bundle values) {
        data = values;
    }
}
