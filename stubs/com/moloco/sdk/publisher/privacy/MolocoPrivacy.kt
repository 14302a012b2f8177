// Stand-in for the Moloco SDK's privacy settings: the last answers are kept.
package com.moloco.sdk.publisher.privacy

object MolocoPrivacy {
    @Volatile
    var settings: PrivacySettings? = null
        private set

    @JvmStatic
    fun setPrivacy(settings: PrivacySettings) {
        this.settings = settings
    }

    class PrivacySettings(val isUserConsent: Boolean?, val isAgeRestrictedUser: Boolean?, val isDoNotSell: Boolean?)
}
