package com.velvovik.internal.http;

import java.io.EOFException;
import java.net.SocketException;

import javax.net.ssl.SSLException;

import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;

// Repeats the request once when the connection was dropped or reset
public final class RetryInterceptor implements Interceptor {

    /**
     * At most one retry. The second proceed(request) is outside the try, so its failure propagates.
     * Retried: EOFException, directly or as the cause; SocketException matching "Connection
     * reset"; StreamResetException matching "REFUSED_STREAM"; any ConnectionShutdownException; SSLException matching "Connection reset by
     * peer". Anything else, including matches on a null message, is rethrown unchanged.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        try {
            return chain.proceed(request);
        } catch (Throwable e) {
            if (!(e instanceof EOFException) && !(e.getCause() instanceof EOFException)) {
                String message = null;
                if (e instanceof SocketException) {
                    String socketMessage = e.getMessage();
                    if (socketMessage != null) {
                        message = StringsKt.contains(socketMessage, "Connection reset", false) ? "Connection reset" : null;
                    }
                }
                if (message == null) {
                    if (e instanceof StreamResetException) {
                        String streamMessage = e.getMessage();
                        if (streamMessage != null && StringsKt.contains(streamMessage, "REFUSED_STREAM", false)) {
                            message = "REFUSED_STREAM";
                        }
                    }
                    if (message == null && !(e instanceof ConnectionShutdownException)) {
                        if (!(e instanceof SSLException)) {
                            throw e;
                        }
                        String sslMessage = e.getMessage();
                        if (sslMessage == null) {
                            throw e;
                        }
                        message = StringsKt.contains(sslMessage, "Connection reset by peer", false) ? "Connection reset by peer" : null;
                        if (message == null) {
                            throw e;
                        }
                    }
                }
            }
            return realChain.proceed(request);
        }
    }
}
