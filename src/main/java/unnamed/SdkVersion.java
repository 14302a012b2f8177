/*
 * Parcelable major.minor.micro version triple. fromVersionInfo copies the three parts from a
 * VersionInfo. equals and hashCode use all three, and toString joins them with dots. writeToParcel
 * writes the parts as fields 1, 2 and 3 inside a safe-parcel object header, with CREATOR supplied
 * by IndexedCreator(21).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class SdkVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SdkVersion> CREATOR = new IndexedCreator(21);
    public final int major;
    public final int micro;
    public final int minor;

    public SdkVersion(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    public static SdkVersion fromVersionInfo(VersionInfo versionInfo) {
        return new SdkVersion(versionInfo.getMajorVersion(), versionInfo.getMinorVersion(), versionInfo.getMicroVersion());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof SdkVersion) {
            SdkVersion sdkVersion = (SdkVersion) obj;
            // All three parts must match; for example, 20.1.0 and 20.1.1 are not equal.
            if (sdkVersion.micro == this.micro && sdkVersion.minor == this.minor && sdkVersion.major == this.major) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int minor = this.minor;
        int micro = this.micro;
        // Hashes all three parts, so versions that are equal under equals always share a hash.
        return Arrays.hashCode(new int[]{this.major, minor, micro});
    }

    @Override
    public final String toString() {
        int major = this.major;
        int length = String.valueOf(major).length();
        int minor = this.minor;
        int length2 = String.valueOf(minor).length();
        int micro = this.micro;
        int length3 = String.valueOf(micro).length();
        // The capacity is exact: the length of each part plus two dots. For example, 20.1.0 needs
        // 2 + 1 + 1 + 1 + 1 = 6 characters.
        StringBuilder sb = new StringBuilder(length + 1 + length2 + 1 + length3);
        StringFormat.appendPair(major, minor, ".", ".", sb);
        sb.append(micro);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position must be passed to finishObjectHeader once all fields are written.
        // Field ids 1 to 3 fix each part's place in the parcel.
        int headerStart = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.major);
        SafeParcelWriter.writeInt(out, 2, this.minor);
        SafeParcelWriter.writeInt(out, 3, this.micro);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
