/*
 * Checks the OkHttp helpers in HttpKt. readResponseBody unpacks a body only when the response is
 * marked gzip and the bytes start with the gzip header, and otherwise reads them as they are.
 * postJson with its flag set builds a POST with a gzip Content-Encoding header whose body reads
 * back to the original JSON.
 */
package com.velvovik.internal.http;

import static org.junit.Assert.assertEquals;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class HttpKtTest {

    /**
     * Wraps the bytes in a 200 response for a loopback URL and adds a Content-Encoding header only
     * when an encoding is given.
     */
    private static Response response(byte[] body, String encoding) {
        Response.Builder builder = new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/bid").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(body, MediaType.get("application/json; charset=utf-8")));
        if (encoding != null) builder.header("Content-Encoding", encoding);
        return builder.build();
    }

    @Test
    public void gzipBodiesAreUnpackedOnlyWhenMarkedAndPacked() throws Exception {
        byte[] json = "{\"ok\":1}".getBytes(StandardCharsets.UTF_8);
        // The body here is v.R's output for the JSON, marked gzip, and reading it returns the
        // original text.
        assertEquals("{\"ok\":1}", HttpKt.readResponseBody(response(v.R(json), "gzip")));
        // Marked gzip without the gzip magic bytes is read as it is.
        assertEquals("{\"ok\":1}", HttpKt.readResponseBody(response(json, "gzip")));
        // Without any Content-Encoding header the bytes are read unchanged.
        assertEquals("{\"ok\":1}", HttpKt.readResponseBody(response(json, null)));
    }

    @Test
    public void aPackedJsonBodyCarriesItsEncoding() throws Exception {
        Request.Builder builder = new Request.Builder().url("http://127.0.0.1/bid");
        HttpKt.postJson(builder, "{\"id\":\"r1\"}", true);
        Request request = builder.build();
        assertEquals("POST", request.method());
        assertEquals("gzip", request.header("Content-Encoding"));
        Buffer sent = new Buffer();
        // Writing the request body into a buffer captures the exact bytes sent, and reading them
        // as a gzip-marked response gives back the JSON that was posted.
        request.body().writeTo(sent);
        assertEquals("{\"id\":\"r1\"}", HttpKt.readResponseBody(response(sent.readByteArray(), "gzip")));
    }
}
