// Stand-in for the Bigo Ads SDK: a native ad's options badge, a small solid square.
package sg.bigo.ads.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }
}
