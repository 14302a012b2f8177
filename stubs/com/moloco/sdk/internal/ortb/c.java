// Stand-in for the Moloco SDK's base of ORTB response errors (plain, no members are called).
package com.moloco.sdk.internal.ortb;

public abstract class c {
}
