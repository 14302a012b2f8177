package com.velvovik.internal.http;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import unnamed.cz1;
import unnamed.f50;
import unnamed.hv0;
import unnamed.kl4;
import unnamed.mg3;
import unnamed.oj2;
import unnamed.oz7;
import unnamed.rf3;
import unnamed.rg3;
import unnamed.s47;
import unnamed.sf3;
import unnamed.tb3;
import unnamed.wf3;
import unnamed.xv2;
import unnamed.xz;
import unnamed.y00;
import unnamed.yv2;

/**
 * Shared HTTP helpers. Every request sent through execute2 or enqueue goes through the one client
 * built in the static block below.
 */
public abstract class HttpKt {

    public static final yv2 httpClient;

    /**
     * Blocking call on the calling thread. Accept-Language and Accept-Charset are always set here
     * just before the request is built, so every request carries them. The URL is logged only in
     * debug mode.
     */
    public static final mg3 execute2(rf3 builder, LogTagProvider owner) {
        builder.d("Accept-Language", "en-US");
        builder.d("Accept-Charset", "UTF-8");
        builder.c(xz.n);
        sf3 request = builder.b();
        if (Logger2.isDebug()) {
            Logger2.log(2, owner, "(D) Request: " + request.a);
        }
        yv2 client = httpClient;
        return new tb3(client, request, false).execute();
    }

    /**
     * Same header setup as execute2, but the call is handed to the client with the callback
     * instead of blocking.
     */
    public static final void enqueue(rf3 builder, y00 callback, LogTagProvider owner) {
        builder.d("Accept-Language", "en-US");
        builder.d("Accept-Charset", "UTF-8");
        builder.c(xz.n);
        sf3 request = builder.b();
        if (Logger2.isDebug()) {
            Logger2.log(2, owner, "(D) Request: " + request.a);
        }
        yv2 client = httpClient;
        new tb3(client, request, false).b(callback);
    }

    /**
     * Returns null when the response has no body. A gzip Content-Encoding is unpacked only if the
     * bytes also start with 31, -117 (0x1f 0x8b as signed bytes). Otherwise the bytes are decoded
     * as they are. Any failure, including checked IO errors, reaches the caller unwrapped.
     */
    public static final String readResponseBody(mg3 response) {
        try {
            Charset charset;
            Logger2 logger = Logger2.instance;
            if (d.v(logger, 2)) {
                StringBuilder sb = new StringBuilder("Http response ");
                sb.append(response.f);
                sb.append(" from ");
                sf3 request = response.c;
                sb.append(request.a.d);
                sb.append(" [");
                sb.append(System.currentTimeMillis() - response.m);
                sb.append(" ms]");
                Logger2.log(2, logger, sb.toString());
            }
            rg3 body = response.i;
            if (body == null) {
                return null;
            }
            if (!cz1.f(mg3.k(response, "content-encoding"), "gzip")) {
                return body.string();
            }
            byte[] bytes = body.bytes();
            // Unpack only when the body starts with the gzip magic bytes
            if (bytes.length >= 2 && bytes[0] == 31 && bytes[1] == -117 && bytes.length >= 2 && bytes[0] == 31 && bytes[1] == -117) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(bytes));
                    try {
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = gzipInputStream.read(buffer);
                            // With a non-empty buffer, read only returns -1 at end of stream,
                            // never 0, so this ends the loop only at the end of the data.
                            if (read <= 0) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        bytes = byteArray;
                    } catch (Throwable readError) {
                        s47.e(gzipInputStream, readError);
                        throw readError;
                    }
                    gzipInputStream.close();
                } catch (Throwable gzipError) {
                    s47.e(byteArrayOutputStream, gzipError);
                    throw gzipError;
                }
                byteArrayOutputStream.close();
            }
            oj2 contentType = body.contentType();
            // If the content type is missing or names no charset, the text is decoded with f50.a,
            // the same charset postJson encodes with.
            if (contentType == null || (charset = contentType.a(f50.a)) == null) {
                charset = f50.a;
            }
            return new String(bytes, charset);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Content-Encoding is set only after v.R succeeds. If packing fails, the crash is reported and
     * the unpacked bytes are sent without that header, so header and body always agree.
     * AssertionError is rethrown instead.
     */
    public static final void setRequestBody(rf3 builder, byte[] body, boolean gzip, String contentType) {
        builder.d("Content-Type", contentType);
        builder.d("Accept", "application/json");
        if (gzip) {
            Logger2 logger = Logger2.instance;
            try {
                body = v.R(body);
                builder.d("Content-Encoding", "gzip");
            } catch (AssertionError e) {
                throw e;
            } catch (Throwable th) {
                AdapterUtils.reportThrowable("GZip body ", th, logger, 6);
            }
        }
        // The media type is left null here because the Content-Type header set above carries it.
        wf3 create = wf3.create(null, body);
        builder.e("POST", create);
    }

    public static final void postJson(rf3 builder, String json, boolean gzip) {
        byte[] bytes = json.getBytes(f50.a);
        setRequestBody(builder, bytes, gzip, "application/json; charset=utf-8");
    }

    /**
     * With no device user agent, no header is added.
     */
    public static final void applyUserAgent(rf3 builder) {
        String userAgent = Logger2.device.userAgent;
        if (userAgent != null) {
            builder.d("User-Agent", userAgent);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast never fails and the original throwable leaves
        // unchanged.
        throw (T) thrown;
    }

    static {
        // Built once at class load, so every HTTP helper shares one client and its connection
        // settings.
        xv2 builder = new xv2();
        builder.k = null;
        ThreadPoolExecutor pool = CASExecutors.pool;
        hv0 dispatcher = new hv0(pool);
        dispatcher.f(1);
        // The core pool size is read once here; later changes to CASExecutors.pool size are not
        // picked up.
        dispatcher.e(pool.getCorePoolSize());
        builder.a = dispatcher;
        builder.b = new oz7(3, 15L, TimeUnit.SECONDS);
        // Every call through httpClient passes RetryInterceptor and may be sent a second time.
        builder.c.add(new RetryInterceptor());
        builder.i = true;
        builder.h = true;
        builder.f = false;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.w = kl4.b(15L, timeUnit);
        builder.x = kl4.b(8L, timeUnit);
        builder.y = kl4.b(10L, timeUnit);
        builder.z = kl4.b(10L, timeUnit);
        httpClient = new yv2(builder);
    }
}
