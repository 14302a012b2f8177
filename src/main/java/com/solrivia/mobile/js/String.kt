package com.solrivia.mobile.js

// Default bound for a value interpolated into a JS template literal.
internal const val MAX_JS_TEMPLATE_HALF = 8 * 1024

// Escape a value for a JS template literal: host/server data interpolated into a dynamically-compiled
// template literal must not break out of it. Bounded (`maxChars`, on whole code points).
// A template literal (not a plain string) can hold embedded newlines and needs no quote escaping.
// Nullable receiver so a null value produces `""`.
internal fun String?.asJsTemplateHalf(maxChars: Int = Int.MAX_VALUE): String =
    takeWholeCodePoints(this.orEmpty(), maxChars).escapeForJs()

/**
 * Backslashes go first; escaping them later would double the ones added before backticks and `${`.
 */
internal fun String.escapeForJs(): String =
    replace("\\", "\\\\").replace("`", "\\`").replace("\${", "\\\${")

// Bound to [0, maxChars] while never splitting a surrogate pair: a cut that lands between a high and
// its low surrogate would leave a lone surrogate, so the cut steps back one char before it.
private fun takeWholeCodePoints(s: String, maxChars: Int): String {
    if (s.length <= maxChars) return s
    // With maxChars 3 and a pair at indices 2..3, the result has 2 chars. A maxChars of 0 gives
    // "".
    val end = if (maxChars > 0 && Character.isHighSurrogate(s[maxChars - 1])) maxChars - 1 else maxChars
    return s.substring(0, end)
}
