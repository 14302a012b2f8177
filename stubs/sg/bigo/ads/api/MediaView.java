// Stand-in for the Bigo Ads SDK: a native ad's media, a solid-colour view.
package sg.bigo.ads.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(20, 90, 90));
    }
}
