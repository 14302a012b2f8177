/*
 * Starts the load of one image into one view. The view's tag is first set to a new ImageLoadCall;
 * http and https uris are downloaded with the shared OkHttp client, and other uris go to a
 * background task. Each result, null on failure, goes back through ImageLoadCall.deliver to the
 * main thread.
 */
package com.velvovik.internal.services;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.velvovik.internal.http.HttpKt;
import com.velvovik.sdk.base.CASExecutors;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import search.find.hidden.object.games.finding.picture.seek.free.R;
import unnamed.DispatchRunnable2;

/**
 * Loads ad images into views: an http(s) image is downloaded, any other uri is read through the
 * app's content resolver (DispatchRunnable2 kind 18). A view shows only the image of its latest load.
 */
public final class ImageLoader {

    public void load(Uri uri, ImageView view) {
        ImageLoadCall load = new ImageLoadCall(view);
        // Replacing the tag is what marks any earlier load of this view as no longer the latest.
        view.setTag(R.id.cas_image_loader_call_tag, load);
        String scheme = uri.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            CASExecutors.runOnBackground(new DispatchRunnable2(18, load, uri));
            return;
        }
        Request request = new Request.Builder().url(uri.toString()).build();
        Call call = HttpKt.httpClient.newCall(request);
        // Set before enqueue, so the callbacks' clearing always comes after it.
        load.pendingCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                load.pendingCall = null;
                Logger2.log(5, Logger2.instance, "Load image failed: " + e);
                load.deliver(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                load.pendingCall = null;
                ResponseBody body = response.body();
                // An empty body, or data BitmapFactory cannot decode, gives null, which is
                // delivered like a failure; the response is closed only after its stream has been
                // read.
                Bitmap bitmap = body != null ? BitmapFactory.decodeStream(body.byteStream()) : null;
                response.close();
                load.deliver(bitmap);
            }
        });
    }
}
