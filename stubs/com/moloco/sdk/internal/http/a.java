// Stand-in for an internal class of the moloco SDK: only the members the project's code calls, doing nothing.
package com.moloco.sdk.internal.http;

public class a {
    public void invoke(Object p0) {
    }
}
