package com.velvovik.internal.mediation;

/** A mutable box for one value; kind tells the holder's users apart. */
public final class ValueHolder {
    public Object value;
    public final int kind;

    public ValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
