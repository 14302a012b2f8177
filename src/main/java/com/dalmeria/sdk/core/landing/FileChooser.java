/*
 * Connects a WebView file input to the system picker. showFileChooser (multi-file Uri[] callback)
 * or openFileChooser (single Uri callback) stores its callback and starts the picker. The host
 * activity must forward its results to onActivityResult, which answers the stored callbacks and
 * then clears both. When no app can pick, the callback gets a cancelled result at once.
 */
package com.dalmeria.sdk.core.landing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * Lets a page's file input pick a file through the system chooser.
 */
public final class FileChooser {

    /**
     * Marks this chooser's results; onActivityResult ignores results that carry any other code.
     */
    public static final int REQUEST_CODE = 0x4D41;

    public final Activity activity;
    public ValueCallback<Uri[]> filesCallback;
    public ValueCallback<Uri> fileCallback;

    public FileChooser(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts the intent the WebView builds from the page's accept types.
     */
    public void showFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        filesCallback = callback;
        start(params.createIntent());
    }

    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        fileCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        // When the page gives no type, any file type may be picked.
        intent.setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
        start(intent);
    }

    private void start(Intent intent) {
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // Answers at once as cancelled, so the WebView is not left waiting on its file input.
            onActivityResult(REQUEST_CODE, Activity.RESULT_CANCELED, null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (filesCallback != null) {
            // parseResult gives null for a cancelled pick, which still tells the WebView that the
            // choice ended.
            filesCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        }
        if (fileCallback != null) {
            fileCallback.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        }
        // Both callbacks are cleared so a later result cannot answer either of them a second time.
        filesCallback = null;
        fileCallback = null;
    }
}
