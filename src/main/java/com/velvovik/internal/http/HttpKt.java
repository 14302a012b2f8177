/*
 * Sends HTTP requests through one shared OkHttp client and turns responses into text. execute2 and
 * enqueue both add language and charset headers and force-network cache control, log the URL when
 * Logger2.isDebug() is true, then run the call synchronously or on the dispatcher's pool.
 * setRequestBody and postJson fill in a POST body before that step, and readResponseBody decodes
 * the reply, unpacking gzip bytes and picking the charset. Checked exceptions leave through
 * sneakyThrow without being declared.
 */
package com.velvovik.internal.http;

import kotlin.jvm.internal.Intrinsics;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import kotlin.io.CloseableKt;
import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class HttpKt {

    /**
     * Built once in the static block, so every call made here shares its dispatcher limits and
     * connection pool.
     */
    public static final OkHttpClient httpClient;

    /**
     * Blocks until a response arrives or the 15-second call timeout expires, and the caller owns
     * the returned Response and must close it. An IOException is rethrown unchanged even though
     * none is declared.
     */
    public static final Response execute2(Request.Builder builder, LogTagProvider owner) {
        builder.header("Accept-Language", "en-US");
        builder.header("Accept-Charset", "UTF-8");
        builder.cacheControl(CacheControl.FORCE_NETWORK);
        Request request = builder.build();
        if (Logger2.isDebug()) {
            Logger2.log(2, owner, "(D) Request: " + request.url());
        }
        OkHttpClient client = httpClient;
        try {
            return client.newCall(request).execute();
        } catch (java.io.IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Uses the same headers and logging as execute2, but the call runs on the dispatcher built
     * over CASExecutors.pool, so callback runs on one of that pool's threads.
     */
    public static final void enqueue(Request.Builder builder, Callback callback, LogTagProvider owner) {
        builder.header("Accept-Language", "en-US");
        builder.header("Accept-Charset", "UTF-8");
        builder.cacheControl(CacheControl.FORCE_NETWORK);
        Request request = builder.build();
        if (Logger2.isDebug()) {
            Logger2.log(2, owner, "(D) Request: " + request.url());
        }
        OkHttpClient client = httpClient;
        client.newCall(request).enqueue(callback);
    }

    /**
     * Returns null when there is no body, otherwise the whole body as text. The body is consumed
     * here, so it can be read only once. Any failure, including a corrupt gzip stream, is rethrown
     * unchanged.
     */
    public static final String readResponseBody(Response response) {
        try {
            Charset charset;
            Logger2 logger = Logger2.instance;
            if (d.v(logger, 2)) {
                StringBuilder sb = new StringBuilder("Http response ");
                sb.append(response.code());
                sb.append(" from ");
                Request request = response.request();
                sb.append(request.url().host());
                sb.append(" [");
                // For example, a response received at 1000 and logged at 1250 shows "[250 ms]".
                sb.append(System.currentTimeMillis() - response.receivedResponseAtMillis());
                sb.append(" ms]");
                Logger2.log(2, logger, sb.toString());
            }
            ResponseBody body = response.body();
            if (body == null) {
                return null;
            }
            // Without a gzip content-encoding header, body.string() decodes the body using the
            // charset from its content type.
            if (!Intrinsics.areEqual(response.header("content-encoding"), "gzip")) {
                return body.string();
            }
            // If the bytes do not start with the marker 31 and -117 (0x1F 0x8B as signed bytes),
            // they are decoded unchanged despite the header.
            byte[] bytes = body.bytes();
            // Unpack only when the body starts with the gzip magic bytes
            if (bytes.length >= 2 && bytes[0] == 31 && bytes[1] == -117 && bytes.length >= 2 && bytes[0] == 31 && bytes[1] == -117) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(bytes));
                    try {
                        // Inflates in 1024-byte chunks until read returns -1, and the result
                        // replaces bytes.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = gzipInputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        bytes = byteArray;
                    } catch (Throwable readError) {
                        CloseableKt.closeFinally(gzipInputStream, readError);
                        throw readError;
                    }
                    gzipInputStream.close();
                } catch (Throwable gzipError) {
                    CloseableKt.closeFinally(byteArrayOutputStream, gzipError);
                    throw gzipError;
                }
                byteArrayOutputStream.close();
            }
            MediaType contentType = body.contentType();
            // If the content type is missing or names no charset, the text is decoded as UTF-8,
            // the same charset postJson encodes with.
            if (contentType == null || (charset = contentType.charset(StandardCharsets.UTF_8)) == null) {
                charset = StandardCharsets.UTF_8;
            }
            return new String(bytes, charset);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Sets Content-Type and a JSON Accept header, then makes body the POST body. When gzip is
     * true, the bytes returned by v.R replace body and Content-Encoding is set. If v.R throws
     * anything but an AssertionError, the error is passed to d.I and the original bytes are sent
     * with no Content-Encoding header.
     */
    public static final void setRequestBody(Request.Builder builder, byte[] body, boolean gzip, String contentType) {
        builder.header("Content-Type", contentType);
        builder.header("Accept", "application/json");
        if (gzip) {
            Logger2 logger = Logger2.instance;
            try {
                body = v.R(body);
                builder.header("Content-Encoding", "gzip");
            } catch (AssertionError e) {
                throw e;
            } catch (Throwable th) {
                d.I(th, new StringBuilder("GZip body "), logger, 6);
            }
        }
        // The media type stays null because Content-Type was already set as a header.
        RequestBody create = RequestBody.create(body, (MediaType) null);
        builder.method("POST", create);
    }

    public static final void postJson(Request.Builder builder, String json, boolean gzip) {
        // Encodes as UTF-8 to match the declared charset; for example, "é" becomes two bytes.
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        setRequestBody(builder, bytes, gzip, "application/json; charset=utf-8");
    }

    public static final void applyUserAgent(Request.Builder builder) {
        String userAgent = Logger2.environment.userAgent;
        // When no user agent is known, the header is left as it is.
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(null);
        ThreadPoolExecutor pool = CASExecutors.pool;
        Dispatcher dispatcher = new Dispatcher(pool);
        // Allows one request per host at a time and at most the pool's core size overall; further
        // calls wait in the dispatcher queue.
        dispatcher.setMaxRequestsPerHost(1);
        dispatcher.setMaxRequests(pool.getCorePoolSize());
        builder.dispatcher(dispatcher);
        // Keeps up to 3 idle connections, each closed after 15 idle seconds.
        builder.connectionPool(new ConnectionPool(3, 15L, TimeUnit.SECONDS));
        // RetryInterceptor retries once on dropped or reset connections, and OkHttp's own
        // connection-failure retry is switched off below.
        builder.addInterceptor(new RetryInterceptor());
        builder.followSslRedirects(true);
        builder.followRedirects(true);
        builder.retryOnConnectionFailure(false);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The call timeout spans the whole call, including redirects and the interceptor's retry.
        // Connect, read and write each get their own limit of 8, 10 and 10 seconds.
        builder.callTimeout(15L, timeUnit);
        builder.connectTimeout(8L, timeUnit);
        builder.readTimeout(10L, timeUnit);
        builder.writeTimeout(10L, timeUnit);
        httpClient = builder.build();
    }
}
