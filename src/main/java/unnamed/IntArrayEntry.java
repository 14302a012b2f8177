/*
 * Parcelable metadata entry with three int fields and two int arrays. writeToParcel writes count,
 * offset, length, values and indices in that order, and the Parcel constructor reads them back in
 * the same order, so the two must change together. CREATOR, an IndexedCreator built with 15, is
 * what the platform uses to rebuild instances. equals and hashCode compare the arrays by content,
 * not by reference.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class IntArrayEntry extends MetadataBase {
    public static final Parcelable.Creator<IntArrayEntry> CREATOR;
    public final int[] indices;
    public final int[] values;
    public final int offset;
    public final int length;
    public final int count;

    static {
        CREATOR = new IndexedCreator(15);
    }

    public IntArrayEntry(int count, int offset, int length, int[] values, int[] indices) {
        super("");
        this.count = count;
        this.offset = offset;
        this.length = length;
        this.values = values;
        this.indices = indices;
    }

    public IntArrayEntry(Parcel parcel) {
        super("");
        this.count = parcel.readInt();
        this.offset = parcel.readInt();
        this.length = parcel.readInt();
        // createIntArray returns null when a null array was written, so values and indices can be
        // null after unparceling.
        int[] values = parcel.createIntArray();
        int sdkInt = PlatformInfo.sdkInt;
        this.values = values;
        this.indices = parcel.createIntArray();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other == null || IntArrayEntry.class != other.getClass()) {
            return false;
        }

        if(this.count != (((IntArrayEntry)other).count)) {
            return false;
        }

        if(this.offset != (((IntArrayEntry)other).offset)) {
            return false;
        }

        if(this.length != (((IntArrayEntry)other).length)) {
            return false;
        }

        // Arrays.equals treats two null arrays as equal and compares element by element otherwise.
        if(!Arrays.equals(this.values, (((IntArrayEntry)other).values))) {
            return false;
        }

        return Arrays.equals(this.indices, (((IntArrayEntry)other).indices));
    }

    @Override
    public final int hashCode() {
        // Seeds with count offset by 0x20F, then folds in offset, length, values and indices with
        // multiplier 31 (0x1F); arrays are hashed by content to agree with equals.
        return Arrays.hashCode(this.indices) + ((Arrays.hashCode(this.values) + (((this.count + 0x20F) * 0x1F + this.offset) * 0x1F + this.length) * 0x1F) * 0x1F);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
        parcel.writeInt(this.offset);
        parcel.writeInt(this.length);
        parcel.writeIntArray(this.values);
        parcel.writeIntArray(this.indices);
    }
}
