// Stand-in for the Maticoo SDK's ad response.
package com.zmaticoo.sdk.base.network;

public class AdResponse {
}
