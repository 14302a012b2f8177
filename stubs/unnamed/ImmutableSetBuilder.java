// Stand-in for a media library's immutable-set builder under the name the decompiler gave it; hands on to Guava's.
package unnamed;

import com.google.common.collect.ImmutableSet;

public final class ImmutableSetBuilder {
    private final ImmutableSet.Builder<Object> builder;

    public ImmutableSetBuilder(int expectedSize) {
        builder = ImmutableSet.builderWithExpectedSize(expectedSize);
    }

    public ImmutableSetBuilder add(Object element) {
        builder.add(element);
        return this;
    }

    public ImmutableSetBuilder addAll(Object[] elements) {
        builder.add(elements);
        return this;
    }

    public ImmutableSet<Object> build() {
        return builder.build();
    }
}
