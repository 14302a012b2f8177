/*
 * Checks how IabConsentData, registered as a change listener on the iab preferences, resolves
 * consent from the IAB US Privacy and GPP keys. Once a GPP section is present for the listed
 * section id, its opt-out bits take over from the US Privacy answer. A change event with a null
 * key drops that answer.
 */
package com.velvovik.internal.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IabConsentDataTest {

    /**
     * Encodes raw bytes as URL-safe Base64 without line breaks, the form a GPP section uses; three
     * bytes give four characters with no padding.
     */
    private static String section(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) data[i] = (byte) bytes[i];
        return Base64.encodeToString(data, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    @Test
    public void gppOptOutBitsWinOverUsPrivacy() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("iab", 0);
        IabConsentData data = new IabConsentData();
        prefs.registerOnSharedPreferenceChangeListener(data);

        // commit writes synchronously, so the listener has seen each value before resolveConsent
        // runs.
        prefs.edit().putString("IABUSPrivacy_String", "1YN-").commit();
        assertEquals(Boolean.FALSE, data.resolveConsent());
        prefs.edit().putString("IABUSPrivacy_String", "1-Y-").commit();
        assertEquals(Boolean.TRUE, data.resolveConsent());

        // Section 7 reads bit 18: set means opted out, else bit 19 set means consent.
        prefs.edit().putString("IABGPP_GppSID", "7_x").commit();
        // The third byte holds bits 16 to 23, most significant first, so 0x20 sets bit 18 here and
        // 0x10 below sets bit 19.
        prefs.edit().putString("IABGPP_HDR_GppString", "DBABM~" + section(0, 0, 0x20)).commit();
        assertEquals(Boolean.FALSE, data.resolveConsent());
        prefs.edit().putString("IABGPP_HDR_GppString", "DBABM~" + section(0, 0, 0x10)).commit();
        assertEquals(Boolean.TRUE, data.resolveConsent());

        // Cleared preferences drop the US Privacy answer.
        prefs.edit().putString("IABGPP_HDR_GppString", "other").commit();
        // A null key is the signal Android sends when the preferences are cleared.
        data.onSharedPreferenceChanged(prefs, null);
        assertNull(data.resolveConsent());
    }
}
