// Stand-in for the Facebook SDK's OpenID key fetch: no key is fetched, the waiter is woken.
package com.facebook.internal.security;

import java.net.URL;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.ResultHolder;

public class OidcSecurityUtil {
    public static void a(URL url, ResultHolder result, String keyId, ReentrantLock lock, Condition condition) {
        lock.lock();
        try {
            result.value = null;
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }
}
