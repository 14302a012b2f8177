/*
 * Models one bid request as a protobuf-style message with twenty numbered fields: fourteen ints,
 * four strings and two repeated string lists. writeTo emits the fields in field-number order and
 * skips any at its default; getSerializedSize predicts the byte count of exactly that output, so a
 * change to one must be mirrored in the other. equals and hashCode walk the same fields in the
 * same order. The size and the hash are both cached on first use, and builders come from
 * toBuilder.
 */
package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.hash.HashSeeds;
import com.dalmeria.sdk.hash.IntHashCombiner;
import com.dalmeria.sdk.hash.IntHashing;
import com.dalmeria.sdk.hash.StringHashCombiner;
import com.dalmeria.sdk.proto.AdAssets;
import com.dalmeria.sdk.proto.CodedOutput;
import com.dalmeria.sdk.proto.ExceptionFactory;
import com.dalmeria.sdk.proto.FieldAccessTable;
import com.dalmeria.sdk.proto.MessageBase;
import com.dalmeria.sdk.proto.MessageDescriptor;
import com.dalmeria.sdk.proto.OutputSink;
import com.dalmeria.sdk.proto.ProtoException;
import com.dalmeria.sdk.proto.StringArrayList;
import com.dalmeria.sdk.proto.UnknownFields;
import com.dalmeria.sdk.proto.Utf8Bytes;

public final class BidRequest extends MessageBase {
    public static final BidRequestParser PARSER = new BidRequestParser();
    /**
     * Built with the no-arg constructor, so every field holds its default; toBuilder,
     * newBuilderForType and getDescriptorForType all rely on this one shared instance.
     */
    public static final BidRequest DEFAULT_INSTANCE = new BidRequest();
    /**
     * Int fields hold raw wire values, and 0 counts as unset and is never written.
     */
    public int adType;
    public int timeoutMillis;
    public int pageIndex;
    /**
     * The string fields are volatile because equals and hashCode may store a resolved value back
     * into them, and volatile makes that write visible to other threads.
     */
    public volatile String appBundle;
    public int bannerWidth;
    public volatile String appId;
    public int bannerHeight;
    public int screenWidth;
    public int screenHeight;
    public int networkType;
    public int carrier;
    public volatile String pid;
    public int platform;
    public int sdkVersion;
    public int appVersionCode;
    public int flags;
    public int sequence;
    /**
     * Repeated fields 18 and 19, where each element becomes its own tagged entry on the wire.
     */
    public AdAssets acceptedAdTypes;
    public AdAssets blockedCategories;
    public volatile String sign;
    /**
     * Tri-state cache for isInitialized: -1 means not yet checked, 1 means initialized and 0 means
     * not initialized.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Only hands the builder to the base constructor and, unlike the no-arg constructor, assigns
     * no field here.
     */
    public BidRequest(BidRequestBuilder builder) {
        super(builder);
    }

    /**
     * Empty strings and the shared empty list give every reference field a non-null default, so
     * writeTo, getSerializedSize and hashCode can call isDefault and size() on them directly; int
     * fields keep Java's 0, which also means unset.
     */
    public BidRequest() {
        this.appBundle = "";
        this.appId = "";
        this.pid = "";
        this.acceptedAdTypes = StringArrayList.EMPTY;
        this.blockedCategories = StringArrayList.EMPTY;
        this.sign = "";
    }

    public static BidRequestParser getParser() {
        return PARSER;
    }

    @Override
    public final UnknownFields getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Ints go out as wire type 0 (varint) through writeTag followed by writeInt32NoTag, and
     * strings go through writeString. Unknown fields are appended after all known ones.
     */
    @Override
    public final void writeTo(OutputSink output) throws ProtoException {
        // A field equal to 0 is skipped, so after a round trip an explicit 0 and an unset field
        // look the same.
        if (this.adType != 0) {
            ((CodedOutput) output).writeTag(1, 0);
            ((CodedOutput) output).writeInt32NoTag(this.adType);
        }

        if (this.timeoutMillis != 0) {
            ((CodedOutput) output).writeTag(2, 0);
            ((CodedOutput) output).writeInt32NoTag(this.timeoutMillis);
        }

        if (this.pageIndex != 0) {
            ((CodedOutput) output).writeTag(3, 0);
            ((CodedOutput) output).writeInt32NoTag(this.pageIndex);
        }

        // A string is omitted when isDefault reports it at its default, the counterpart of the 0
        // check used for ints.
        if (!isDefault(this.appBundle)) {
            writeString(output, 4, this.appBundle);
        }

        if (this.bannerWidth != 0) {
            ((CodedOutput) output).writeTag(5, 0);
            ((CodedOutput) output).writeInt32NoTag(this.bannerWidth);
        }

        if (!isDefault(this.appId)) {
            writeString(output, 6, this.appId);
        }

        if (this.bannerHeight != 0) {
            ((CodedOutput) output).writeTag(7, 0);
            ((CodedOutput) output).writeInt32NoTag(this.bannerHeight);
        }

        if (this.screenWidth != 0) {
            ((CodedOutput) output).writeTag(8, 0);
            ((CodedOutput) output).writeInt32NoTag(this.screenWidth);
        }

        if (this.screenHeight != 0) {
            ((CodedOutput) output).writeTag(9, 0);
            ((CodedOutput) output).writeInt32NoTag(this.screenHeight);
        }

        if (this.networkType != 0) {
            ((CodedOutput) output).writeTag(10, 0);
            ((CodedOutput) output).writeInt32NoTag(this.networkType);
        }

        if (this.carrier != 0) {
            ((CodedOutput) output).writeTag(11, 0);
            ((CodedOutput) output).writeInt32NoTag(this.carrier);
        }

        if (!isDefault(this.pid)) {
            writeString(output, 12, this.pid);
        }

        if (this.platform != 0) {
            ((CodedOutput) output).writeTag(13, 0);
            ((CodedOutput) output).writeInt32NoTag(this.platform);
        }

        if (this.sdkVersion != 0) {
            ((CodedOutput) output).writeTag(14, 0);
            ((CodedOutput) output).writeInt32NoTag(this.sdkVersion);
        }

        if (this.appVersionCode != 0) {
            ((CodedOutput) output).writeTag(15, 0);
            ((CodedOutput) output).writeInt32NoTag(this.appVersionCode);
        }

        if (this.flags != 0) {
            ((CodedOutput) output).writeTag(16, 0);
            ((CodedOutput) output).writeInt32NoTag(this.flags);
        }

        if (this.sequence != 0) {
            ((CodedOutput) output).writeTag(17, 0);
            ((CodedOutput) output).writeInt32NoTag(this.sequence);
        }

        // Repeated strings are not packed: a list of three values writes three separate field-18
        // entries, and an empty list writes nothing.
        for (int i = 0; i < this.acceptedAdTypes.size(); ++i) {
            writeString(output, 18, this.acceptedAdTypes.get(i));
        }

        for (int i = 0; i < this.blockedCategories.size(); ++i) {
            writeString(output, 19, this.blockedCategories.get(i));
        }

        if (!isDefault(this.sign)) {
            writeString(output, 20, this.sign);
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed. Once it is set, the cached value is
        // returned without looking at the fields again, so they must not change after the first
        // call.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.adType != 0) {
                // Plain assignment is enough here because size is still 0.
                size = OutputSink.computeInt32Size(1, this.adType);
            }

            if (this.timeoutMillis != 0) {
                size += OutputSink.computeInt32Size(2, this.timeoutMillis);
            }

            if (this.pageIndex != 0) {
                size += OutputSink.computeInt32Size(3, this.pageIndex);
            }

            if (!isDefault(this.appBundle)) {
                size += computeStringSize(4, this.appBundle);
            }

            if (this.bannerWidth != 0) {
                size += OutputSink.computeInt32Size(5, this.bannerWidth);
            }

            if (!isDefault(this.appId)) {
                size += computeStringSize(6, this.appId);
            }

            if (this.bannerHeight != 0) {
                size += OutputSink.computeInt32Size(7, this.bannerHeight);
            }

            if (this.screenWidth != 0) {
                size += OutputSink.computeInt32Size(8, this.screenWidth);
            }

            if (this.screenHeight != 0) {
                size += OutputSink.computeInt32Size(9, this.screenHeight);
            }

            if (this.networkType != 0) {
                size += OutputSink.computeInt32Size(10, this.networkType);
            }

            if (this.carrier != 0) {
                size += OutputSink.computeInt32Size(11, this.carrier);
            }

            if (!isDefault(this.pid)) {
                size += computeStringSize(12, this.pid);
            }

            if (this.platform != 0) {
                size += OutputSink.computeInt32Size(13, this.platform);
            }

            if (this.sdkVersion != 0) {
                size += OutputSink.computeInt32Size(14, this.sdkVersion);
            }

            if (this.appVersionCode != 0) {
                size += OutputSink.computeInt32Size(15, this.appVersionCode);
            }

            if (this.flags != 0) {
                size += OutputSink.computeInt32Size(16, this.flags);
            }

            if (this.sequence != 0) {
                size += OutputSink.computeInt32Size(17, this.sequence);
            }

            int dataSize = 0;

            for (int i = 0; i < this.acceptedAdTypes.size(); ++i) {
                dataSize += computeStringSizeNoTag(this.acceptedAdTypes.get(i));
            }

            // Each element costs its length-prefixed bytes plus a 2-byte tag, because the field-18
            // tag (18 << 3) | 2 = 146 exceeds 127 and so takes two varint bytes. Example: the
            // elements "ab" and "c" give (1+2) + (1+1) = 5 data bytes plus 2 * 2 = 4 tag bytes, 9
            // in all.
            size = size + dataSize + this.acceptedAdTypes.size() * 2;
            dataSize = 0;

            for (int i = 0; i < this.blockedCategories.size(); ++i) {
                dataSize += computeStringSizeNoTag(this.blockedCategories.get(i));
            }

            // Field 19 likewise needs two tag bytes, since (19 << 3) | 2 = 154.
            size = size + dataSize + this.blockedCategories.size() * 2;
            if (!isDefault(this.sign)) {
                size += computeStringSize(20, this.sign);
            }

            // Unknown fields are counted last, matching their position in writeTo, and the total
            // is cached.
            this.memoizedSize = size + this.unknownFields.getSerializedSize();
            return this.memoizedSize;
        }
    }

    /**
     * Nothing here can fail: a -1 cache becomes 1 and true is returned, and within this class
     * nothing stores 0.
     */
    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        } else if (b == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        // The shared default instance serves as this type's descriptor.
        return DEFAULT_INSTANCE;
    }

    /**
     * Compares field by field in the order of writeTo and stops at the first difference. An object
     * that is not a BidRequest is handed to the base class equals. Strings compare by content, the
     * lists through their own equals, and unknown fields come last.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BidRequest)) {
            return super.equals(other);
        }
        BidRequest BidRequest = (BidRequest) other;
        if (this.adType != BidRequest.adType) {
            return false;
        }
        if (this.timeoutMillis != BidRequest.timeoutMillis) {
            return false;
        }
        if (this.pageIndex != BidRequest.pageIndex) {
            return false;
        }
        // a null value is resolved through Utf8Bytes before comparing
        String appBundle = this.appBundle;
        if (appBundle == null) {
            appBundle = ((Utf8Bytes) (Object) appBundle).asString();
            this.appBundle = appBundle;
        }
        String otherAppBundle = BidRequest.appBundle;
        if (otherAppBundle == null) {
            otherAppBundle = ((Utf8Bytes) (Object) otherAppBundle).asString();
            BidRequest.appBundle = otherAppBundle;
        }
        if (!appBundle.equals(otherAppBundle)) {
            return false;
        }
        if (this.bannerWidth != BidRequest.bannerWidth) {
            return false;
        }
        String appId = this.appId;
        if (appId == null) {
            appId = ((Utf8Bytes) (Object) appId).asString();
            this.appId = appId;
        }
        String otherAppId = BidRequest.appId;
        if (otherAppId == null) {
            otherAppId = ((Utf8Bytes) (Object) otherAppId).asString();
            BidRequest.appId = otherAppId;
        }
        if (!appId.equals(otherAppId)) {
            return false;
        }
        if (this.bannerHeight != BidRequest.bannerHeight) {
            return false;
        }
        if (this.screenWidth != BidRequest.screenWidth) {
            return false;
        }
        if (this.screenHeight != BidRequest.screenHeight) {
            return false;
        }
        if (this.networkType != BidRequest.networkType) {
            return false;
        }
        if (this.carrier != BidRequest.carrier) {
            return false;
        }
        String pid = this.pid;
        if (pid == null) {
            pid = ((Utf8Bytes) (Object) pid).asString();
            this.pid = pid;
        }
        String otherPid = BidRequest.pid;
        if (otherPid == null) {
            otherPid = ((Utf8Bytes) (Object) otherPid).asString();
            BidRequest.pid = otherPid;
        }
        if (!pid.equals(otherPid)) {
            return false;
        }
        if (this.platform != BidRequest.platform) {
            return false;
        }
        if (this.sdkVersion != BidRequest.sdkVersion) {
            return false;
        }
        if (this.appVersionCode != BidRequest.appVersionCode) {
            return false;
        }
        if (this.flags != BidRequest.flags) {
            return false;
        }
        if (this.sequence != BidRequest.sequence) {
            return false;
        }
        if (!this.acceptedAdTypes.equals(BidRequest.acceptedAdTypes)) {
            return false;
        }
        if (!this.blockedCategories.equals(BidRequest.blockedCategories)) {
            return false;
        }
        String sign = this.sign;
        if (sign == null) {
            sign = ((Utf8Bytes) (Object) sign).asString();
            this.sign = sign;
        }
        String otherSign = BidRequest.sign;
        if (otherSign == null) {
            otherSign = ((Utf8Bytes) (Object) otherSign).asString();
            BidRequest.sign = otherSign;
        }
        if (!sign.equals(otherSign)) {
            return false;
        }
        // Unknown fields take part in equality, so two requests with the same known fields but
        // different unknown data are unequal.
        return this.unknownFields.equals(BidRequest.unknownFields);
    }

    /**
     * A memoizedHashCode of 0 means not computed, so a hash that really comes out as 0 is
     * recomputed on each call. It covers the same fields as equals, so equal requests hash alike;
     * a new field must be added to both.
     */
    @Override
    public final int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        } else {
            // Starts from the fixed value 779 and folds in Descriptors.fileDescriptor before any
            // field value.
            hash = 779;
            hash = HashSeeds.seed(Descriptors.fileDescriptor, hash, 37, 1, 53);
            hash = IntHashCombiner.combine(hash, this.adType, 37, 2, 53);
            hash = IntHashCombiner.combine(hash, this.timeoutMillis, 37, 3, 53);
            hash = IntHashCombiner.combine(hash, this.pageIndex, 37, 4, 53);
            // a null value is resolved through Utf8Bytes before hashing
            String appBundle = this.appBundle;
            if (appBundle == null) {
                appBundle = ((Utf8Bytes) (Object) appBundle).asString();
                this.appBundle = appBundle;
            }
            hash = StringHashCombiner.combine(appBundle, hash, 37, 5, 53);
            hash = IntHashCombiner.combine(hash, this.bannerWidth, 37, 6, 53);
            String appId = this.appId;
            if (appId == null) {
                appId = ((Utf8Bytes) (Object) appId).asString();
                this.appId = appId;
            }
            hash = StringHashCombiner.combine(appId, hash, 37, 7, 53);
            hash = IntHashCombiner.combine(hash, this.bannerHeight, 37, 8, 53);
            hash = IntHashCombiner.combine(hash, this.screenWidth, 37, 9, 53);
            hash = IntHashCombiner.combine(hash, this.screenHeight, 37, 10, 53);
            hash = IntHashCombiner.combine(hash, this.networkType, 37, 11, 53);
            hash = IntHashCombiner.combine(hash, this.carrier, 37, 12, 53);
            String pid = this.pid;
            if (pid == null) {
                pid = ((Utf8Bytes) (Object) pid).asString();
                this.pid = pid;
            }
            hash = StringHashCombiner.combine(pid, hash, 37, 13, 53);
            hash = IntHashCombiner.combine(hash, this.platform, 37, 14, 53);
            hash = IntHashCombiner.combine(hash, this.sdkVersion, 37, 15, 53);
            hash = IntHashCombiner.combine(hash, this.appVersionCode, 37, 16, 53);
            hash = IntHashCombiner.combine(hash, this.flags, 37, 17, 53);
            hash += this.sequence;
            // A list contributes only when it is non-empty, so an empty list leaves the hash
            // unchanged.
            if (this.acceptedAdTypes.size() > 0) {
                hash = IntHashing.mix(hash, 37, 18, 53);
                hash += this.acceptedAdTypes.hashCode();
            }

            if (this.blockedCategories.size() > 0) {
                hash = IntHashing.mix(hash, 37, 19, 53);
                hash += this.blockedCategories.hashCode();
            }

            // Unlike the lists, sign is always mixed in, even when it is empty.
            hash = IntHashing.mix(hash, 37, 20, 53);
            String sign = this.sign;
            if (sign == null) {
                sign = ((Utf8Bytes) (Object) sign).asString();
                this.sign = sign;
            }
            hash = StringHashing.mix(hash, 29, sign);
            // Unknown fields are added last, as in equals, and then the result is cached.
            hash += this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public final ExceptionFactory newBuilderForType() {
        // Goes through toBuilder on the default instance, which yields a fresh builder with
        // nothing merged into it.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final FieldAccessTable internalGetFieldAccessorTable() {
        // Makes sure the access table held in Descriptors is set up for this message and builder
        // class pair before returning it.
        return Descriptors.fieldAccessTable.ensureInitialized(BidRequest.class, BidRequestBuilder.class);
    }

    @Override
    public final BidRequestBuilder toBuilder() {
        // The default instance has nothing to copy, so it skips mergeFrom; any other instance
        // copies its fields into the new builder.
        return this == DEFAULT_INSTANCE ? new BidRequestBuilder() : (new BidRequestBuilder()).mergeFrom(this);
    }
}
