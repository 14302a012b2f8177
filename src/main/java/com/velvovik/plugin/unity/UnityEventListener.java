package com.velvovik.plugin.unity;

import unnamed.UnityListener;

/** The game's listener of the mediation's initialization: it hears event 10 with the result. */
public interface UnityEventListener extends UnityListener {
}
