// Stand-in for the Maticoo SDK's base ad listener type.
package com.maticoo.sdk.ad;

public interface AdListener {
}
