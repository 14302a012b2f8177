// Stand-in for Google Mobile Ads' base of its own network adapter.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
