// Stand-in for a media library's shared parcel creator (decompiler name IndexedCreator): kind 15 makes an IntArrayEntry.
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
        throw new IllegalStateException("no entry of kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 15 ? new IntArrayEntry[size] : new Object[size];
    }
}
