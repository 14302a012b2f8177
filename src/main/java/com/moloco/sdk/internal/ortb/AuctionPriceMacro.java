/*
 * Rebuilds a c0 response so that each ${AUCTION_PRICE} in every y's a and c strings is replaced by
 * that same y's b value. The nesting of j groups and the order of their items are kept. The input
 * is left unchanged: new j, y and c0 objects are created, and the other y fields are passed
 * through as they are.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ortb.model.a0;
import com.moloco.sdk.internal.ortb.model.c0;
import com.moloco.sdk.internal.ortb.model.j;
import com.moloco.sdk.internal.ortb.model.y;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public abstract class AuctionPriceMacro {
    /**
     * Matches the literal text ${AUCTION_PRICE}; the dollar sign and braces are escaped so they
     * are not read as regex syntax.
     */
    public static final Regex auctionPriceRegex = new Regex("\\$\\{AUCTION_PRICE\\}");

    // Returns a copy of the response with the price macro in each bid replaced by the bid's price.
    public static final c0 applyAuctionPrice(c0 c0Var) {
        // Throws NullPointerException for a null response before any work is done.
        c0Var.getClass();
        Iterable iterable = c0Var.a;
        // Uses the source size as the initial capacity when the source is a Collection, otherwise
        // 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            j jVar = (j) it.next();
            Iterable iterable2 = jVar.a;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                y yVar = (y) it2.next();
                float f = yVar.b;
                String str = yVar.a;
                Float valueOf = Float.valueOf(f);
                str.getClass();
                // The price is printed by Float.toString, so 2.5f becomes "2.5" and 1.0E7f becomes
                // "1.0E7"; every match in a is replaced, not only the first.
                String valueOf2 = String.valueOf(valueOf);
                if (valueOf2 == null) {
                    valueOf2 = "";
                }
                String d = auctionPriceRegex.replace(str, valueOf2);
                String str2 = yVar.c;
                // c is optional; when it is null it stays null instead of being searched.
                String d2 = str2 != null ? auctionPriceRegex.replace(str2, String.valueOf(Float.valueOf(f))) : null;
                a0 a0Var = yVar.d;
                String str3 = yVar.e;
                String str4 = yVar.f;
                Integer num = yVar.g;
                Integer num2 = yVar.h;
                arrayList2.add(new y(d, f, d2, a0Var, str3, str4, num, num2));
            }
            arrayList.add(new j(arrayList2));
        }
        return new c0(arrayList);
    }
}
