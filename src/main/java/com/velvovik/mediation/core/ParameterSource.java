package com.velvovik.mediation.core;

import java.util.Set;

/** Named parameters of an ad source: the remote settings of a unit, or an ad's extras. */
public interface ParameterSource {
    Object getParameter(String key);

    Set getParameterKeys();

    String getSourceName();
}
