// Stand-in for the Moloco SDK's prepared native-ad assets (plain, no members are called).
package com.moloco.sdk.internal.publisher.nativead.model;

public final class m {
}
