package com.velvovik.mediation;

/** Anything that writes to the mediation log names itself with a tag. */
public interface LogTagProvider {
    String getLogTag();
}
