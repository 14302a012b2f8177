// Stand-in for a Play services measurement parcel (decompiler name ConditionalProperty), carrying nothing; CREATOR reads it back.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ConditionalProperty implements Parcelable {
    public static final Parcelable.Creator<ConditionalProperty> CREATOR = new Parcelable.Creator<ConditionalProperty>() {
        @Override
        public ConditionalProperty createFromParcel(Parcel parcel) {
            return new ConditionalProperty();
        }

        @Override
        public ConditionalProperty[] newArray(int size) {
            return new ConditionalProperty[size];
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
