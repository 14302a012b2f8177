// Stand-in for the Facebook SDK's app login handler; it keeps the last request.
package com.facebook.login;

import android.os.Bundle;

public class NativeAppLoginMethodHandler {
    public LoginClient.Request request;

    public static void a(NativeAppLoginMethodHandler handler, LoginClient.Request request, Bundle extras) {
        handler.request = request;
    }
}
