// Stand-in for a Moloco SDK ORTB model type that the native-ad loader keeps across a suspension
// (plain, no members are called).
package com.moloco.sdk.internal.ortb.model;

public final class h {
}
