/*
 * Wraps one fixed value as a ValueHolder with value-based equality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StaticValueHolder implements ValueHolder {
    public final Object value;

    public StaticValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StaticValueHolder)) {
            return false;
        }
        StaticValueHolder staticValueHolder = (StaticValueHolder) o;
        // Two holders are equal when both values are null or equal by equals; hashCode gives 0 for
        // null so equal holders always hash alike.
        if (!Intrinsics.areEqual(this.value, staticValueHolder.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final String toString() {
        // A holder of 5 prints as "StaticValueHolder(value=5)".
        return "StaticValueHolder(value=" + this.value + ')';
    }
}
