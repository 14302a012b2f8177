package com.solrivia.mobile.js

// FNV-1a/32 offset basis (0x811c9dc5) and prime (0x01000193).
private const val FNV_OFFSET_BASIS = -2128831035
private const val FNV_PRIME = 16777619

/**
 * A stable hex fingerprint of the registered sensor set. The descriptors are sorted before hashing,
 * so the same set hashes identically regardless of list order.
 *
 * Null for an empty list. FNV-1a/32: stability is all a fingerprint needs, not cryptographic strength.
 */
fun sensorFingerprint(descriptorList: List<String>): String? {
    if (descriptorList.isEmpty()) return null
    var hash = FNV_OFFSET_BASIS
    for (b in descriptorList.sorted().joinToString(";").toByteArray(Charsets.UTF_8)) {
        // Masking with 0xff stops a negative byte, such as part of a multi-byte UTF-8 character,
        // from sign-extending into the upper bits.
        hash = (hash xor (b.toInt() and 0xff)) * FNV_PRIME
    }
    // Do the 32-bit arithmetic first (wrapping as Int), THEN widen to unsigned for the hex output.
    return (hash.toLong() and 0xffffffffL).toString(16).padStart(8, '0')
}
