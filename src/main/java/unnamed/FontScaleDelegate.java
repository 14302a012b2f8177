/*
 * Exposes the owner's metrics as a ScaleScope, reading the font scale and line height fresh on
 * each call, and builds LayoutResults tied to this delegate.
 */
package unnamed;

public final class FontScaleDelegate implements ScaleScope {
    public final MeasureOwner owner;

    public FontScaleDelegate(MeasureOwner owner) {
        this.owner = owner;
    }

    @Override
    public final float getFontScale() {
        return this.owner.metrics.getFontScale();
    }

    @Override
    public final float getLineHeight() {
        return this.owner.metrics.getLineHeight();
    }

    public static LayoutResult create(FontScaleDelegate delegate, int i, int i2, Callback callback) {
        // A null delegate throws NullPointerException here, before it can be stored in the result.
        delegate.getClass();
        return new LayoutResult(i, i2, ResultDefaults.DEFAULT, delegate, callback);
    }
}
