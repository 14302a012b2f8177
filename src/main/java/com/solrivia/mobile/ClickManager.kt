/*
 * Declares a single click-handling operation that takes a possibly null URL, a browser choice and
 * optional aak and skadn extras, and returns a Boolean.
 */
package com.solrivia.mobile

import com.solrivia.mobile.ads.scene.BidExtAak
import com.solrivia.mobile.ads.scene.BidExtClickBrowser
import com.solrivia.mobile.ads.scene.BidExtSkadn

public interface ClickManager {
    public fun processClick(
        url: String?,
        clickBrowser: BidExtClickBrowser?,
        aak: BidExtAak? = null,
        skadn: BidExtSkadn? = null
    ): Boolean
}
