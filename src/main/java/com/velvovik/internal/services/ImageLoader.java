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

/**
 * Loads ad images into views: an http(s) image is downloaded, any other uri is read by the view.
 * A view shows only the image of its latest load.
 */
public final class ImageLoader {

    public void load(Uri uri, ImageView view) {
        String scheme = uri.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            view.setTag(R.id.cas_image_loader_call_tag, null);
            view.setImageURI(uri);
            return;
        }
        ImageLoadCall load = new ImageLoadCall();
        view.setTag(R.id.cas_image_loader_call_tag, load);
        Request request = new Request.Builder().url(uri.toString()).build();
        Call call = HttpKt.httpClient.newCall(request);
        load.pendingCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                load.pendingCall = null;
                Logger2.log(5, Logger2.instance, "Load image failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                load.pendingCall = null;
                ResponseBody body = response.body();
                Bitmap bitmap = body != null ? BitmapFactory.decodeStream(body.byteStream()) : null;
                response.close();
                CASExecutors.runOnMain(() -> {
                    if (bitmap != null && view.getTag(R.id.cas_image_loader_call_tag) == load) {
                        view.setTag(R.id.cas_image_loader_call_tag, null);
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}
