// Stand-in for an internal class of the moloco SDK: only the members DispatchingFunction calls.
package com.moloco.sdk.internal.publisher;

public class g {
    public String d;
}
