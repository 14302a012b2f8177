// Stand-in for the Facebook SDK's login client and its request.
package com.facebook.login;

public class LoginClient {
    public static class Request {
    }
}
