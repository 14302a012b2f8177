/*
 * Sends ad events to a RequestDispatcher and keeps unsuccessful ones for retry under the
 * RetryPolicy from the current AdConfig. sendEvent and enqueueAdRequest build an AdEvent and
 * dispatch it at once, with this object as the callback. onSuccess and onFailure report each
 * outcome to AdReporter, then either drain the queue or hand the request to requeue. Requeued
 * requests wait in pending until drainQueue moves them into inFlight, which happens after a
 * success or when onReady fires. Both lists are shared between these callbacks and are guarded by
 * lock.
 */
package com.dalmeria.sdk.R;

import com.dalmeria.sdk.core.AdSessionKey;
import com.dalmeria.sdk.core.ReadyListener;
import com.dalmeria.sdk.core.ResultCallback;
import com.dalmeria.sdk.dispatch.RequestDispatcher;
import com.dalmeria.sdk.error.SdkException;
import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.host.HostSettings;
import com.dalmeria.sdk.proto.ExceptionFactory;
import com.dalmeria.sdk.proto.MessageBase;
import com.dalmeria.sdk.proto.MessageDescriptor;
import com.dalmeria.sdk.report.AdReporter;
import com.dalmeria.sdk.interstitial.AdRequestContext;
import com.dalmeria.sdk.rtb.AdConfig;
import com.dalmeria.sdk.rtb.AdEvent;
import com.dalmeria.sdk.rtb.AdRequest2;
import com.dalmeria.sdk.rtb.AdRequestBuilder2;
import com.dalmeria.sdk.rtb.AdType;
import com.dalmeria.sdk.rtb.EventAction;
import com.dalmeria.sdk.rtb.EventBuilder;
import com.dalmeria.sdk.rtb.EventResponse;
import com.dalmeria.sdk.rtb.EventResponseCode;
import com.dalmeria.sdk.rtb.RetryPolicy;
import com.dalmeria.sdk.ui.CollectionUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class RequestQueue implements ReadyListener, ResultCallback {


    public final HostContext host;
    public final HostSettings config;
    public final AdReporter reporter;
    public final RequestDispatcher dispatcher;

    /**
     * pending holds PendingRequest objects waiting to be retried, and inFlight holds those that
     * drainQueue has dispatched and that have not yet been answered; both are changed only while
     * holding lock.
     */
    public final ArrayList pending = new ArrayList<>();
    public final ArrayList inFlight = new ArrayList<>();
    /**
     * The zero-length array serves only as the monitor for pending and inFlight.
     */
    public final byte[] lock = new byte[0];

    public RequestQueue(HostContext host, AdReporter reporter, RequestDispatcher dispatcher) {
        this.host = host;
        // The settings are captured once, but requeue and drainQueue ask configProvider for a
        // fresh AdConfig on every call, so retry limits follow the current configuration.
        this.config = host.settings;
        this.reporter = reporter;
        this.dispatcher = dispatcher;

    }

    @Override
    public final void onReady() {
        drainQueue();
    }

    public final void sendEvent(AdSessionKey adSessionKey, EventAction eventAction, long time) {
        // The request carries the app id, ad unit and slot taken from the session key.
        AdRequest2 build = RequestFactory.create(adSessionKey.getAppId(), adSessionKey.getAdUnit(), adSessionKey.getSlot())
                .build();
        EventBuilder newBuilder = AdEvent.builders.newBuilder();
        newBuilder.action = eventAction.getValue();
        newBuilder.touch();
        newBuilder.request = build;
        newBuilder.touch();
        newBuilder.time = time;
        newBuilder.touch();
        // Values are copied from the builder onto the event before the builder is sealed; an event
        // that fails isValid raises the ExceptionFactory exception and is never dispatched.
        AdEvent adEvent = new AdEvent(newBuilder);
        adEvent.action = newBuilder.action;
        adEvent.request = newBuilder.request;
        adEvent.time = newBuilder.time;
        newBuilder.seal();
        if (!adEvent.isValid()) {
            throw ExceptionFactory.create(adEvent);
        }
        build.toRequest();
        eventAction.toString();
        // The event goes straight to the dispatcher without entering pending or inFlight; it
        // reaches pending only if its answer is not SUCCESS, through requeue.
        this.dispatcher.dispatch(adEvent, new PendingRequest(build.toRequest(), adEvent, System.currentTimeMillis()), this);
    }

    /**
     * Adds the request to pending only if it is under the attempt limit and not older than the
     * maximum age; otherwise it is silently dropped.
     */
    public final void requeue(PendingRequest pendingRequest) {
        RetryPolicy retryPolicy;
        int i = pendingRequest.attempts;
        AdConfig adConfig = this.config.configProvider.adConfig();
        RetryPolicy retryPolicy2 = null;
        if (adConfig.hasRetry()) {
            retryPolicy = adConfig.retryPolicy;
            if (retryPolicy == null) {
                retryPolicy = RetryPolicy.DEFAULT;
            }
        } else {
            retryPolicy = null;
        }
        int maxAgeMillis = 0;
        // With maxAttempts 3, attempts of 0, 1 or 2 are requeued and 3 or more are dropped; with
        // no retry policy the limit is 1, and a negative maxAttempts becomes 0, so nothing is
        // requeued.
        if (i < (retryPolicy != null ? Math.max(0, retryPolicy.maxAttempts) : 1)) {
            // Math.abs keeps the age positive even if the clock has moved back since queuedAt.
            long elapsed = Math.abs(System.currentTimeMillis() - pendingRequest.queuedAt);
            AdConfig adConfig2 = this.config.configProvider.adConfig();
            if (adConfig2.hasRetry()) {
                retryPolicy2 = adConfig2.retryPolicy;
                if (retryPolicy2 == null) {
                    retryPolicy2 = RetryPolicy.DEFAULT;
                }
            }
            if (retryPolicy2 != null) {
                maxAgeMillis = retryPolicy2.maxAgeMillis;
            }
            // Without a positive configured age, requests are kept for one hour.
            if (elapsed <= (maxAgeMillis <= 0 ? (int) (1 * 3600000L) : maxAgeMillis)) {
                synchronized (this.lock) {
                    this.pending.add(pendingRequest);
                }
            }
        }
    }

    @Override
    public final void onSuccess(MessageDescriptor request, MessageBase response, Object tag) {
        EventResponseCode forValue;
        AdEvent adEvent = (AdEvent) request;
        EventResponse eventResponse = (EventResponse) response;
        PendingRequest pendingRequest = (PendingRequest) tag;
        synchronized (this.lock) {
            this.inFlight.remove(pendingRequest);
        }
        int code = eventResponse.code;
        // Code 0 maps to EVENT_RESPONSE_CODE_UN, 1 to SUCCESS and 2 to ERROR; any other value
        // becomes UNRECOGNIZED. Every code except 1 is reported as a failure.
        switch (code) {
            case 0:
                forValue = EventResponseCode.EVENT_RESPONSE_CODE_UN;
                break;
            case 1:
                forValue = EventResponseCode.SUCCESS;
                break;
            case 2:
                forValue = EventResponseCode.ERROR;
                break;
            default:
                EventResponseCode unknownCode = EventResponseCode.EVENT_RESPONSE_CODE_UN;
                forValue = null;
                break;
        }
        if (forValue == null) {
            forValue = EventResponseCode.UNRECOGNIZED;
        }
        if (forValue == EventResponseCode.SUCCESS) {
            // The duration passed to the reporter is the number of milliseconds since sentAt,
            // narrowed to int.
            this.reporter.report(true, code, eventResponse.getDetail(), pendingRequest.attempts, (int) (System.currentTimeMillis() - pendingRequest.sentAt));
            drainQueue();
            return;
        }
        this.reporter.report(false, code, eventResponse.getDetail(), pendingRequest.attempts, (int) (System.currentTimeMillis() - pendingRequest.sentAt));
        requeue(pendingRequest);
    }

    @Override
    public final void onFailure(MessageDescriptor request, Object tag, SdkException error) {
        AdEvent adEvent = (AdEvent) request;
        PendingRequest pendingRequest = (PendingRequest) tag;
        synchronized (this.lock) {
            this.inFlight.remove(pendingRequest);
        }
        // Code 900 leaves inFlight, but is neither reported nor requeued.
        if (error.code == 900) {
            return;
        }
        this.reporter.report(false, error.code, error.getMessage(), pendingRequest.attempts, (int) (System.currentTimeMillis() - pendingRequest.sentAt));
        requeue(pendingRequest);
    }

    /**
     * Dispatches up to three pending requests, but only when nothing is in flight, so a new batch
     * starts only after every earlier dispatch has been answered.
     */
    public final void drainQueue() {
        synchronized (this.lock) {
            if (CollectionUtils.isEmpty(this.inFlight)) {
                while (this.inFlight.size() < 3 && !this.pending.isEmpty()) {
                    int maxAgeMillis = 0;
                    PendingRequest pendingRequest = (PendingRequest) this.pending.remove(0);
                    // Null entries and entries without a request are taken out of pending and
                    // discarded.
                    if (pendingRequest != null && pendingRequest.request != null) {
                        long elapsed = Math.abs(System.currentTimeMillis() - pendingRequest.queuedAt);
                        AdConfig adConfig = this.config.configProvider.adConfig();
                        RetryPolicy retryPolicy;
                        if (adConfig.hasRetry()) {
                            retryPolicy = adConfig.retryPolicy;
                            if (retryPolicy == null) {
                                retryPolicy = RetryPolicy.DEFAULT;
                            }
                        } else {
                            retryPolicy = null;
                        }
                        if (retryPolicy != null) {
                            maxAgeMillis = retryPolicy.maxAgeMillis;
                        }
                        // Without a positive configured age, requests are kept for one hour.
                        int defaultMaxAge = (int) (1 * 3600000L);
                        if (maxAgeMillis <= 0) {
                            maxAgeMillis = defaultMaxAge;
                        }
                        // A request older than the maximum age (one hour if none is configured) is
                        // dropped, and the loop moves on to the next pending entry.
                        if (elapsed > maxAgeMillis) {
                            continue;
                        } else {
                            this.inFlight.add(pendingRequest);
                            // attempts is counted before dispatch, so when the answer arrives,
                            // requeue compares a count that includes this send.
                            pendingRequest.attempts++;
                            pendingRequest.sentAt = System.currentTimeMillis();
                            this.dispatcher.dispatch(pendingRequest.event, pendingRequest, this);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an AD_REQUEST event from the context, with the given attempt and timeout, and
     * dispatches it immediately.
     */
    public final void enqueueAdRequest(AdRequestContext adRequestContext, int attempt, int timeout) {
        AdType adType = adRequestContext.type;
        // Requests of type CIA are never built or dispatched.
        if (adType == AdType.CIA) {
            Objects.toString(adType);
            return;
        }
        AdRequestBuilder2 create = RequestFactory.create(adRequestContext);
        create.attempt = attempt;
        create.touch();
        create.timeout = timeout;
        create.touch();
        AdRequest2 build = create.build();
        EventBuilder newBuilder = AdEvent.builders.newBuilder();
        EventAction eventAction = EventAction.AD_REQUEST;
        newBuilder.action = eventAction.getValue();
        newBuilder.touch();
        newBuilder.request = build;
        newBuilder.touch();
        // The event time is the context's "start" timestamp rather than the current time.
        newBuilder.time = adRequestContext.timestamp("start");
        newBuilder.touch();
        AdEvent adEvent = new AdEvent(newBuilder);
        adEvent.action = newBuilder.action;
        adEvent.request = newBuilder.request;
        adEvent.time = newBuilder.time;
        newBuilder.seal();
        if (!adEvent.isValid()) {
            throw ExceptionFactory.create(adEvent);
        }
        adRequestContext.request();
        eventAction.toString();
        this.dispatcher.dispatch(adEvent, new PendingRequest(adRequestContext.request(), adEvent, System.currentTimeMillis()), this);
    }

}
