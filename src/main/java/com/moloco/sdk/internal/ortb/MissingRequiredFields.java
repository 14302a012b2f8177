/*
 * Subclass of c that carries a list of fields. Equality, hashing and toString depend only on that
 * list, so two instances built from equal lists compare equal.
 */
package com.moloco.sdk.internal.ortb;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MissingRequiredFields extends c {
    public final List fields;

    public MissingRequiredFields(List fields) {
        super();
        // Rejects a null list with NullPointerException.
        fields.getClass();
        this.fields = fields;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MissingRequiredFields)) {
            return false;
        }
        MissingRequiredFields missingRequiredFields = (MissingRequiredFields) obj;
        if (!Intrinsics.areEqual(this.fields, missingRequiredFields.fields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    @Override
    public final String toString() {
        // Example: a list [id, price] prints as MissingRequiredFields(fields=[id, price]).
        return "MissingRequiredFields(fields=" + this.fields + ')';
    }
}
