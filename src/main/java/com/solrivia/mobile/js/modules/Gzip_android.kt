package com.solrivia.mobile.js.modules

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

// Native JVM gzip (GZIPOutputStream); empty input is returned unchanged.
internal fun gzip(bytes: ByteArray): ByteArray {
    if (bytes.isEmpty()) return bytes
    val out = ByteArrayOutputStream()
    // Closing through use writes the gzip trailer before the buffer is read.
    GZIPOutputStream(out).use { it.write(bytes) }
    return out.toByteArray()
}
