package com.velvovik.internal.http;

import java.io.EOFException;
import java.net.SocketException;

import javax.net.ssl.SSLException;

import unnamed.bc3;
import unnamed.h04;
import unnamed.le0;
import unnamed.mg3;
import unnamed.oy1;
import unnamed.py1;
import unnamed.sf3;
import unnamed.t04;

// Repeats the request once when the connection was dropped or reset
public final class RetryInterceptor implements py1 {

    /**
     * At most one retry. The second b(request) is outside the try, so its failure propagates.
     * Retried: EOFException, directly or as the cause; SocketException matching "Connection
     * reset"; h04 matching "REFUSED_STREAM"; any le0; SSLException matching "Connection reset by
     * peer". Anything else, including matches on a null message, is rethrown unchanged.
     */
    @Override
    public final mg3 intercept(oy1 chain) {
        bc3 realChain = (bc3) chain;
        sf3 request = realChain.e;
        try {
            return ((bc3) chain).b(request);
        } catch (Throwable e) {
            if (!(e instanceof EOFException) && !(e.getCause() instanceof EOFException)) {
                String message = null;
                if (e instanceof SocketException) {
                    String socketMessage = e.getMessage();
                    if (socketMessage != null) {
                        message = t04.f0(socketMessage, "Connection reset", false) ? "Connection reset" : null;
                    }
                }
                if (message == null) {
                    if (e instanceof h04) {
                        String streamMessage = e.getMessage();
                        if (streamMessage != null && t04.f0(streamMessage, "REFUSED_STREAM", false)) {
                            message = "REFUSED_STREAM";
                        }
                    }
                    if (message == null && !(e instanceof le0)) {
                        if (!(e instanceof SSLException)) {
                            throw e;
                        }
                        String sslMessage = e.getMessage();
                        if (sslMessage == null) {
                            throw e;
                        }
                        message = t04.f0(sslMessage, "Connection reset by peer", false) ? "Connection reset by peer" : null;
                        if (message == null) {
                            throw e;
                        }
                    }
                }
            }
            return realChain.b(request);
        }
    }
}
