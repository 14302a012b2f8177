// Stand-in for Meta Audience Network: the corner of a native ad's AdChoices badge.
package com.facebook.ads;

public enum NativeAdOptionsViewPosition { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }
