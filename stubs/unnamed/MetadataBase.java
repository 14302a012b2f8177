// Stand-in for a media library's metadata entry base (decompiler name MetadataBase): a parcelable entry with an id.
package unnamed;

import android.os.Parcelable;

public abstract class MetadataBase implements Parcelable {
    public final String id;

    public MetadataBase(String id) {
        this.id = id;
    }
}
