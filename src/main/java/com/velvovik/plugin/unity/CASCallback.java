package com.velvovik.plugin.unity;

/** The game's receiver of ad events (the C# proxy): action, ad type, error code, message, impression. */
public interface CASCallback {
    void onCASAction(int action, int adType, int code, String message, Object impression);
}
