/*
 * Chains two ChainElements so a fold passes through both: first then second going forward, and the
 * reverse going backward. Equality and hashing cover both elements, and toString renders the
 * forward fold inside square brackets.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposedFunction implements ChainElement {
    public final ChainElement first;
    public final ChainElement second;

    public ComposedFunction(final ChainElement first, final ChainElement second) {
        // Only second is null-checked here; a null first fails later, in equals, hashCode or a
        // fold.
        second.getClass();
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof ComposedFunction && this.first.equals(((ComposedFunction)o).first) && Intrinsics.areEqual(this.second, ((ComposedFunction)o).second);
    }

    @Override
    public final int hashCode() {
        return this.second.hashCode() * 31 + this.first.hashCode();
    }

    @Override
    public final Object applyForward(final Function2 function2, Object initial) {
        initial = this.first.applyForward(function2, initial);
        return this.second.applyForward(function2, initial);
    }

    @Override
    public final Object applyBackward(final Function2 function2, Object initial) {
        // Going backward, second runs first and its result seeds first.
        initial = this.second.applyBackward(function2, initial);
        return this.first.applyBackward(function2, initial);
    }

    @Override
    public final boolean allMatch() {
        return this.first.allMatch() && this.second.allMatch();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("["), (String)this.applyForward(FoldLambdas.JOIN_ELEMENTS, ""), ']');
    }
}
