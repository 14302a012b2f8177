/*
 * Holds a message of fifteen numbered fields: a float (1), nine ints, three strings (4, 7 and 9)
 * and two repeated lists (14 and 15). The write method emits only fields that differ from their
 * defaults, in field-number order, and then hands the sink to c_3. The size method mirrors those
 * same skip rules, so its total matches what is written. Size and hash are computed once and
 * cached in inherited fields, so both rely on the fields not changing after first use. Builders
 * come from f(), either empty for the shared default instance or pre-filled from this message.
 */
package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.hash.DescriptorHash;
import com.dalmeria.sdk.hash.IntHash;
import com.dalmeria.sdk.hash.StringHash;
import com.dalmeria.sdk.hash.TagHash;
import com.dalmeria.sdk.i0.P1;

public final class ConfigMessage extends P1 {
    /**
     * Shared instance built by the no-argument constructor; e() returns it and i() starts builders
     * from it.
     */
    public static final ConfigMessage defaultInstance = new ConfigMessage();
    public static final MessageParser PARSER = new MessageParser();
    public float weight;
    public int pageCount;
    public int pageIndex;
    public int pageSize;
    public int totalPages;
    public int timeout;
    public int width;
    public int height;
    public int density;
    public int mode;
    /**
     * Cache for d(): -1 means not yet checked, 1 means initialized and 0 means not initialized.
     */
    public byte memoizedIsInitialized = -1;
    public volatile String title;
    public volatile String subtitle;
    public volatile String url;
    /**
     * Repeated fields 14 and 15; the no-argument constructor points both at the same Y1.c object
     * rather than leaving them null.
     */
    public com.dalmeria.sdk.i0.Z1 items;
    public com.dalmeria.sdk.i0.Z1 extras;

    public ConfigMessage() {
        this.title = "";
        this.subtitle = "";
        this.url = "";
        this.items = extras = com.dalmeria.sdk.i0.Y1.c;
    }

    /**
     * Sets none of the declared fields itself; only super(builder) runs.
     */
    public ConfigMessage(MessageBuilder builder) {
        super(builder);
    }

    @Override
    public final com.dalmeria.sdk.i0.K2 a() {
        return this.c_3;
    }

    @Override
    public final void a(com.dalmeria.sdk.i0.u outputSink)
            throws com.dalmeria.sdk.i0.t {
        // Testing raw bits rather than weight != 0 means -0.0f, whose bits are 0x80000000, is
        // still written while +0.0f is skipped.
        if (Float.floatToRawIntBits(weight) != 0) {
            int weightBits = Float.floatToRawIntBits(weight);
            com.dalmeria.sdk.i0.s stream = (com.dalmeria.sdk.i0.s) outputSink;
            // Field 1 is written with the fixed32 wire type.
            stream.c(1, 5);
            stream.d(weightBits);
        }
        // i is reused as the index of the extras loop further down.
        int i = 0;
        if (pageCount != 0) {
            com.dalmeria.sdk.i0.s stream = (com.dalmeria.sdk.i0.s) outputSink;
            // Each int field uses the same tag call as field 1 but with 0 in place of 5, and is
            // skipped when zero.
            stream.c(2, 0);
            stream.e(pageCount);
        }
        if (pageIndex != 0) {
            com.dalmeria.sdk.i0.s stream = (com.dalmeria.sdk.i0.s) outputSink;
            stream.c(3, 0);
            stream.e(pageIndex);
        }
        // Strings for which b returns true are left out, and the size method applies the same test
        // so the two stay consistent.
        if (!b(title)) {
            a(outputSink, 4, title);
        }
        if (pageSize != 0) {
            com.dalmeria.sdk.i0.s stream = (com.dalmeria.sdk.i0.s) outputSink;
            stream.c(5, 0);
            stream.e(pageSize);
        }
        if (totalPages != 0) {
            com.dalmeria.sdk.i0.s stream = (com.dalmeria.sdk.i0.s) outputSink;
            stream.c(6, 0);
            stream.e(totalPages);
        }
        if (!b(subtitle)) {
            a(outputSink, 7, subtitle);
        }
        if (timeout != 0) {
            com.dalmeria.sdk.i0.s stream = (com.dalmeria.sdk.i0.s) outputSink;
            stream.c(8, 0);
            stream.e(timeout);
        }
        if (!b(url)) {
            a(outputSink, 9, url);
        }
        if (width != 0) {
            com.dalmeria.sdk.i0.s stream = (com.dalmeria.sdk.i0.s) outputSink;
            stream.c(10, 0);
            stream.e(width);
        }
        if (height != 0) {
            com.dalmeria.sdk.i0.s stream = (com.dalmeria.sdk.i0.s) outputSink;
            stream.c(11, 0);
            stream.e(height);
        }
        if (density != 0) {
            com.dalmeria.sdk.i0.s stream = (com.dalmeria.sdk.i0.s) outputSink;
            stream.c(12, 0);
            stream.e(density);
        }
        if (mode != 0) {
            com.dalmeria.sdk.i0.s stream = (com.dalmeria.sdk.i0.s) outputSink;
            stream.c(13, 0);
            stream.e(mode);
        }
        // Each list element is written with its own tag, so a list of three items yields three
        // field-14 entries in list order.
        for (int i2 = 0; i2 < items.size(); i2++) {
            a(outputSink, 14, items.a(i2));
        }
        while (i < extras.size()) {
            a(outputSink, 15, extras.a(i));
            i++;
        }
        // c_3 goes out after every numbered field; b() adds c_3.b() so that the size total
        // matches.
        c_3.a(outputSink);
    }

    @Override
    public final int b() {
        // b_3 holds the cached size; -1 means not yet computed, and any other value is returned
        // without rechecking the fields.
        int i = this.b_3;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (Float.floatToRawIntBits(weight) != 0) {
            // Plain assignment is enough because i is still zero here; the 4 is the fixed 32-bit
            // payload of the float, added to u.b(1).
            i = com.dalmeria.sdk.i0.u.b(1) + 4;
        }
        if (pageCount != 0) {
            i += com.dalmeria.sdk.i0.u.a(2, pageCount);
        }
        if (pageIndex != 0) {
            i += com.dalmeria.sdk.i0.u.a(3, pageIndex);
        }
        if (!b(title)) {
            i += a(4, title);
        }
        if (pageSize != 0) {
            i += com.dalmeria.sdk.i0.u.a(5, pageSize);
        }
        if (totalPages != 0) {
            i += com.dalmeria.sdk.i0.u.a(6, totalPages);
        }
        if (!b(subtitle)) {
            i += a(7, subtitle);
        }
        if (timeout != 0) {
            i += com.dalmeria.sdk.i0.u.a(8, timeout);
        }
        if (!b(url)) {
            i += a(9, url);
        }
        if (width != 0) {
            i += com.dalmeria.sdk.i0.u.a(10, width);
        }
        if (height != 0) {
            i += com.dalmeria.sdk.i0.u.a(11, height);
        }
        if (density != 0) {
            i += com.dalmeria.sdk.i0.u.a(12, density);
        }
        if (mode != 0) {
            i += com.dalmeria.sdk.i0.u.a(13, mode);
        }
        int i2 = 0;
        // Only element payload sizes are summed here; the tag bytes are added once per element on
        // the next line. Field numbers 14 and 15 still fit a one-byte tag, which a field number
        // above 15 would not.
        for (int index = 0; index < this.items.size(); index++) {
            i2 += a(this.items.a(index));
        }
        // Each repeated entry adds one byte for its tag.
        i = this.items.size() + (i + i2);
        int i3 = 0;
        for (int i4 = 0; i4 < this.extras.size(); i4++) {
            i3 += a(this.extras.a(i4));
        }
        // For example, three items and two extras add five tag bytes on top of their payload
        // sizes.
        i = this.extras.size() + (i + i3);
        // The stored total includes c_3.b(), so later calls return early at the -1 check above.
        return this.b_3 = this.c_3.b() + i;
    }

    @Override
    public final boolean d() {
        // Nothing in this class sets the flag to 0, so the first call always moves it from -1 to 1
        // and every call returns true.
        byte b = memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final com.dalmeria.sdk.i0.c e() {
        return defaultInstance;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other type are left to the superclass comparison rather than answered
        // false here.
        if (!(obj instanceof ConfigMessage)) {
            return super.equals(obj);
        }
        ConfigMessage other = (ConfigMessage) obj;

        // floatToIntBits makes any two NaN weights equal but keeps 0.0f and -0.0f apart, the same
        // distinction the write method makes.
        if (Float.floatToIntBits(weight)
                != Float.floatToIntBits(
                other.weight)) return false;
        // Fields are compared in field-number order, and the first difference returns false.
        if (pageCount != other.pageCount) return false;
        if (pageIndex != other.pageIndex) return false;
        // String fields without a decoded value are resolved from their byte form.
        String title = this.title;
        if (title == null) {
            title = ((com.dalmeria.sdk.i0.o) (Object) title).d();
            this.title = title;
        }
        String otherTitle = other.title;
        if (otherTitle == null) {
            otherTitle = ((com.dalmeria.sdk.i0.o) (Object) otherTitle).d();
            other.title = otherTitle;
        }
        if (!title.equals(otherTitle)) return false;
        if (pageSize != other.pageSize) return false;
        if (totalPages != other.totalPages) return false;
        String subtitle = this.subtitle;
        if (subtitle == null) {
            subtitle = ((com.dalmeria.sdk.i0.o) (Object) subtitle).d();
            this.subtitle = subtitle;
        }
        String otherSubtitle = other.subtitle;
        if (otherSubtitle == null) {
            otherSubtitle = ((com.dalmeria.sdk.i0.o) (Object) otherSubtitle).d();
            other.subtitle = otherSubtitle;
        }
        if (!subtitle.equals(otherSubtitle)) return false;
        if (timeout != other.timeout) return false;
        String url = this.url;
        if (url == null) {
            url = ((com.dalmeria.sdk.i0.o) (Object) url).d();
            this.url = url;
        }
        String otherUrl = other.url;
        if (otherUrl == null) {
            otherUrl = ((com.dalmeria.sdk.i0.o) (Object) otherUrl).d();
            other.url = otherUrl;
        }
        if (!url.equals(otherUrl)) return false;
        if (width != other.width) return false;
        if (height != other.height) return false;
        if (density != other.density) return false;
        if (mode != other.mode) return false;
        // The lists and c_3 are compared through their own equals.
        if (!items.equals(other.items)) return false;
        if (!extras.equals(other.extras)) return false;
        if (!c_3.equals(
                other.c_3)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // a_4 caches the hash; 0 means not yet computed, so a message whose hash is exactly 0 is
        // recomputed on every call.
        int i = this.a_4;
        if (i != 0) {
            return i;
        }
        // Starts from the descriptor and folds the fields in field-number order with the
        // multipliers 37 and 53, alongside a running constant that goes from 1 to 15.
        int hashCode = DescriptorHash.mix(ProtoDescriptors.configMessageDescriptor, 779, 37, 1, 53);
        hashCode = IntHash.mix(IntHash.mix(((Float.floatToIntBits(weight) + hashCode) * 37 + 2) * 53, pageCount,
                37, 3, 53), pageIndex, 37, 4, 53);
        String title = this.title;
        if (title == null) {
            title = ((com.dalmeria.sdk.i0.o) (Object) title).d();
            this.title = title;
        }
        hashCode = IntHash.mix(IntHash.mix(StringHash.mix(title, hashCode, 37, 5, 53), pageSize, 37, 6,
                53), totalPages, 37, 7, 53);
        String subtitle = this.subtitle;
        if (subtitle == null) {
            subtitle = ((com.dalmeria.sdk.i0.o) (Object) subtitle).d();
            this.subtitle = subtitle;
        }
        hashCode = IntHash.mix(StringHash.mix(subtitle, hashCode, 37, 8, 53), timeout, 37, 9, 53);
        String url = this.url;
        if (url == null) {
            url = ((com.dalmeria.sdk.i0.o) (Object) url).d();
            this.url = url;
        }
        hashCode = IntHash.mix(IntHash.mix(IntHash.mix(StringHash.mix(url, hashCode,
                37, 10, 53), width, 37, 11, 53), height, 37, 12, 53), density, 37, 13, 53) + mode;
        // An empty list adds nothing, so a message with empty items hashes as if field 14 were
        // absent.
        if (this.items.size() > 0) {
            hashCode = TagHash.mix(hashCode, 37, 14, 53) + this.items.hashCode();
        }
        // The accumulated value is multiplied by 29, and c_3's hash is then added before caching.
        int i5 = (this.extras.size() > 0
                ? TagHash.mix(hashCode, 37, 15, 53) + this.extras.hashCode()
                : hashCode) * 29;
        return this.a_4 = this.c_3.hashCode() + i5;
    }

    @Override
    public final com.dalmeria.sdk.i0.a i() {
        // Returns a fresh, empty builder, since f() on the default instance skips merging.
        return defaultInstance.f();
    }

    @Override
    public final com.dalmeria.sdk.i0.O1 l() {
        // Looks up the accessor table for this message and its builder class from
        // ProtoDescriptors.
        return ProtoDescriptors.configMessageFieldAccessorTable.a(
                ConfigMessage.class, MessageBuilder.class);
    }

    @Override
    public final MessageBuilder f() {
        // The default instance has nothing to copy, so a plain builder is returned; any other
        // message is merged into the new builder.
        if (this == defaultInstance) {
            return new MessageBuilder();
        }
        return new MessageBuilder().mergeFrom(this);
    }
}
