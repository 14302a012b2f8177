// Stand-in for a Play services measurement parcel (decompiler name ActionRequest), carrying nothing.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
