// Stand-in for a media library's shared parcel creator (decompiler name IndexedCreator): kind 15 makes an IntArrayEntry; kind 21 reads
// a Google Mobile Ads SdkVersion from its safe parcel (header, length, then id, length and value per field).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 15) return new IntArrayEntry(parcel);
        if (kind == 21) return readSdkVersion(parcel);
        throw new IllegalStateException("no entry of kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 21) return new SdkVersion[size];
        return kind == 15 ? new IntArrayEntry[size] : new Object[size];
    }

    private static SdkVersion readSdkVersion(Parcel parcel) {
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        int[] fields = new int[4];
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int length = parcel.readInt();
            if (id >= 1 && id <= 3) {
                fields[id] = parcel.readInt();
            } else {
                parcel.setDataPosition(parcel.dataPosition() + length);
            }
        }
        return new SdkVersion(fields[1], fields[2], fields[3]);
    }
}
