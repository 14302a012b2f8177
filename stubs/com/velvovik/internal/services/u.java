// Stand-in for an internal application-lifecycle service (not yet in the build); it keeps the application.
package com.velvovik.internal.services;

import android.app.Application;

public class u {
    public Application application;

    public static void l(u service, Application application) {
        service.application = application;
    }
}
