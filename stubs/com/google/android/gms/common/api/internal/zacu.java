// Stand-in for Play services' internal connection callbacks, left under their obfuscated name.
package com.google.android.gms.common.api.internal;

public class zacu {
}
