// Stand-in for androidx.core's colour state list inflater, on the platform's.
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class ColorStateListParser {
    private ColorStateListParser() {
    }

    public static ColorStateList inflate(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Ignores attrs and uses the platform parser, which skips app:alpha, unlike
        // androidx.core's inflater, which reads it.
        return ColorStateList.createFromXml(resources, parser, theme);
    }
}
