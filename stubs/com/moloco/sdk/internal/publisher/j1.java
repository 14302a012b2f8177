// Stand-in for the Moloco SDK's ad load listener type (plain, no members are called).
package com.moloco.sdk.internal.publisher;

public interface j1 {
}
