// Stand-in for the Google adapter's wrapped ad (missing with the Google adapter, issue of its own): its ad format.
package com.velvovik.adapters.google.wrapper;

public class d {
    public int c;
}
