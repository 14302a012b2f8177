package com.solrivia.mobile.logger

/** Sends an event(s) to the backend */
interface LogService {
    /**
     * Sends [event] to the backend service.
     *
     * Implementations may store [event] in a buffer and send it together with
     * other events in the next available request.
     */
    suspend fun send(event: LogEvent)

    /**
     * No-op by default, so services without buffered state need not override it.
     */
    suspend fun onDestroy() = Unit
}

/**
 * Always tags the event with errorCode 60001. The other fields come from ctx.
 */
internal fun kotlinBundleLoadError(eventName: String, error: String?, ctx: LogContext = LogContext()) =
    kotlinSdkEvent(eventName, error, ctx = ctx, errorCode = 60001)

/**
 * Source is always KOTLIN and the timestamp is taken when the event is built. ctx fields map to
 * short names: bundle→bid, appKey→ak, uniqueId→uid.
 */
internal fun kotlinSdkEvent(
    eventName: String,
    error: String? = null,
    ctx: LogContext = LogContext(),
    errorCode: Int? = null,
    message: String? = null,
) = LogEvent(
    source = LogSource.KOTLIN,
    eventName = eventName,
    eventTimestamp = nowMillis(),
    bid = ctx.bundle,
    os = ctx.os,
    osv = ctx.osv,
    ak = ctx.appKey,
    displayManagerVer = ctx.displayManagerVer,
    appVersion = ctx.appVersion,
    ifa = ctx.ifa,
    uid = ctx.uniqueId,
    errorCode = errorCode,
    error = error,
    msg = message,
)
