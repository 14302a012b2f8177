// Stand-in for the Mintegral SDK's native campaign, only named.
package com.mbridge.msdk.out;

public class Campaign {
}
