/*
 * Iterates the units of a mediation config, yielding only those whose network sourceId equals the
 * given format and that have a positive weight at their own index in at least one weights row. The
 * next match is found ahead of time: the constructor and each next() call advance(), so hasNext()
 * only checks the cached nextAdapter.
 */
package com.velvovik.internal.content;

import com.velvovik.internal.main.MediationConfig;
import com.velvovik.internal.mediation.AdUnitConfig;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class AdapterIterator implements Iterator<AdUnitConfig>, KMappedMarker {

    public final MediationConfig group;

    public final int format;

    /**
     * Position of the next unit to examine; it only grows, so each unit is considered at most
     * once.
     */
    public int index;

    public AdUnitConfig nextAdapter;

    public AdapterIterator(MediationConfig group, int format) {
        this.group = group;
        this.format = format;
        advance();
    }

    /**
     * Clears the cached match first, so a null group or running out of units leaves hasNext()
     * false. Rows that are null or too short for the index are skipped; e.g. weights {null, {0,
     * 0.5}} at index 1 yields the unit through the second row.
     */
    public final void advance() {
        nextAdapter = null;
        if (group != null) {
            while (index < this.group.units.length) {
                int current = index;
                index++;

                AdUnitConfig adapter = this.group.units[current];
                if (adapter.network.sourceId == format) {
                    for (float[] floatArray : this.group.weights) {
                        if (floatArray == null || current < 0 || current >= floatArray.length) {
                            continue;
                        }
                        float value = floatArray[current];
                        if (value > 0.0) {
                            nextAdapter = adapter;
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean hasNext() {
        return nextAdapter != null;
    }

    @Override
    public AdUnitConfig next() {
        AdUnitConfig next = nextAdapter;
        Objects.requireNonNull(next);
        advance();
        return next;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
