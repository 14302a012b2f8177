// Stand-in for an internal class of the AppMetrica SDK: only the members DelegatingTask calls, doing nothing.
package io.appmetrica.analytics.impl;

public class B0 {
    public void o() {
    }
}
