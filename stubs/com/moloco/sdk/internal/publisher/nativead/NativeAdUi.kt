// Stand-in for the Moloco SDK's ad badge click action: opens the advertising policy page.
package com.moloco.sdk.internal.publisher.nativead

class BadgeClickAction(val onClick: (Any?) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick("https://cdn-f.adsmoloco.com/moloco-cdn/advertising-policy.html")
    }
}
