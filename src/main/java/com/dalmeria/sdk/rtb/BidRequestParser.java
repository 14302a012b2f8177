package com.dalmeria.sdk.rtb;

/**
 * The parser of {@link BidRequest}: the SDK only writes bid requests, the ad server reads them.
 */
public final class BidRequestParser {
}
