// Stand-in for the media player library's bundle list helper.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class BundleLists {
    private BundleLists() {
    }

    public static List fromBundles(BundleCodec codec, List bundles) {
        ArrayList result = new ArrayList();
        for (Object bundle : bundles) result.add(codec.fromBundle((Bundle) bundle));
        return result;
    }
}
