/*
 * Single Action whose invoke behaves differently depending on switching_field, using this$0 as the
 * object the chosen case works on. Each case casts this$0 to the type it expects, so the code and
 * object given to the constructor must match, or invoke throws ClassCastException. Some cases
 * build or return values such as lists, maps, state flows, booleans or wrapped strings. Others run
 * side effects and return Unit, and several only forward to a static a on another class.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ilrd.o;
import com.moloco.sdk.internal.ortb.model.y;
import com.moloco.sdk.internal.publisher.e0;
import com.moloco.sdk.internal.publisher.m0;
import com.moloco.sdk.internal.services.q;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b1;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import unnamed.Action;
import unnamed.Callback;
import unnamed.CollectionAdditions;
import unnamed.CollectionMerge;
import unnamed.CollectionSizes;
import unnamed.CombinedFlow;
import unnamed.FlowOperators;
import unnamed.Job;
import unnamed.JobHandle;
import unnamed.MapSizing;
import unnamed.MutableState;
import unnamed.NoWhenBranch;
import unnamed.SharingStrategy;
import unnamed.StringChecks;
import unnamed.Unit;

import yads.d8;
import yads.dt5;
import yads.eh;
import yads.fh4;
import yads.g25;
import yads.g60;
import yads.gn3;
import yads.hb;
import yads.in;
import yads.iu5;
import yads.ja1;
import yads.js5;
import yads.m42;
import yads.nh;
import yads.ni2;

public final class SwitchedSupplier implements Action {
    /**
     * Picks the case in invoke: values 0 to 28 have their own case, and any other value runs the
     * default case.
     */
    public final int switching_field;
    public final Object this$0;

    /**
     * Always selects case 11 and stores only the e instance; a null e is allowed and yields empty
     * collections.
     */
    public SwitchedSupplier(u uVar, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e eVar) {
        this.this$0 = eVar;
        this.switching_field = 11;
    }

    /**
     * Fixes case n and the object it works on for the life of this instance.
     */
    public SwitchedSupplier(Object this$0, int n) {
        this.switching_field = n;
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke() {
        int switching_field = this.switching_field;
        Object this$0 = this.this$0;
        switch (switching_field) {
            default: {
                // Reached for any code without its own case, including negative ones; this$0 must
                // be a JobHandle that is also a Job.
                return ni2.a((Job) ((JobHandle) this$0));
            }
            // Cases 15 to 28 each pass this$0 to a static a on the class it is cast to, and return
            // that result unchanged.
            case 27: {
                return m42.a((m42) this$0);
            }
            case 28: {
                return nh.a((nh) this$0);
            }
            case 26: {
                return js5.a((js5) this$0);
            }
            case 25: {
                return ja1.a((ja1) this$0);
            }
            case 24: {
                return iu5.a((iu5) this$0);
            }
            case 23: {
                return in.a((in) this$0);
            }
            case 22: {
                return hb.a((hb) this$0);
            }
            case 21: {
                return gn3.a((gn3) this$0);
            }
            case 20: {
                return g60.a((g60) this$0);
            }
            case 19: {
                return g25.a((g25) this$0);
            }
            case 18: {
                return fh4.a((fh4) this$0);
            }
            case 17: {
                return eh.a((eh) this$0);
            }
            case 16: {
                return dt5.a((dt5) this$0);
            }
            case 15: {
                return d8.a((d8) this$0);
            }
            case 14: {
                // The listener may be absent; then nothing is called, but Unit is still returned.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i adShowListener = ((b1) this$0).getAdShowListener();
                if (adShowListener != null) {
                    adShowListener.c();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // Throws NullPointerException if the state holds null instead of a Boolean.
                Boolean value = (Boolean) ((MutableState) this$0).getValue();
                value.getClass();
                return value;
            }
            case 12: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g g2 = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g) this$0;
                ((o) g2.m).b((com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g) g2.l);
                g2.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a.a);
                return Unit.INSTANCE;
            }
            case 11: {
                // Builds one f from the groups in object.c. Only items with a missing or blank d
                // count. An l entry feeds three flat lists and a per-group list, and a k entry
                // feeds a second per-group list.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e object = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e) this$0;
                // arrayList collects content.d, and arrayList2 and arrayList3 collect tracking.b
                // and tracking.c; arrayList4 and arrayList5 receive one list per group.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                ArrayList arrayList5 = new ArrayList();
                if (object != null) {
                    Iterator iterator = object.c.iterator();
                    while (iterator.hasNext()) {
                        List list = (List) iterator.next();
                        // arrayList6 and arrayList7 are created fresh for each group so the
                        // results of different groups stay apart.
                        ArrayList arrayList6 = new ArrayList();
                        ArrayList arrayList7 = new ArrayList();
                        ArrayList arrayList8 = new ArrayList();
                        // Only entries whose d is missing or blank are collected.
                        for (Object item : (Iterable) list) {
                            String string = ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.j) item).d;
                            // Example: in a group whose items have d equal to "x", null and "  ",
                            // only the last two are kept, because whitespace-only text counts as
                            // blank.
                            if (string != null && !StringChecks.isBlank(string)) {
                                continue;
                            }
                            arrayList8.add(item);
                        }
                        Iterator iterator2 = arrayList8.iterator();
                        while (iterator2.hasNext()) {
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.m entry = ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.j) iterator2.next()).e;
                            if (entry instanceof com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.l) {
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.u content = ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.l) entry).a;
                                CollectionAdditions.addAll(content.d, arrayList);
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a tracking = content.e;
                                // Tracking is optional; when it is null, only content.d and
                                // content.f are collected for that item.
                                if (tracking != null) {
                                    CollectionAdditions.addAll(tracking.b, arrayList2);
                                    CollectionAdditions.addAll(tracking.c, arrayList3);
                                }
                                CollectionAdditions.addAll(content.f, arrayList6);
                                continue;
                            }
                            if (!(entry instanceof com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.k)) {
                                // Any entry that is neither l nor k goes to NoWhenBranch.fail, and
                                // null is returned.
                                NoWhenBranch.fail();
                                return null;
                            }
                            CollectionAdditions.addAll(((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.k) entry).a, arrayList7);
                        }
                        // Added even when empty, so arrayList4 and arrayList5 each hold one list
                        // per group, in group order; for example, two groups with only k entries
                        // give two empty lists in arrayList4.
                        arrayList4.add(arrayList6);
                        arrayList5.add(arrayList7);
                    }
                }
                // The tracking object gets null as its first field and the gathered lists as the
                // other two.
                return new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.f(arrayList,
                        new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a(null, arrayList2,
                                arrayList3),
                        arrayList4, arrayList5);
            }
            case 10: {
                ((Callback) this$0).invoke("https://cdn-f.adsmoloco.com/moloco-cdn/advertising-policy.html");
                return Unit.INSTANCE;
            }
            case 9: {
                // d_3 must be a Set of events, and each event's a() gives the ids it holds.
                Iterable iterable = (Set) ((com.velvovik.internal.mediation.c) this$0).d_3;
                ArrayList allIds = new ArrayList();
                for (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.a event : (Iterable<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.a>) iterable) {
                    // Duplicates are kept, so an id shared by two events appears twice in allIds.
                    CollectionAdditions.addAll(event.a(), allIds);
                }
                // Capacity is based on the id count including duplicates, with a floor of 16.
                int capacity = MapSizing.mapCapacity(CollectionSizes.collectionSizeOrDefault(allIds, 10));
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                // Maps each id to the events that contain it.
                Iterator idIterator = allIds.iterator();
                while (idIterator.hasNext()) {
                    Object e = idIterator.next();
                    ArrayList arrayList10 = new ArrayList();
                    // Every event is scanned for each id, so the work grows as ids times events.
                    // Example: E1 with [x, y] and E2 with [y] give allIds [x, y, y] and the map
                    // {x=[E1], y=[E1, E2]}.
                    for (Object v2 : iterable) {
                        if (((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.a) v2).a().contains(e)) {
                            arrayList10.add(v2);
                        }
                    }
                    // A repeated id puts an equal list again, and the LinkedHashMap keeps that id
                    // at its first position.
                    linkedHashMap.put(e, arrayList10);
                }
                return linkedHashMap;
            }
            case 8: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a adTemplate = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a) this$0;
                // Combines adTemplate.i with adTemplate.f.i through an m0 and holds the latest
                // value as a state flow in adTemplate.d, which reads false until the first
                // combined value arrives.
                return FlowOperators.stateIn(new CombinedFlow(adTemplate.i, adTemplate.f.i, new m0(3, 5, null)), adTemplate.d, SharingStrategy.INSTANCE, Boolean.FALSE);
            }
            case 7: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b a3 = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b) this$0;
                // Clears c, d and e on the target before returning Unit.
                a3.c = null;
                a3.d = null;
                a3.e = null;
                return Unit.INSTANCE;
            }
            case 6: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k renderer = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k) this$0;
                // Same pattern as case 8, using renderer.n and renderer.l(), scoped to renderer.f.
                return FlowOperators.stateIn(new CombinedFlow(renderer.n, renderer.l.l(), new m0(3, 4, null)), renderer.f, SharingStrategy.INSTANCE, Boolean.FALSE);
            }
            case 5: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.h renderer = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.h) this$0;
                // Same pattern again, using renderer.i and renderer.g.i in renderer.f; cases 5, 6
                // and 8 each pass a different second number to m0.
                return FlowOperators.stateIn(new CombinedFlow(renderer.i, renderer.g.i, new m0(3, 3, null)), renderer.f, SharingStrategy.INSTANCE, Boolean.FALSE);
            }
            case 4: {
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f.c((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f) this$0);
            }
            case 3: {
                // Returns a boxed boolean that is true from 600 dp upward, so 600 gives true and
                // 599 gives false.
                return ((q) this$0).a.getResources().getConfiguration().smallestScreenWidthDp >= 600;
            }
            case 2: {
                com.moloco.sdk.internal.publisher.nativead.model.m assets = (com.moloco.sdk.internal.publisher.nativead.model.m) this$0;
                // Concatenates a, b, c and d, in that order, into one list.
                return CollectionMerge.plus(CollectionMerge.plus(CollectionMerge.plus(assets.a, assets.b), assets.c), assets.d);
            }
            case 1: {
                // Reads c from the y held in a_4, the field AuctionPriceMacro fills with the
                // price; a null c returns null instead of an e0.
                String url = ((y) ((com.velvovik.internal.integration.c) this$0).a_4).c;
                if (url != null) return new e0(url);
                return null;
            }
            case 0: {
                y bid2 = (y) this$0;
                // Returns d.d of the y, the same value AdLoadedNotifier passes to its callback.
                return bid2.d.d;
            }
        }
    }
}
