package com.velvovik.internal.services;

import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.mediation.LogTagProvider;

import unnamed.AdError2;

/**
 * A problem of a network or unit worth reporting, such as a render failure or a revenue that
 * changed after the impression. problem is a bit of the kind of problem, flags tell where it came
 * from. Running it writes the report to the log.
 */
public final class AdErrorEvent implements Runnable, LogTagProvider {
    public final int problem;
    public final String casId;
    public final AdError2 error;
    public final int format;
    public final int network;
    public final String source;
    public final int flags;

    public AdErrorEvent(int problem, String casId, AdError2 error, int format, int network, String source, int flags) {
        this.problem = problem;
        this.casId = casId;
        this.error = error;
        this.format = format;
        this.network = network;
        this.source = source;
        this.flags = flags;
    }

    public AdErrorEvent(int problem, String casId, int format, AdUnitConfig unit, AdError2 error) {
        this(problem, casId, error, format, unit.network.networkId, unit.getDisplayName(), 0);
    }

    @Override
    public void run() {
        Logger2.log(5, this, "Problem " + problem + " of " + source + " (network " + network
                + ", format " + format + ", flags " + flags + ")"
                + (error != null ? ": " + error.getDescription() : ""));
    }

    @Override
    public String getLogTag() {
        return casId;
    }
}
