// Stand-in for the Moloco SDK's native ORTB response model (plain, no members are called).
package com.moloco.sdk.internal.publisher.nativead.model;

public final class g {
}
