// Stand-in for the Facebook SDK's Custom Tab login handler; it keeps the last request.
package com.facebook.login;

import android.os.Bundle;

public class CustomTabLoginMethodHandler {
    public LoginClient.Request request;

    public static void a(CustomTabLoginMethodHandler handler, LoginClient.Request request, Bundle extras) {
        handler.request = request;
    }
}
