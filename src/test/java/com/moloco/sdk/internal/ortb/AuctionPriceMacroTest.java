/*
 * Checks that AuctionPriceMacro.applyAuctionPrice replaces every ${AUCTION_PRICE} in each nested
 * y's first and third strings with that y's own float price, while the other constructor values
 * pass through unchanged.
 */
package com.moloco.sdk.internal.ortb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.moloco.sdk.internal.ortb.model.a0;
import com.moloco.sdk.internal.ortb.model.c0;
import com.moloco.sdk.internal.ortb.model.j;
import com.moloco.sdk.internal.ortb.model.y;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class AuctionPriceMacroTest {
    @Test
    public void eachBidsPriceReplacesTheMacroInItsMarkupAndBillingUrl() {
        a0 ext = new a0("ext");
        // Two macros in the first string show that every occurrence is replaced, not only the
        // first.
        y priced = new y("<img src=\"w?p=${AUCTION_PRICE}\">${AUCTION_PRICE}", 1.5f,
                "https://b.test/bill?price=${AUCTION_PRICE}", ext, "crid", "seat", 320, 50);
        // With a null third string the price still fills the first one (2f becomes "2.0"), and the
        // null stays null instead of failing.
        y noBillingUrl = new y("${AUCTION_PRICE}", 2f, null, null, null, null, null, null);
        c0 response = new c0(Arrays.asList(new j(Collections.singletonList(priced)),
                new j(Collections.singletonList(noBillingUrl))));

        c0 result = AuctionPriceMacro.applyAuctionPrice(response);

        y first = result.a.get(0).a.get(0);
        assertEquals("<img src=\"w?p=1.5\">1.5", first.a);
        assertEquals("https://b.test/bill?price=1.5", first.c);
        assertEquals(1.5f, first.b, 0f);
        // assertSame shows the a0 object is carried over by reference, not rebuilt.
        assertSame(ext, first.d);
        assertEquals("crid", first.e);
        assertEquals(Integer.valueOf(50), first.h);
        y second = result.a.get(1).a.get(0);
        assertEquals("2.0", second.a);
        assertNull(second.c);
    }
}
