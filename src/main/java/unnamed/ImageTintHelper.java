/*
 * Draws a painter inside a centered box, with an optional tint and an optional content
 * description, using the composer's group and remember calls. The tint becomes a color filter
 * chosen by API level, and the description becomes a semantics modifier cached per description. A
 * default 24 size is applied when the painter has no usable intrinsic size. The restart scope is
 * given a restarter holding the same arguments, and the icon variant turns a vector image into a
 * painter and delegates here.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public abstract class ImageTintHelper {
    /**
     * Default size of 24, applied on top of an empty modifier.
     */
    public static final UiModifier defaultTintModifier = SizeModifiers.size(EmptyModifier.INSTANCE, 24);

    public static final void drawTintedContent(ImagePainter painter, String contentDesc, UiModifier modifier, long tint, UiComposer composer, int i) {
        composer.startRestartGroup(-1142959010);
        TintFilter colorFilter;
        // An unspecified tint means no color filter. Otherwise API 29 and later use a blend
        // filter, and older releases use a PorterDuffColorFilter built from the ARGB value; both
        // use mode 5.
        if (ColorValues.equalsColor(tint, ColorValues.UNSPECIFIED)) {
            colorFilter = null;
        } else {
            ColorFilter filter = Build.VERSION.SDK_INT >= 29
                    ? BlendFilters.INSTANCE.createBlendFilter(tint, 5)
                    : new PorterDuffColorFilter(ColorConversions.toArgb(tint), BuiltinSerializers.toPorterDuffMode(5));
            colorFilter = new TintFilter(filter);
        }

        composer.startGroup(1547385429);

        UiModifier sizeModifier = EmptyModifier.INSTANCE;
        UiModifier modifier2;

        // The semantics callback is remembered and rebuilt only when the description changes or
        // nothing is stored yet. A null description adds no semantics.
        if (contentDesc != null) {
            composer.startGroup(1157296644);
            boolean changed = composer.changed(contentDesc);

            Object last = composer.rememberedValue();
            if (changed || last == ComposerConstants.EMPTY) {
                last = new ConfigApplier(contentDesc, 0);
                composer.updateRememberedValue(last);
            }

            Callback configApplier = (Callback) last;
            composer.endGroup(false);
            modifier2 = SemanticsModifiers.semantics(sizeModifier, false, configApplier);
        } else {
            modifier2 = sizeModifier;
        }

        composer.endGroup(false);

        // Painters without a finite intrinsic size get the default size.
        if (!SizeValues.equalsSize(painter.intrinsicSize(), SizeValues.UNSPECIFIED)) {
            long intrinsicSize = painter.intrinsicSize();
            // A size with only one infinite dimension keeps the painter's own size.
            if (Float.isInfinite(SizeValues.width(intrinsicSize)) && Float.isInfinite(SizeValues.height(intrinsicSize))) {
                sizeModifier = defaultTintModifier;
            }
        } else {
            sizeModifier = defaultTintModifier;
        }

        UiModifier modifier3 = modifier.then(sizeModifier);

        BoxAlignment alignment = Alignments.CENTER;

        // Modifiers chain in this order: the caller's modifier, the default size if chosen, the
        // centered Fit painter with its filter, then semantics.
        LayoutBoxes.box(modifier3.then(new PainterElement(painter, alignment, ContentScales.FIT, colorFilter)).then(modifier2), composer, 0);
        RestartScope endRestartGroup = composer.endRestartGroup();
        // A null restart scope leaves nothing to register. Otherwise a restarter holding the same
        // arguments becomes its update block.
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateBlock = new TintedContentRestarter(painter, contentDesc, modifier, tint, i);
    }

    public static final void drawTintedIcon(VectorImage icon, UiModifier modifier, long tint, UiComposer composer, int i) {
        composer.startGroup(-800853103);
        ImagePainter painter = EqualityHelper.rememberPainter(icon, composer);
        // The description is null, so no semantics are added. In the flags, 8 is always set and
        // only the bits masked by 112, 896 and 7168 are kept from i. Example: i = 8191 gives 8 |
        // 112 | 896 | 7168 = 8184.
        drawTintedContent(painter, null, modifier, tint, composer, 8 | (i & 112) | (i & 896) | (i & 7168));
        composer.endGroup(false);
    }
}
