// Stand-in for a Play services measurement parcel (decompiler name UserProperty), carrying nothing; CREATOR reads it back.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class UserProperty implements Parcelable {
    public static final Parcelable.Creator<UserProperty> CREATOR = new Parcelable.Creator<UserProperty>() {
        @Override
        public UserProperty createFromParcel(Parcel parcel) {
            return new UserProperty();
        }

        @Override
        public UserProperty[] newArray(int size) {
            return new UserProperty[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
