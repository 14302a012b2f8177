/*
 * Screens click URLs by scheme. externalLinkScheme pulls a lowercased scheme with a regex, and
 * isExternalLinkSchemeAllowed rejects schemes in a fixed blocklist. A string with no valid scheme
 * is rejected when a colon appears before its first separator.
 */
package com.solrivia.mobile

private val BLOCKED_EXTERNAL_LINK_SCHEME_SET =
    setOf(
        "javascript",
        "file",
        "content",
        "data",
        "about",
        "blob",
        "itms-services",
    )

private val SCHEME_REGEX = Regex("^([A-Za-z][A-Za-z0-9+.-]*):")

public fun blockedClickDetail(rawUrl: String?): String {
    val scheme = if (rawUrl == null) null else externalLinkScheme(rawUrl)
    return "click scheme=${scheme ?: "none"}"
}

public fun externalLinkScheme(url: String): String? {
    // Trimming first means " JavaScript:x" still yields "javascript" and is caught by the
    // blocklist.
    val match = SCHEME_REGEX.find(url.trim()) ?: return null
    return match.groupValues[1].lowercase()
}

private fun hasSchemeLikePrefix(url: String): Boolean {
    val colonIndex = url.indexOf(':')
    if (colonIndex < 0) {
        return false
    }

    val firstSeparatorIndex = url.indexOfFirst { it == '/' || it == '?' || it == '#' }
    // Example: "foo bar:x" fails the regex, but its colon comes before any separator, so the URL
    // is rejected; in "path/a:b" the slash comes first, so it is allowed.
    return firstSeparatorIndex < 0 || colonIndex < firstSeparatorIndex
}

public fun isExternalLinkSchemeAllowed(url: String): Boolean {
    val scheme = externalLinkScheme(url)
    return if (scheme != null) {
        scheme !in BLOCKED_EXTERNAL_LINK_SCHEME_SET
    } else {
        !hasSchemeLikePrefix(url.trim())
    }
}
