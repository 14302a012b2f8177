/*
 * Represents a path segment defined by two relative offset points; it is compared, hashed and
 * printed by its four coordinates.
 */
package unnamed;

public final class RelativeCurveTo extends PathSegment {
    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo other = (RelativeCurveTo)object;
        // Comparing through Float.equals matches bit patterns, so NaN equals NaN and 0.0f differs
        // from -0.0f, which keeps equals consistent with Float.hashCode.
        if (!Float.valueOf(this.dx1).equals(Float.valueOf(other.dx1))) {
            return false;
        }
        if (!Float.valueOf(this.dy1).equals(Float.valueOf(other.dy1))) {
            return false;
        }
        if (!Float.valueOf(this.dx2).equals(Float.valueOf(other.dx2))) {
            return false;
        }
        return Float.valueOf(this.dy2).equals(Float.valueOf(other.dy2));
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.dx1);
        // Combines the coordinate hashes in a fixed order starting from dx1, so swapping two
        // coordinates usually changes the hash.
        int combined = HashUtils.combine(this.dy1, hash * 31, 31);
        combined = HashUtils.combine(this.dx2, combined, 31);
        return Float.hashCode(this.dy2) + combined;
    }

    @Override
    public final String toString() {
        // The output lists the coordinates in field order after the label, for example dx1=1.0,
        // dy1=2.0, dx2=3.0, dy2=4.0.
        StringBuilder stringBuilder = new StringBuilder("RelativeReflectiveCurveTo(dx1=");
        stringBuilder.append(this.dx1);
        stringBuilder.append(", dy1=");
        stringBuilder.append(this.dy1);
        stringBuilder.append(", dx2=");
        stringBuilder.append(this.dx2);
        stringBuilder.append(", dy2=");
        return StringBuilderUtils.append(stringBuilder, this.dy2, ')');
    }

    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
}
