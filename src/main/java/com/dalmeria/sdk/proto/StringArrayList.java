/*
 * Backs repeated string fields; the constructor copies the given values into the new list.
 */
package com.dalmeria.sdk.proto;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list behind a repeated string field.
 */
public final class StringArrayList extends ArrayList<String> implements AdAssets {

    /**
     * Shared and mutable, so code that adds to a list copies it first, as BidRequestBuilder.concat
     * does.
     */
    public static final StringArrayList EMPTY = new StringArrayList(new ArrayList<>());

    public StringArrayList(Collection<String> values) {
        super(values);
    }
}
