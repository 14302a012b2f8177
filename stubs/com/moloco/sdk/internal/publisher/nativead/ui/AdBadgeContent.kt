// Stand-in for the Moloco SDK's ad badge content lambda.
package com.moloco.sdk.internal.publisher.nativead.ui

class AdBadgeContent(val kind: Int, val modifier: Any?, val onClick: Any?)
