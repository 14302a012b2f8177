// Stand-in for a Moloco SDK metrics type that the native-ad loader keeps across a suspension
// (plain, no members are called).
package com.moloco.sdk.acm;

public final class h {
}
