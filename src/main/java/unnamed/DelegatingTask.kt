/*
 * Runs one deferred action, chosen by an integer kind, on a single target object, and casts the
 * target to the type that kind expects. The kinds cover several jobs: recreating an activity (with
 * a reflective relaunch below API 28), passing on a stored hover-exit event, and diffing
 * accessibility semantics against the last snapshot to send events. Others step countdowns and a
 * reference count, tear down mediated ads, delegate constraint-checked work, and release player
 * listeners. The instance holds no state beyond target and kind, so all changed state lives on the
 * target or in static helpers. Kind 14 builds further instances with kinds 15 to 17, one per ad it
 * destroys.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.util.Log

import androidx.compose.ui.platform.AndroidComposeView
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter
import com.solrivia.mobile.SolriviaMobile
import com.solrivia.mobile.ads.BaseMraidJsInterface
import com.solrivia.mobile.ads.SolriviaJsInterface
import com.solrivia.mobile.bannerads.BannerView
import com.solrivia.mobile.interstitialads.InterstitialAd
import com.solrivia.mobile.logger.LogSource
import com.solrivia.mobile.rewardedads.RewardedAd
import com.facebook.GraphRequest
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.ironsource.adapters.bigo.banner.BigoBannerAdapter
import com.ironsource.mediationsdk.adquality.AdQualityBridge
import com.zmaticoo.sdk.flow.components.AdActivity

import io.appmetrica.analytics.impl.B0

import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet

/** Runs one of several deferred actions on [target], selected by [kind]. */
class DelegatingTask(
    val target: Any,
    val kind: Int
) : Runnable {
    /**
     * Does all its work on the calling thread and returns nothing. Each branch casts target to the
     * type it needs, so a target that does not match its kind fails with ClassCastException before
     * any other work.
     */
    override fun run() {
        // Kinds 1, 2, 5, 6, 7, 10, 21, 22 and 27 only forward the target to a single call on its
        // own class. The larger kinds hold their logic inline here.
        when(kind) {
            0 -> {
                val activity = target as Activity
                // A finishing activity is left alone: returning here skips both the plain recreate
                // and the reflective path.
                if (activity.isFinishing) {
                    return
                }

                val handler = ActivityRestarter.mainHandler
                val perform = ActivityRestarter.relaunchMethod
                // From API 28 the platform recreate is used directly, and none of the reflective
                // members read above are touched.
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate()
                    return
                }

                // Below API 28 the activity is relaunched through the main thread by reflection
                var fallback = true
                // The reflective path runs only when a stop method was found. On API 26 and 27 it
                // also needs the relaunch method, which those two versions invoke directly below.
                // For example, API 27 with relaunchMethod null goes straight to the plain recreate
                // at the end.
                if ((Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27 || perform != null) && (ActivityRestarter.stopMethod != null || ActivityRestarter.legacyStopMethod != null)) {
                    try {
                        // Any reflective read here can throw. Such a throw lands in the empty
                        // catch below, leaves fallback true and ends in a plain recreate.
                        val token: Any? = ActivityRestarter.tokenField.get(activity)
                        // The second field is read only once a token exists. A null from either
                        // read skips this path and leaves fallback set.
                        val mainThread: Any? = if (token != null) ActivityRestarter.mainThreadField.get(activity) else null
                        if (token != null && mainThread != null) {
                            val application = activity.application
                            val callbacks = RestartLifecycleCallbacks(activity)
                            // The callbacks are registered before the relaunch, so they are in
                            // place while the activity is recreated. An ApplicationTask with the
                            // same application and callbacks is posted on both the success and the
                            // failure path below.
                            application.registerActivityLifecycleCallbacks(callbacks)
                            // TokenTask gets the same callbacks and token and is posted to the
                            // handler rather than run here, so it runs on a later turn of that
                            // handler's looper.
                            handler.post(TokenTask(1, callbacks, token))
                            // On API 26 and 27 the reflected relaunch method is invoked on the
                            // main-thread object with the token and fixed arguments. Other
                            // versions below 28 call recreate once the callbacks are in place.
                            val hack = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                            try {
                                if (hack) {
                                    perform!!.invoke(mainThread, token, null, null, 0, false, null, null, false, false)
                                } else {
                                    activity.recreate()
                                }
                            } catch (e: Throwable) {
                                // The cleanup task is queued before the exception is rethrown, so
                                // a failed relaunch still pairs with the registration above. The
                                // rethrow then reaches the outer catch.
                                handler.post(ApplicationTask(1, application, callbacks))
                                throw e
                            }
                            handler.post(ApplicationTask(1, application, callbacks))
                            // Clearing fallback is what stops the plain recreate below from
                            // running a second time after a successful relaunch.
                            fallback = false
                        }
                    } catch (_: Throwable) {}
                }

                if (fallback) {
                    activity.recreate()
                    return
                }
            }
            1 -> {
                val self = target as AdActivity
                self.c()
            }
            2 -> {
                AdQualityBridge.a(target as AdQualityBridge)
            }
            3 -> {
                val composeView = target as AndroidComposeView
                // The flag is cleared first, and then the stored event is required: a null there
                // throws NullPointerException from the !! operator.
                composeView.m0 = false
                val hoverEvent = composeView.g0!!
                // 10 is MotionEvent.ACTION_HOVER_EXIT. Only an exit event is passed on; any other
                // stored action is just logged.
                if (hoverEvent.actionMasked == 10) {
                    composeView.s(hoverEvent)
                } else {
                    Log2.d("The ACTION_HOVER_EXIT event was not cleared.")
                }
            }
            4 -> {
                // Compares the current semantics with the last snapshot and sends accessibility events
                val self = target as SemanticsAccessibility
                val composeView = self.view
                composeView.k(true)
                // previousNodes is the live map of the last snapshot, not a copy. It is read
                // throughout the loop and only cleared and refilled near the end.
                val oldNodes = self.previousNodes
                // Structure changes are checked against previousRoot before the current nodes are
                // taken.
                self.checkStructureChanges(composeView.semanticsOwner.a(), self.previousRoot)
                val currentNodes = self.currentNodes()
                // The pending scroll observations are copied into dirtyIds and the live set is
                // cleared. Lookups for existing observations then go to the copy, while this pass
                // adds fresh entries to the emptied set.
                val dirtyNodes = self.scrollObservations
                val dirtyIds = ArrayList(dirtyNodes)
                dirtyNodes.clear()
                // Only ids present in both the current nodes and the old snapshot are compared.
                // Nodes new in this pass are skipped here and reach the old map only when it is
                // rebuilt below.
                for (id in currentNodes.keys) {
                    val oldNode = oldNodes.get(id)
                    if (oldNode == null) continue

                    val oldConfig = oldNode.config
                    val it = currentNodes.get(id)
                    val newConfig = it?.node
                    // The current node is required here: the !! throws if the map holds no node
                    // for an id it has just listed.
                    val newProperties = newConfig!!.unmergedConfig
                    val nodeId = newConfig.id

                    var changed = false
                    for (entry in newProperties) {
                        val key = entry.key
                        val horizontalScroll = SemanticsKeys.horizontalScroll
                        var scrollAdded = false
                        // For a horizontal or vertical scroll key, an observation for this id is
                        // reused from the copied set or created new. In both cases it is put back
                        // into the live set.
                        if (Intrinsics.areEqual(key, horizontalScroll) || Intrinsics.areEqual(entry.key, SemanticsKeys.verticalScroll)) {
                            var observation = ScrollLookup.find(id, dirtyIds)
                            if (observation == null) {
                                observation = ScrollObservation(id, dirtyNodes)
                                scrollAdded = true
                            }
                            dirtyNodes.add(observation)
                        }

                        // Values equal to the old config are skipped. The exception is a freshly
                        // created scroll observation, which forces the scroll branch to run even
                        // for an unchanged value.
                        if (!scrollAdded && Intrinsics.areEqual(entry.value, SemanticsConfig.getOrNull(oldConfig, entry.key as SemanticsKey))) continue

                        val key2 = entry.key as SemanticsKey
                        // A pane-title change sends an event only when the old config already had
                        // a title. A title that newly appears is handled by the pane pass after
                        // the loop.
                        if (Intrinsics.areEqual(key2, SemanticsKeys.paneTitle)) {
                            val value = entry.value as String
                            if (oldConfig.containsKey(SemanticsKeys.paneTitle)) {
                                self.sendPaneEvent(id, 8, value)
                            }
                        } else if (Intrinsics.areEqual(key2, SemanticsKeys.state) || Intrinsics.areEqual(key2, SemanticsKeys.toggleState)) {
                            // State and toggle-state changes send two content-change events for
                            // the node, first with 64 and then with 0 as the third argument.
                            SemanticsAccessibility.sendEventWithDefaults(self, self.virtualViewId(id), 2048, 64, 8)
                            SemanticsAccessibility.sendEventWithDefaults(self, self.virtualViewId(id), 2048, 0, 8)
                        } else if (Intrinsics.areEqual(key2, SemanticsKeys.progressRange)) {
                            SemanticsAccessibility.sendEventWithDefaults(self, self.virtualViewId(id), 2048, 64, 8)
                            SemanticsAccessibility.sendEventWithDefaults(self, self.virtualViewId(id), 2048, 0, 8)
                        } else if (Intrinsics.areEqual(key2, SemanticsKeys.selected)) {
                            // For selected, the role and the value are read from config() rather
                            // than unmergedConfig. Unless the role is present and equal to 4, the
                            // node gets the same two events as a state change.
                            val nodeVector = newConfig.config()
                            val role = SemanticsConfig.getOrNull(nodeVector, SemanticsKeys.role) as NodeRole?
                            if (role == null || role.value != 4) {
                                SemanticsAccessibility.sendEventWithDefaults(self, self.virtualViewId(id), 2048, 64, 8)
                                SemanticsAccessibility.sendEventWithDefaults(self, self.virtualViewId(id), 2048, 0, 8)
                                continue
                            }

                            val value = SemanticsConfig.getOrNull(nodeVector, SemanticsKeys.selected)
                            // With role 4 but not selected, only the single event with 0 is sent.
                            // A selected node gets the dedicated event built below.
                            if (!Intrinsics.areEqual(value, true)) {
                                SemanticsAccessibility.sendEventWithDefaults(self, self.virtualViewId(id), 2048, 0, 8)
                                continue
                            }

                            val event = self.createEvent(self.virtualViewId(id), 4)
                            // A second view of the source node is built with true. Its joined
                            // content description becomes the event's content description, and its
                            // joined text is added to the event text; either is left off when
                            // absent.
                            val nodeConfig = SemanticsNodeData(newConfig.source, true)
                            val textList = SemanticsConfig.getOrNull(nodeConfig.config(), SemanticsKeys.contentDescription) as List<*>?
                            val textStr = if (textList != null) {
                                TextLists.join(textList)
                            }else null
                            val stateDescList = SemanticsConfig.getOrNull(nodeConfig.config(), SemanticsKeys.text) as List<*>?
                            val stateDescStr = if (stateDescList != null) {
                                TextLists.join(stateDescList)
                            }else null
                            if (textStr != null) {
                                event.contentDescription = textStr
                            }
                            if (stateDescStr != null) {
                                event.text.add(stateDescStr)
                            }
                            self.sendEvent(event)
                        } else if (Intrinsics.areEqual(key2, SemanticsKeys.contentDescription)) {
                            val node = self.virtualViewId(id)
                            // The new content-description list is passed as is to become the event
                            // text.
                            self.sendEventWithText(node, 2048, 4, entry.value as List<*>)
                        } else if (Intrinsics.areEqual(key2, SemanticsKeys.editableText)) {
                            // Text edits are reported as a diff only when the node exposes the
                            // set-text action. Otherwise a plain content-change event with 2 is
                            // sent.
                            if (newProperties.containsKey(SemanticsActions.setText)) {
                                // A missing old or new value counts as an empty string, so text
                                // that appears or vanishes is reported as a pure insertion or
                                // removal.
                                val oldStr: CharSequence = SemanticsConfig.getOrNull(oldConfig, SemanticsKeys.editableText) as AnnotatedText? ?: ""
                                val newStr: CharSequence = SemanticsConfig.getOrNull(newProperties, SemanticsKeys.editableText) as AnnotatedText? ?: ""
                                val oldLen = oldStr.length
                                val newLen = newStr.length
                                val end = kotlin.math.min(oldLen, newLen)
                                var start = 0
                                // start ends as the length of the common prefix, capped by the
                                // shorter string.
                                while (start < end && oldStr[start] == newStr[start]) {
                                    start++
                                }
                                var oldEnd = oldLen
                                var newEnd = newLen
                                // The common suffix is then trimmed from both ends without
                                // crossing start, so prefix and suffix never overlap. For old abc
                                // and new abXc: start is 2, the trailing c is shared, oldEnd
                                // becomes 2 and newEnd 3, giving removed 0 and added 1 at index 2.
                                while (oldEnd > start && newEnd > start) {
                                    if (oldStr[oldEnd - 1] != newStr[newEnd - 1]) break
                                    oldEnd--
                                    newEnd--
                                }
                                // For old hello and new help!: start is 3 and the last characters
                                // o and ! differ, so nothing is trimmed and removed and added are
                                // both 2.
                                val removed = oldEnd - start
                                val added = newEnd - start
                                val event = self.createEvent(self.virtualViewId(id), 16)
                                event.setFromIndex(start)
                                event.setRemovedCount(removed)
                                event.setAddedCount(added)
                                event.setBeforeText(oldStr)
                                // The event keeps the full old text as before-text, but only the
                                // truncated new text.
                                event.text.add(SemanticsAccessibility.truncate(newStr))
                                self.sendEvent(event)
                            } else {
                                SemanticsAccessibility.sendEventWithDefaults(self, self.virtualViewId(id), 2048, 2, 8)
                            }
                        } else if (Intrinsics.areEqual(key2, SemanticsKeys.textSelection)) {
                            val res = SemanticsConfig.getOrNull(newProperties, SemanticsKeys.editableText) as AnnotatedText?
                            val newStr = res?.text ?: ""
                            // The selection range is packed into one Long. The high 32 bits give
                            // the first index and the low 32 bits the second, so a packed value of
                            // (3L shl 32) or 7 yields 3 and 7.
                            val range = newProperties.getRequired(SemanticsKeys.textSelection) as PackedRange
                            val packedValue = range.packed
                            val event = self.createSelectionEvent(self.virtualViewId(id), (packedValue shr 32).toInt(), (packedValue and 0xffffffff.toLong()).toInt(), newStr.length, SemanticsAccessibility.truncate(newStr) as String)
                            self.sendEvent(event)
                            // onSelectionChanged gets the id read from the node itself rather than
                            // the loop id.
                            self.onSelectionChanged(nodeId)
                        } else if (Intrinsics.areEqual(key2, horizontalScroll) || Intrinsics.areEqual(key2, SemanticsKeys.verticalScroll)) {
                            // The layout subtree is flagged first. The lookup in the live set
                            // cannot come back null, because the loop head added an observation
                            // for this id earlier in this same entry.
                            self.notifySubtreeChanged(newConfig.layoutNode)
                            val observation = ScrollLookup.find(id, dirtyNodes)!!
                            if (SemanticsConfig.getOrNull(newProperties, horizontalScroll) != null) {
                                Unreachable.fail()
                                return
                            }
                            if (SemanticsConfig.getOrNull(newProperties, SemanticsKeys.verticalScroll) != null) {
                                Unreachable.fail()
                                return
                            }
                            // The snapshot observer gets the scroll callback only while the
                            // observation is still present in its own set of all observations.
                            if (observation.allObservations.contains(observation)) {
                                val action = ScrollChangeAction(observation, self)
                                composeView.snapshotObserver.a(observation, self.scrollCallback, action)
                            }
                        } else if (Intrinsics.areEqual(key2, SemanticsKeys.focused)) {
                            // A gained focus sends its own event before the common content-change
                            // event, while a lost focus sends only the latter. Both use nodeId
                            // rather than the loop id.
                            val flag = entry.value as Boolean
                            if (flag) {
                                val event = self.createEvent(self.virtualViewId(nodeId), 8)
                                self.sendEvent(event)
                            }
                            SemanticsAccessibility.sendEventWithDefaults(self, self.virtualViewId(nodeId), 2048, 0, 8)
                        } else {
                            // For custom actions with no old list: an empty new list leaves
                            // changed as it was, and a non-empty one falls through to changed =
                            // true below.
                            if (Intrinsics.areEqual(key2, SemanticsActions.customActions)) {
                                val newList = newProperties.getRequired(SemanticsActions.customActions) as List<*>
                                val oldList = SemanticsConfig.getOrNull(oldConfig, SemanticsActions.customActions) as List<*>?
                                if (oldList != null) {
                                    val newElems: MutableSet<Any?> = LinkedHashSet()
                                    for (newIndex in 0 until newList.size) {
                                        newList[newIndex]!!
                                        Unreachable.fail()
                                        return
                                    }

                                    val oldElems: MutableSet<Any?> = LinkedHashSet()
                                    for (oldIndex in 0 until oldList.size) {
                                        oldList[oldIndex]!!
                                        Unreachable.fail()
                                        return
                                    }

                                    // The two sets are compared both ways, so order and duplicates
                                    // within the lists do not affect the result.
                                    changed = !(newElems.containsAll(oldElems) && oldElems.containsAll(newElems))
                                    continue
                                } else if (newList.isEmpty()) {
                                    continue
                                }
                            } else if (entry.value is LabeledAction) {
                                val newAction = entry.value as LabeledAction
                                val oldAction = SemanticsConfig.getOrNull(oldConfig, entry.key as SemanticsKey)
                                // Two labeled actions count as the same when they are the
                                // identical object, or when their labels match and both have an
                                // action or both lack one. Only the presence of the action is
                                // compared, not the action itself.
                                val same = if (newAction === oldAction) {
                                    true
                                } else if (oldAction is LabeledAction) {
                                    Intrinsics.areEqual(newAction.label, oldAction.label)
                                        && (newAction.action != null || oldAction.action == null)
                                        && (newAction.action == null || oldAction.action != null)
                                } else {
                                    false
                                }
                                changed = !same
                                continue
                            }
                            changed = true
                        }
                    }

                    // When no value change was found, any key in the old config that is missing
                    // from the new one still marks the node changed, so a removed property gets
                    // reported.
                    if (!changed) {
                        val iterator = oldConfig.iterator()

                        while (true) {
                            if (!iterator.hasNext()) {
                                changed = false
                                break
                            }

                            val entry = iterator.next()
                            if (!newConfig.config().containsKey(entry.key as SemanticsKey)) {
                                changed = true
                                break
                            }
                        }
                    }

                    if (changed) {
                        SemanticsAccessibility.sendEventWithDefaults(self, self.virtualViewId(id), 2048, 0, 8)
                    }
                }

                // Pane pass: each id in paneIds whose current node is gone or has no pane title
                // gets a disappear event with 32. The event carries the old title, or null when
                // the old snapshot lacks one.
                val deletedNodes = self.paneIds
                val removedPanes = ArrayList<Int>()
                val paneIterator = IdSetIterator(deletedNodes)
                while (paneIterator.hasNext()) {
                    val i = paneIterator.next() as Int
                    val newNode = self.currentNodes().get(i)
                    val currConfig = newNode?.node
                    if (currConfig != null && currConfig.config().containsKey(SemanticsKeys.paneTitle)) {
                        continue
                    }

                    // The id is collected here and removed from the set once the iterator is done
                    // walking it.
                    removedPanes.add(i)
                    val oldNode = oldNodes.get(i)
                    val eventText = if (oldNode?.config != null) {
                        SemanticsConfig.getOrNull(oldNode.config, SemanticsKeys.paneTitle) as String?
                    }else null
                    self.sendPaneEvent(i, 32, eventText)
                }
                for (removedId in removedPanes) {
                    deletedNodes.remove(removedId)
                }

                // The old snapshot map can only be cleared here, after every comparison and the
                // pane pass have read it. It is refilled from the current nodes so the next run
                // compares against this pass.
                oldNodes.clear()
                for (entry in self.currentNodes().entries) {
                    val savedLink = entry.value.node.config()
                    if (savedLink.containsKey(SemanticsKeys.paneTitle)) {
                        // add returns true only for an id not yet in paneIds, so a pane title
                        // sends the appear event with 16 once rather than on every pass.
                        val added = deletedNodes.add(entry.key)
                        if (added) {
                            self.sendPaneEvent(entry.key, 16, entry.value.node.unmergedConfig.getRequired(SemanticsKeys.paneTitle) as String?)
                        }
                    }

                    val snapshot = SemanticsSnapshot(entry.value.node, self.currentNodes())
                    oldNodes.put(entry.key, snapshot)
                }

                val semantics = composeView.semanticsOwner.a()
                // previousRoot and syncPending are updated last, after all events for this pass
                // have been sent.
                self.previousRoot = SemanticsSnapshot(semantics, self.currentNodes())
                self.syncPending = false
            }
            5 -> {
                AppEventsConversionsAPITransformerWebRequests.a(target as GraphRequest)
            }
            6 -> {
                AppLovinFullscreenActivity.d(target as AppLovinFullscreenActivity)
            }
            7 -> {
                AppLovinNativeAdImpl.e(target as AppLovinNativeAdImpl)
            }
            8 -> {
                val self = target as TimedCountdown
                // The cancelled check and the decrement share one lock. Reaching exactly zero
                // calls finish, while going below zero, as from 0 to -1, records an
                // IllegalStateException as failure instead. The inner synchronized on the same
                // lock re-enters, since JVM monitors are reentrant.
                synchronized(self.lock) {
                    if (!self.cancelled) {
                        val remaining = self.remaining - 1L
                        self.remaining = remaining
                        if (remaining <= 0L) {
                            if (remaining >= 0L) {
                                self.finish()
                            }else {
                                val ise = IllegalStateException()
                                synchronized(self.lock) {
                                    self.failure = ise
                                }
                            }
                        }
                    }
                }
            }
            9 -> {
                val self = target as TickCountdown
                // The countdown rules match kind 8, applied to TickCountdown: from 1 the count
                // reaches 0 and finish runs, and from 0 it reaches -1 and failure is set.
                synchronized(self.lock) {
                    if (!self.cancelled) {
                        val remaining = self.remaining - 1L
                        self.remaining = remaining
                        if (remaining <= 0L) {
                            if (remaining >= 0L) {
                                self.finish()
                            }else {
                                val ise = IllegalStateException()
                                synchronized(self.lock) {
                                    self.failure = ise
                                }
                            }
                        }
                    }
                }
            }
            10 -> {
                target as B0
                target.o()
            }
            11 -> {
                val p0 = target
                // Any Throwable from sending the tracking event is swallowed, including a
                // ClassCastException from a target that is not a HashMap, so nothing escapes run
                // from here.
                try {
                    SolriviaMobile.sendEvent(AdapterEvents.tracking, p0 as HashMap<String, Any>, LogSource.APPLOVIN_ADAPTER)
                } catch (_: Throwable) {}
            }
            12 -> {
                // Posted at attach: the visible rect is read after layout.
                BaseMraidJsInterface.refreshDefaultRect(target as BaseMraidJsInterface)
            }
            13 -> {
                // Posted at onReady: the bridge script runs on the UI thread.
                (target as SolriviaJsInterface).evaluateScript()
            }
            14 -> {
                // Each banner, interstitial and rewarded ad is destroyed through a new
                // DelegatingTask of kind 15, 16 or 17, handed to runSafely with a label. The ad
                // types are handled in that order, and each map is cleared only after its loop has
                // finished walking it.
                val self = target as SolriviaMediationAdapter
                val rewards = self.rewardedAdsById
                val interstitials = self.interstitialAdsById
                val bannerViews = self.adViewsById
                for (entry in bannerViews) {
                    val adName = "BannerView"
                    val bannerView = entry.value as BannerView
                    SolriviaMediationAdapter.runSafely(adName, DelegatingTask(bannerView, 15))
                }
                bannerViews.clear()
                for (entry in interstitials) {
                    val interstitial = entry.value as InterstitialAd
                    val adName = "InterstitialAd"
                    SolriviaMediationAdapter.runSafely(
                        adName,
                        DelegatingTask(interstitial, 16)
                    )
                }
                interstitials.clear()
                for (entry in rewards) {
                    val adObj = "RewardedAd"
                    val rewardAd = entry.value as RewardedAd
                    SolriviaMediationAdapter.runSafely(adObj, DelegatingTask(rewardAd, 17))
                }
                rewards.clear()
            }
            15 -> {
                (target as BannerView).destroy()
            }
            16 -> {
                (target as InterstitialAd).destroy()
            }
            17 -> {
                (target as RewardedAd).destroy()
            }
            18 -> {
                // Each of kinds 18 to 20 sends a load-rejected ad event for its format, then
                // reports a failure built by createDestroyedError to the matching listener.
                val self = target as MaxAdViewAdapterListener
                SolriviaMediationAdapter.sendAdEvent("adapter-load-rejected", "banner")
                val error = SolriviaMediationAdapter.createDestroyedError()
                self.onAdViewAdLoadFailed(error)
            }
            19 -> {
                val self = target as MaxRewardedAdapterListener
                SolriviaMediationAdapter.sendAdEvent("adapter-load-rejected", "rewarded")
                val error = SolriviaMediationAdapter.createDestroyedError()
                self.onRewardedAdLoadFailed(error)
            }
            20 -> {
                val self = target as MaxInterstitialAdapterListener
                SolriviaMediationAdapter.sendAdEvent("adapter-load-rejected", "interstitial")
                val error = SolriviaMediationAdapter.createDestroyedError()
                self.onInterstitialAdLoadFailed(error)
            }
            21 -> {
                BigoBannerAdapter.a(target as BigoBannerAdapter)
            }
            22 -> {
                CodelessMatcher.a(target as CodelessMatcher)
            }
            23 -> {
                val self = target as DeferredAction
                // The pending action runs once and is then cleared. If run throws, the field keeps
                // the action because the clearing line is never reached.
                val pending = self.pending
                if (pending != null) {
                    pending.run()
                    self.pending = null
                }
            }
            24 -> {
                BatchDispatcher.flush(target as BatchDispatcher)
            }
            25 -> {
                val self = target as RefCountedResource
                // The count is decremented without a lock. At exactly zero the owner is released;
                // below zero, as from 0 to -1, only the value is logged and onReleased is not
                // called again.
                val newVal = self.refCount - 1
                self.refCount = newVal
                if (newVal <= 0) {
                    if (newVal >= 0) {
                        self.owner.onReleased()
                    }else {
                        Log2.d(newVal.toString())
                    }
                }
            }
            26 -> {
                val self = target as ConstraintTrackingWorker
                // If f already holds a FutureFailure, nothing further is read or set.
                if (self.f.value is FutureFailure) {
                    return
                }

                // A null or empty class name is logged as an error and ends in Failure. Otherwise
                // the factory builds the delegate, and a null delegate ends in Failure with a
                // debug log.
                val className = self.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val instance = WorkLogger.get()
                with(instance) {
                    if (className != null && className.length != 0) {
                        self.g = self.workerFactory.a(self.applicationContext, className, self.c)
                        if (self.g == null) {
                            instance.debug(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                            val future = self.f
                            future.set(Failure())
                        }else {
                            val appContext = self.applicationContext
                            val workManager = WorkManagerHolder.getInstance(appContext)
                            val spec = workManager.database.workSpecDao()
                            val id = self.id
                            // The work spec is looked up by this worker's id as a string. With no
                            // spec the result is Failure, with no log.
                            val workSpec = (spec as SpecDaoImpl).getWorkSpec(id.toString())
                            if (workSpec == null) {
                                val future = self.f
                                future.set(Failure())
                            }else {
                                // The tracker gets this worker as its callback and only this one
                                // spec, so the check below covers only this worker's constraints.
                                val constraintTracker = ConstraintTracker(
                                    Objects.requireNonNull(
                                        workManager.trackers
                                    ), self
                                )
                                constraintTracker.replace(CollectionHelpers.listOf(workSpec))
                                val uuid = self.id
                                val constraintsMet = constraintTracker.areAllConstraintsMet(uuid.toString())
                                // Met constraints start the delegate and attach a listener to its
                                // future, while unmet constraints set Retry with a debug log.
                                if (constraintsMet) {
                                    instance.debug(
                                        ConstraintTrackingLog.TAG,
                                        "Constraints met for delegate ".plus(className)
                                    )
                                    try {
                                        val worker = self.g

                                        val future = worker!!.startWork()
                                        // The listener, a Runnable2 with 14, runs on the
                                        // background executor once the delegate's future
                                        // completes.
                                        future.addListener(Runnable2(14, self, future), self.backgroundExecutor)
                                    }catch (th : Throwable) {
                                        val tag = ConstraintTrackingLog.TAG
                                        val msg =
                                            "Delegated worker ".plus(className).plus(" threw exception in startWork.")
                                        // The stack trace is logged only when the logger's minimum
                                        // level is at most 3, the value of Log.DEBUG.
                                        if (instance.minLevel <= 3) Log.d(tag, msg, th)
                                        // Under lock d, a true e turns the failed start into Retry
                                        // with a constraints-unmet log; otherwise the result is
                                        // Failure.
                                        synchronized(self.d) {
                                            if (self.e) {
                                                instance.debug(tag, "Constraints were unmet, Retrying.")
                                                val future = self.f
                                                future.set(Retry())
                                            }else {
                                                val future = self.f
                                                future.set(Failure())
                                            }
                                        }

                                    }
                                }else {
                                    instance.debug(
                                        ConstraintTrackingLog.TAG,
                                        "Constraints not met for delegate "
                                            .plus(className)
                                            .plus(". Requesting retry.")
                                    )
                                    val future = self.f
                                    future.set(Retry())
                                }
                            }
                        }
                    }else {
                        instance.error(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                        val future = self.f
                        future.set(Failure())
                    }
                }
            }
            27 -> {
                CoroutineWorker.a(target as CoroutineWorker)
            }
            28 -> {
                val self = target as PlayerEventCollector
                val current = self.currentEventTime()
                // Event 1028 is sent with the current event time before any listener is released.
                self.sendEvent(current, 1028, Callback(26))
                val eventFlags = self.listeners
                val availableListeners = eventFlags.listeners as CopyOnWriteArraySet<ListenerHolder>
                val mediaItemListener = eventFlags.iterationFinishedEvent as IterationFinishedEvent
                // Each listener is marked released. A listener still owed an iteration-finished
                // event gets it exactly once with its built flags, because the flag is cleared
                // before the call.
                for (listener in availableListeners) {
                    listener.released = true
                    if (listener.needsIterationFinishedEvent) {
                        listener.needsIterationFinishedEvent = false
                        mediaItemListener.onIterationFinished(listener.subscriber, listener.flagsBuilder.build())
                    }
                }

                // The set is emptied and the holder marked released only after all pending events
                // have been delivered.
                availableListeners.clear()
                eventFlags.released = true
            }
            else -> {
                // Any kind not matched above, including negative values and values over 28, lands
                // here and casts target to PlayerEventRelay.
                val self = target as PlayerEventRelay
                val current = self.currentEventTime()
                self.sendEvent(current, 1028, Callback(10))
                self.listenerSet.release()
            }
        }
    }
}
