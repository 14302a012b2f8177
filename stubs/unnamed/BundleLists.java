// Stand-in for a media library's list of items decoded from Bundles.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class BundleLists {
    private BundleLists() {
    }

    public static List fromBundles(BundleCodec codec, List<Bundle> bundles) {
        ArrayList<Object> items = new ArrayList<>();
        for (Bundle bundle : bundles) {
            items.add(codec.fromBundle(bundle));
        }
        return items;
    }
}
