/*
 * Value wrapper around a SlotComposer: two instances are equal when their composers are equal, and
 * the hash and text come from the composer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SkippableUpdater {
    public final SlotComposer composer;

    public SkippableUpdater(SlotComposer composer) {
        this.composer = composer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SkippableUpdater) {
            SlotComposer otherComposer = ((SkippableUpdater) obj).composer;
            // Intrinsics.areEqual also treats two null composers as equal.
            if (Intrinsics.areEqual(this.composer, otherComposer)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.composer.hashCode();
    }

    @Override
    public final String toString() {
        return "SkippableUpdater(composer=" + this.composer + ')';
    }
}
