// Stand-in for the Mintegral SDK's media view listener, only named.
package com.mbridge.msdk.out;

public interface OnMBMediaViewListener {
}
