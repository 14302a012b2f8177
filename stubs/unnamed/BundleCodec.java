// Stand-in for the media player library's bundle codec of a cue: the bundle itself.
package unnamed;

import android.os.Bundle;

public interface BundleCodec {
    BundleCodec FROM_BUNDLE = bundle -> bundle;

    Object fromBundle(Bundle bundle);
}
