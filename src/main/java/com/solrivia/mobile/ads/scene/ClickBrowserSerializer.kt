/*
 * Maps a BidExtClickBrowser to and from its integer value, carried as a string. Serializing writes
 * the value's digits as text, or null when there is no object, and deserializing parses the text
 * back to an Int for fromValue.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ClickBrowserSerializer : KSerializer<BidExtClickBrowser?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BidExtClickBrowser", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: BidExtClickBrowser?) {
        if (value == null) encoder.encodeNull() else encoder.encodeString(value.value.toString())
    }

    override fun deserialize(decoder: Decoder): BidExtClickBrowser? {
        // Non-numeric text such as "abc" makes toIntOrNull return null, and fromValue is then
        // called with null.
        return BidExtClickBrowser.fromValue(decoder.decodeString().toIntOrNull())
    }
}
