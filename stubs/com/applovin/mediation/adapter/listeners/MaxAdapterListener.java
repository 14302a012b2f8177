// Stand-in for AppLovin MAX's base adapter listener.
package com.applovin.mediation.adapter.listeners;

public interface MaxAdapterListener {
}
