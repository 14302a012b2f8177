/*
 * Decides whether audio output could be spatialized by matching device type codes against a set
 * that grows with SDK level. supportsSpatialization checks either the one device given or every
 * output device reported by the AudioManager. It returns true at the first device whose type is in
 * the set.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableSet;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import androidx.annotation.Nullable;

public abstract class SpatializerUtil {
    private static ImmutableSet getSpatializerDeviceTypes() {
        // Types 8 and 7 are always included, 26 and 27 are added from SDK 31, and 30 from SDK 33,
        // so the set holds 2, 4 or 5 entries.
        ImmutableSetBuilder builder = new ImmutableSetBuilder(4);
        builder.addAll(new Integer[]{8, 7});
        int sdkInt = PlatformInfo.sdkInt;
        if(sdkInt >= 31) {
            builder.addAll(new Integer[]{26, 27});
        }

        if(sdkInt >= 33) {
            builder.add(30);
        }

        return builder.build();
    }

    public static boolean supportsSpatialization(AudioManager manager, @Nullable AudioDeviceHolder device) {
        AudioDeviceInfo[] devices;
        if(device == null) {
            manager.getClass();
            // Flag 2 asks the AudioManager for output devices only.
            devices = manager.getDevices(2);
        }
        else {
            AudioDeviceInfo[] single = new AudioDeviceInfo[1];
            single[0] = device.deviceInfo;
            devices = single;
        }

        ImmutableCollection deviceTypes = SpatializerUtil.getSpatializerDeviceTypes();
        int length = devices.length;
        int i;
        for(i = 0; i < length; ++i) {
            if(deviceTypes.contains(Integer.valueOf(devices[i].getType()))) {
                return true;
            }
        }

        // An empty device array, or one with no matching type, gives false.
        return false;
    }
}
