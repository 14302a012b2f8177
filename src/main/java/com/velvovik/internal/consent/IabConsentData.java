/*
 * Keeps an in-memory copy of the IAB consent keys in SharedPreferences and derives one Boolean
 * from them. As a change listener, onSharedPreferenceChanged reloads only the key that changed,
 * and loadGppSections parses the GPP section id list. resolveConsent reads a two-bit field from
 * the first GPP section whose type it knows and caches a hit in cachedConsent. Without a hit it
 * falls back to the third character of the US Privacy string. getCmpName turns a CMP SDK id into a
 * display label for logs.
 */
package com.velvovik.internal.consent;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.SharedPreferences;
import android.util.Base64;

import com.velvovik.internal.services.Logger2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


public final class IabConsentData implements SharedPreferences.OnSharedPreferenceChangeListener {
    public String purposeConsents;
    public String purposeLegitimateInterests;
    public String tcString;
    public String usPrivacyString;
    public int policyVersion;
    public int cmpSdkVersion;
    public int cmpSdkId;
    /**
     * Null when the key is absent or negative; false for any stored value other than 1.
     */
    public Boolean gdprApplies;
    public String gppString;
    /**
     * Parsed from the underscore-separated GPP section id list; null when that key is missing,
     * which turns off the GPP branch of resolveConsent.
     */
    public int[] sectionIds;
    /**
     * Set only by a GPP hit in resolveConsent and cleared when the GPP string changes; the US
     * Privacy fallback is never cached.
     */
    public Boolean cachedConsent;

    /**
     * Ids without a case get a label carrying the number, e.g. 99 gives "Unknown Id: 99".
     */
    public static String getCmpName(int id) {
        switch (id) {
            case 2:
                return "SFBX";
            case 3:
                return "Liveramp";
            case 5:
                return "Usercentrics";
            case 6:
                return "Sourcepoint Dialogue";
            case 7:
                return "Didomi";
            case 10:
                return "Quantcast Choices";
            case 21:
                return "Traffective";
            case 28:
                return "Onetrust / Cookiepro";
            case 31:
                return "Consentmanager";
            case 35:
                return "BurdaForward GmbH";
            case 76:
                return "Sibbo";
            case 90:
                return "Commanders Act";
            case 123:
                return "Iubenda";
            case 171:
                return "Viber Media";
            case 300:
                return "Google UMP";
            case 303:
                return "Impala";
            case 306:
                return "mobile.de";
            case 309:
                return "Kleinanzeigen";
            case 318:
                return "Seven.One Entertainment";
            case 348:
                return "Outfit7";
            case 397:
                return "Autoscout24";
            default:
                return "Unknown Id: " + id;
        }
    }

    /**
     * Returns null when neither source gives an answer.
     */
    public final Boolean resolveConsent() {
        Boolean result = null;
        if (cachedConsent == null) {
            String gppData = gppString;
            int[] sections = sectionIds;
            // Only GPP strings starting with "DB", case-sensitive, are parsed.
            if (gppData != null && sections != null && StringsKt.startsWith(gppData, "DB", false)) {
                // Segment 0 is skipped: the section at position i in sectionIds is paired with
                // segment i+1, and a missing segment skips that section.
                List<String> encodings = StringsKt.split(gppData, new String[]{"~"}, false, 0);
                for (int index = 0; index < sections.length; index++) {
                    int sectionId = sections[index];
                    String encoded = CollectionsKt.getOrNull(encodings, index + 1);
                    if (encoded == null) {
                        continue;
                    }
                    Boolean value = null;
                    int purposeBit = -1;
                    // Section types without a case keep purposeBit at -1 and yield no value.
                    switch (sectionId) {
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 9:
                        case 8:
                        case 10:
                        case 21:
                        case 22:
                        case 23:
                        case 19:
                        case 20:
                            purposeBit = 12;
                            break;
                        case 18:
                        case 11:
                            purposeBit = 14;
                            break;
                        case 7:
                            purposeBit = 18;
                            break;
                    }
                    if (purposeBit != -1) {
                        byte[] bytes = null;
                        try {
                            // Maps the URL-safe Base64 alphabet to the standard one; flag 2 is
                            // NO_WRAP. A decode error leaves bytes null, so the section yields no
                            // value.
                            String str = encoded.replace('-', '+');
                            String str2 = str.replace('_', '/');
                            bytes = Base64.decode(str2, 2);
                        } catch (Exception ignored) {
                        }
                        if (bytes != null) {
                            // Bits count from the most significant bit of byte 0. Example:
                            // purposeBit 12 gives byteIndex 1 and bitOffset 3; if byte 1 is 0x18
                            // (00011000), (0x18 >> 3) & 1 is 1, so the value is false.
                            int byteIndex = purposeBit / 8;
                            int bitOffset = 7 - (purposeBit % 8);
                            // A bit past the end of the array reads as -1, which counts as neither
                            // set nor clear.
                            if ((byteIndex >= bytes.length ? -1 : (bytes[byteIndex] >> bitOffset) & 1) == 1) {
                                value = false;
                            } else {
                                // The following bit is read only when the first is not set. If it
                                // is set the value is true; if both are clear the section gives
                                // null and the loop moves on.
                                purposeBit++;
                                int nextByteIndex = purposeBit / 8;
                                int nextBitOffset = 7 - (purposeBit % 8);
                                int nextConsent = nextByteIndex < bytes.length ? (bytes[nextByteIndex] >> nextBitOffset) & 1 : -1;
                                if (nextConsent == 1) {
                                    value = true;
                                }
                            }
                        }
                    }
                    // The first section that gives a value ends the loop and is cached.
                    if (value != null) {
                        cachedConsent = value;
                        result = value;
                        break;
                    } else {
                        result = null;
                    }
                }
            }
        } else {
            result = cachedConsent;
        }

        // Falls back to the US Privacy string
        if (result == null) {
            String usPrivacy = this.usPrivacyString;
            // Only the character at index 2 matters: 'Y' gives true, 'N' gives false, and any
            // other character or a string shorter than three gives null.
            Character flag = usPrivacy != null ? StringsKt.getOrNull(usPrivacy, 2) : null;
            if (flag != null && flag == 'Y') {
                result = true;
            } else if (flag != null && flag == 'N') {
                result = false;
            }
        }

        return result;
    }

    public final void loadGppSections(SharedPreferences preferences) {
        String ids = preferences.getString("IABGPP_GppSID", null);
        if (ids != null) {
            logDebug(ids, "IABGPP_GppSID");
            // Non-numeric parts are dropped, so "7_x_8" yields [7, 8].
            Iterable<String> strings = StringsKt.split(ids, new char[]{'_'}, false, 0);
            Collection<Integer> ints = new ArrayList<>();
            for (String str : strings) {
                Integer res = StringsKt.toIntOrNull(str);
                if (res != null) {
                    ints.add(res);
                }
            }
            this.sectionIds = CollectionsKt.toIntArray(ints);
        } else {
            this.sectionIds = null;
        }
    }

    /**
     * Writes at level 2 with a "(D)" prefix, and only while Logger2 reports debug mode.
     */
    public static void logDebug(Object value, String var) {
        if (Logger2.isDebug()) {
            Logger2.log(2, Logger2.tag, "(D) " + var + ": " + value);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // A null key arrives when the whole preferences file is cleared. The TCF and US Privacy
        // fields go back to empty defaults and the method returns.
        if (key == null) {
            purposeConsents = null;
            purposeLegitimateInterests = null;
            tcString = null;
            usPrivacyString = null;
            policyVersion = 0;
            cmpSdkVersion = 0;
            cmpSdkId = 0;
            gdprApplies = null;
            return;
        }
        // Keys not starting with "IAB", and IAB keys without a case, are ignored.
        if (StringsKt.startsWith(key, "IAB", false)) {
            switch (key) {
                case "IABTCF_PurposeConsents":
                    purposeConsents = sp.getString(key, null);
                    logDebug(purposeConsents, key);
                    break;
                case "IABTCF_PurposeLegitimateInterests":
                    purposeLegitimateInterests = sp.getString(key, null);
                    logDebug(purposeLegitimateInterests, key);
                    break;
                case "IABGPP_HDR_GppString":
                    gppString = sp.getString(key, null);
                    // Drops the cached GPP answer so that the next resolveConsent parses the new
                    // string.
                    cachedConsent = null;
                    logDebug(gppString, key);
                    break;
                case "IABGPP_GppSID":
                    loadGppSections(sp);
                    break;
                case "IABTCF_TCString":
                    tcString = sp.getString(key, null);
                    logDebug(tcString, key);
                    break;
                case "IABTCF_PolicyVersion":
                    policyVersion = sp.getInt(key, 0);
                    logDebug(policyVersion, key);
                    break;
                case "IABTCF_gdprApplies":
                    // -1 marks a missing key, so gdprApplies becomes null rather than false.
                    int value = sp.getInt(key, -1);
                    Boolean bool = null;
                    if (value >= 0) {
                        bool = value == 1;
                    }
                    gdprApplies = bool;
                    logDebug(bool, key);
                    break;
                case "IABUSPrivacy_String":
                    usPrivacyString = sp.getString(key, null);
                    logDebug(usPrivacyString, key);
                    break;
                case "IABTCF_CmpSdkVersion":
                    cmpSdkVersion = sp.getInt(key, 0);
                    logDebug(cmpSdkVersion, key);
                    break;
                case "IABTCF_CmpSdkID":
                    cmpSdkId = sp.getInt(key, 0);
                    logDebug(cmpSdkId, key);
                    break;
            }
        }
    }
}
