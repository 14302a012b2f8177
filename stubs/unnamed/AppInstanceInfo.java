// Stand-in for a Play services measurement parcel (decompiler name AppInstanceInfo), carrying nothing; CREATOR reads it back.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInstanceInfo implements Parcelable {
    public static final Parcelable.Creator<AppInstanceInfo> CREATOR = new Parcelable.Creator<AppInstanceInfo>() {
        @Override
        public AppInstanceInfo createFromParcel(Parcel parcel) {
            return new AppInstanceInfo();
        }

        @Override
        public AppInstanceInfo[] newArray(int size) {
            return new AppInstanceInfo[size];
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
