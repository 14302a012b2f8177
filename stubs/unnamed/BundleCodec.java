// Stand-in for a media library's item codec from a Bundle (the Bundle itself).
package unnamed;

import android.os.Bundle;

public interface BundleCodec {
    BundleCodec FROM_BUNDLE = bundle -> bundle;

    Object fromBundle(Bundle bundle);
}
