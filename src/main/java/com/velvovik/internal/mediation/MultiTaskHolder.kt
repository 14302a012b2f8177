/*
 * Bundles unrelated helpers into one class whose behavior is set by the untyped target object and
 * the integer kind fixed at construction. Each secondary constructor picks a target, such as a
 * crash-report DAO, a WebView, an ad listener, a reflective SystemProperties lookup, an HTTP
 * client or the head of a linked list, and a kind tag. Each method casts target to the type it
 * expects, so calling a method on a holder built for another purpose throws ClassCastException.
 * Crash-report methods read and write a crash_reports table and turn throwables into structured
 * reports. MRAID helpers build a sandboxed iframe page and push geometry to it as JavaScript. The
 * bid-token code posts a protobuf request and maps the reply to OperationSuccess or
 * OperationFailure.
 */
package com.velvovik.internal.mediation

import android.annotation.SuppressLint
import android.app.Activity
import android.database.Cursor
import android.graphics.Rect
import android.os.Build
import android.os.CancellationSignal
import android.util.Base64
import android.webkit.WebView

import com.google.protobuf.InvalidProtocolBufferException
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.error.crash.data.local.CrashReportDb_Impl
import com.moloco.sdk.internal.error.crash.model.b0
import com.moloco.sdk.internal.error.crash.model.d0
import com.moloco.sdk.internal.error.crash.model.f0
import com.moloco.sdk.internal.error.crash.model.h0
import com.moloco.sdk.internal.error.crash.model.m
import com.moloco.sdk.internal.error.crash.model.n0
import com.moloco.sdk.internal.error.crash.model.o
import com.moloco.sdk.internal.error.crash.model.q
import com.moloco.sdk.internal.error.crash.model.s
import com.moloco.sdk.internal.error.crash.model.t
import com.moloco.sdk.internal.error.crash.model.v
import com.moloco.sdk.internal.error.crash.model.z
import com.moloco.sdk.internal.OperationFailure
import com.moloco.sdk.internal.OperationSuccess
import com.moloco.sdk.internal.services.bidtoken.l
import com.moloco.sdk.internal.x
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.i
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.w0

import java.io.IOException
import java.lang.reflect.Method
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

import kotlin.math.min
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.ai4
import unnamed.br5
import unnamed.d29
import unnamed.eo1
import unnamed.f52
import unnamed.fq1
import unnamed.hr1
import unnamed.hy2
import unnamed.ji3
import unnamed.kh1
import unnamed.mt0
import unnamed.nh4
import unnamed.og4
import unnamed.op1
import unnamed.q54
import unnamed.qg0
import unnamed.qj2
import unnamed.rq1
import unnamed.sq1
import unnamed.yh8

/**
 * The implemented interfaces are served by the same target object. Listener callbacks forward to
 * target, and b only acts when kind is 13.
 */
class MultiTaskHolder : qj2, AdShowListener, i {
    /**
     * Its meaning depends on the constructor used. It is mutable because postRunnable replaces it
     * with the new head of its node list.
     */
    @JvmField
    var target: Any?

    @JvmField
    val kind: Int

    private fun handleMessage(message: String) {}

    /**
     * Counts every stored crash report with a blocking COUNT(*) query on the caller's thread.
     */
    fun countCrashReports(): Int {
        val dao = target as com.moloco.sdk.internal.error.crash.data.local.g
        val query = ji3.b(0, "SELECT COUNT(*) FROM crash_reports")
        val db = dao.a as CrashReportDb_Impl
        // Fails fast if called inside a suspending transaction, because this read blocks the
        // thread.
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = db.query(query, null)
        try {
            // An empty result set yields 0 rather than throwing.
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            // Both run even if reading throws, so the cursor is never leaked and the pooled query
            // object goes back for reuse.
            cursor.close()
            query.release()
        }
    }

    /**
     * Valid only for holders built with a w0 delegate (kind 15), and simply delegates the call.
     */
    override fun a(value: String) {
        (target as w0).a(value)
    }

    /**
     * Walks the cause chain of error, turns each throwable and the thread's stack into model
     * frames, and stamps the report with new random ids. It then wraps the device and app fields
     * from info into the report model.
     */
    fun buildCrashReport(
        error: Throwable,
        thread: Thread,
        info: com.moloco.sdk.internal.error.crash.model.e,
        timeMs: Long
    ): com.moloco.sdk.internal.error.crash.model.g {
        val appVersion = info.d
        val bundleId = info.b
        val nanoTime = System.nanoTime()
        val causes = ArrayList<Throwable>()
        // Identity-based, so a cause chain that loops back to an earlier throwable stops instead
        // of looping forever, even if equals is overridden.
        val seen = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
        var throwable: Throwable? = error
        // The loop stops at whichever comes first: the end of the chain, this configured cap, or a
        // repeated throwable.
        val maxExceptions = ((target as kh1).invoke() as com.moloco.sdk.internal.error.crash.j).g
        while (throwable != null && causes.size < maxExceptions && seen.add(throwable)) {
            causes.add(throwable)
            throwable = throwable.cause
        }
        val exceptions: MutableList<z> = ArrayList<z>(causes.size)
        var index = 0
        // Reversed so the deepest cause comes first and the original error last. Only that last
        // entry (index == size - 1) gets the UncaughtExceptionHandler marker.
        for (cause in causes.asReversed()) {
            var name = cause.javaClass.simpleName
            // Anonymous classes have an empty simple name, so the fully qualified name is used
            // instead.
            if (name.isEmpty()) name = cause.javaClass.name
            // For example, java.lang.IllegalStateException gives java.lang. A class in the default
            // package gives an empty string, which is stored as null below.
            val packageName = cause.javaClass.name.substringBeforeLast('.', "")
            val exceptionInfo = z(
                name,
                if (!packageName.isEmpty()) packageName else null,
                cause.message,
                thread.id,
                if (index == causes.size - 1) b0("UncaughtExceptionHandler") else null,
                f0(cause.stackTrace.let { toStackFrames(it) })
            )
            exceptions.add(exceptionInfo)
            index++
        }
        // Converts nanoseconds to fractional milliseconds: 1,500,000 ns becomes 1.5.
        val processingMs = (System.nanoTime() - nanoTime) / 1E6

        val reportId = UUID.randomUUID().toString().replace("-", "")
        // Integer division truncates, so 12,999 ms becomes 12 seconds.
        val reportTimestampSeconds = (timeMs / 1000L)

        val processInfo = com.moloco.sdk.internal.error.crash.model.x()

        val exception = q(exceptions)

        // Holds only the crashing thread, flagged true. Its frames come from the top-level error's
        // stack rather than from the causes.
        val threads = com.moloco.sdk.internal.error.crash.model.l0(
            listOf(
                h0(
                    thread.id,
                    true,
                    thread.name,
                    f0(error.stackTrace.let { toStackFrames(it) })
                )
            )
        )

        // A null or blank message drops the whole message list rather than storing an empty entry.
        val messageList = info.a?.takeUnless { it.isBlank() }?.let {
            m(listOf(com.moloco.sdk.internal.error.crash.model.k(it)))
        }

        val app = com.moloco.sdk.internal.error.crash.model.b(
            bundleId,
            info.c,
            appVersion,
            info.e,
            info.f,
        )

        val device = o(
            info.g,
            info.h,
            info.i,
            info.j,
            info.l,
            info.k,
            info.m,
        )
        val build = s(
            info.n,
            info.o,
        )

        val openFdCount = v(
            info.p,
        )

        val sessionId = UUID.randomUUID().toString().replace("-", "")

        // Takes the first 16 of the 32 hex characters left after removing dashes.
        val eventId = UUID.randomUUID().toString().replace("-", "").substring(0, 16)

        val detail = com.moloco.sdk.internal.error.crash.model.d(
            app,
            device,
            build,
            openFdCount,
            n0(sessionId, eventId)
        )

        val labels = mapOf(
            "platform" to "android",
            "OS" to "Android ${Build.VERSION.RELEASE}",
            "App" to info.c,
            "AppVersion" to appVersion,
            "BundleID" to bundleId,
            "appVersionMismatch" to "false"
        )

        // idfa and idfv are added only when present. The other keys are always written.
        val metaInfo = buildMap {
            info.q?.let { put("idfa", it) }
            info.r?.let { put("idfv", it) }
            put("regionFormat", info.s)
            put("lowPowerModeEnabled", info.t)
            put("pid", info.u)
            // Locale.US fixes the decimal point, so 1.5 renders as "1.50 milliseconds" on every
            // device locale.
            put(
                "processingTime",
                String.format(Locale.US, "%.2f milliseconds", processingMs)
            )
        }

        return com.moloco.sdk.internal.error.crash.model.g(
            reportId,
            reportTimestampSeconds,
            processInfo,
            exception,
            threads,
            messageList,
            detail,
            labels,
            metaInfo
        )
    }

    /**
     * Ignored unless the holder was built as kind 13 with a WebView target. The script is launched
     * on the main dispatcher because WebView methods must be called on the UI thread.
     */
    override fun b(script: String) {
        when (kind) {
            13 -> CoroutineScope(Dispatchers.Main).launch {
                (target as WebView).evaluateJavascript(script, null)
            }
        }
    }

    override fun c() {}

    override fun c(value: String) {}
    override fun d(event: f52) {}

    override fun e() = true

    /**
     * Returns every stored report ordered oldest first by created_at_ms. Each row is converted
     * into the t model.
     */
    suspend fun getCrashReports(): List<t> {
        val dao = target as com.moloco.sdk.internal.error.crash.data.local.g
        val query = ji3.b(0, "SELECT * FROM crash_reports ORDER BY created_at_ms ASC")
        val signal = CancellationSignal()
        val entities = nh4.v(
            dao.a as CrashReportDb_Impl,
            signal,
            com.moloco.sdk.internal.error.crash.data.local.d(1, dao, query)
        ) as Iterable<com.moloco.sdk.internal.error.crash.data.local.h>
        return entities.map { t(it.a, it.b, it.c, it.d, it.e, it.g, it.h, it.i) }
    }

    /**
     * Used with holders whose target is a plain identifier string; any other target throws
     * ClassCastException.
     */
    override fun g(): String {
        return target as String
    }

    /**
     * Inserts a new row with id 0 and zeroed counters and returns the generated id. It returns
     * null when the insert reports -1.
     */
    fun insertCrashReport(
        payload: String, metadata: String?, tag: String?,
        note: String?,
        createdAtMs: Long,
        updatedAtMs: Long
    ): Long? {
        val entity = com.moloco.sdk.internal.error.crash.data.local.h(
            0L, payload, metadata, tag, note, createdAtMs,
            0,
            0L,
            updatedAtMs,
        )
        val dao = target as com.moloco.sdk.internal.error.crash.data.local.g
        val db = dao.a as CrashReportDb_Impl
        db.assertNotSuspendingTransaction()
        // If insertAndReturnId throws, endTransaction runs without setTransactionSuccessful, so
        // the insert is rolled back.
        db.beginTransaction()
        val insertAndReturnId: Long
        try {
            insertAndReturnId = (dao.b as mt0).insertAndReturnId(entity)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return if (insertAndReturnId != -1L) insertAndReturnId else null
    }

    /**
     * Loads mraid.js and mraid-bridge.js through the loader and inlines mraid.js into the markup.
     * The markup becomes an unpadded base64 data URL inside a full-viewport iframe, while the
     * bridge script stays in the outer page. Loader failures surface as IOException.
     */
    @Throws(IOException::class)
    fun buildMraidHtml(adMarkup: String): String {
        val loader = target as com.moloco.sdk.internal.error.crash.anr.g
        val mraidClient = loader.a("mraid.js")
        val mraidBridge = loader.a("mraid-bridge.js")
        // The ad markup runs inside a sandboxed iframe with mraid.js inlined
        val encodedFile: String = Base64.encodeToString(
            """
        <meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no"> 
        <style> body { margin:0; padding:0; overflow:hidden; } </style>
        """.plus(adMarkup).replace(
                "<script src=\"mraid.js\"></script>", "<script>$mraidClient</script>"
            ).trimIndent().toByteArray(Charsets.UTF_8), Base64.NO_PADDING
        )

        // Only the exact tag <script src="mraid.js"></script> is replaced. Any other spelling of
        // the tag is left untouched in the markup.
        return """
            <script>$mraidBridge</script>
            <iframe id="adFrame"
                style="width:100vw; height:100vh; border:none;"
                src="data:text/html;base64,$encodedFile"
                sandbox="allow-scripts allow-same-origin"
            >
            </iframe>
        """.trimIndent()
    }

    /**
     * Keeps at most the configured number of frames from the top of the stack and emits them in
     * reverse order. With 5 elements and a cap of 3, the output is elements 2, 1, 0, so the most
     * recent call ends up last.
     */
    fun toStackFrames(elements: Array<StackTraceElement>): ArrayList<d0> {
        val start = elements.size
        val end = ((target as kh1).invoke() as com.moloco.sdk.internal.error.crash.j).f
        val max = min(start, end)
        val list = ArrayList<d0>(max)
        var index = max - 1
        while (index >= 0) {
            val stackFrame = elements[index]
            list.add(
                d0(
                    stackFrame.methodName,
                    stackFrame.className,
                    stackFrame.fileName,
                    stackFrame.lineNumber.takeIf { it >= 0 },
                    stackFrame.isNativeMethod.takeIf { it },
                    com.moloco.sdk.internal.error.crash.k.a(stackFrame.className)
                )
            )
            index -= 1
        }
        return list
    }

    /**
     * Deletes the row whose id matches by running the shared prepared statement in a transaction.
     */
    fun deleteCrashReport(id: Int) {
        val dao = target as com.moloco.sdk.internal.error.crash.data.local.g
        val db = dao.a as CrashReportDb_Impl
        db.assertNotSuspendingTransaction()
        val sharedStatement = dao.c as q54
        val statement = sharedStatement.acquire()
        // Binds the id to the statement's first placeholder. Index 1 is the first, following
        // SQLite's 1-based binding.
        statement.L(1, id.toLong())
        db.beginTransaction()
        try {
            statement.x()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            // Releasing in finally returns the shared statement even when the delete throws.
            sharedStatement.release(statement)
        }
    }

    /**
     * Pushes screen, max, current and default geometry to the page as one script through b, so it
     * only reaches a WebView when kind is 13. For example, Rect(10, 20, 110, 220) is sent as size
     * "100,200" and bounds "10,20,100,200".
     */
    fun updateMraidState(state: br5) {
        val screenSize = formatRectSize(state.f as Rect)
        val maxSize = formatRectSize(state.h as Rect)
        val currPosition = state.j as Rect
        val currSize = currPosition
        b(
            """
                mraidbridge.setScreenSize($screenSize);
                mraidbridge.setMaxSize($maxSize);
                mraidbridge.setCurrentPosition(${formatRectBounds(currPosition)});
                mraidbridge.setDefaultPosition(${formatRectBounds(state.l as Rect)});
                mraidbridge.notifySizeChangeEvent(${formatRectSize(currSize)});
            """
        )
    }

    /**
     * A null target silently drops the event, here and in the three callbacks below.
     */
    override fun onAdClicked(ad: MolocoAd) {
        (target as AdShowListener?)?.onAdClicked(ad)
    }

    override fun onAdHidden(ad: MolocoAd) {
        (target as AdShowListener?)?.onAdHidden(ad)
    }

    override fun onAdShowFailed(error: MolocoAdError) {
        (target as AdShowListener?)?.onAdShowFailed(error)
    }

    override fun onAdShowSuccess(ad: MolocoAd) {
        (target as AdShowListener?)?.onAdShowSuccess(ad)
    }

    /**
     * Treats target as the head of a singly linked EventNode list. The first node holding an equal
     * runnable is unlinked, then a new node is pushed. For example, A -> B -> C followed by
     * posting B gives B -> A -> C, and posting D gives D -> A -> B -> C.
     */
    fun postRunnable(runnable: Runnable) {
        var last: com.velvovik.sdk.base.EventNode? = null
        var node = target as com.velvovik.sdk.base.EventNode?
        while (node != null) {
            val next = node.next
            if (node.task == runnable) {
                // Removing the head has no predecessor, so target itself moves to the next node.
                if (last != null) last.next = next else target = next
                break
            }
            last = node
            node = next
        }
        // The runnable is always placed at the head of the list
        target = com.velvovik.sdk.base.EventNode(runnable).also { it.next = target as com.velvovik.sdk.base.EventNode? }
    }

    /**
     * Looks up one report by primary key and returns null when no row matches.
     */
    suspend fun getCrashReportById(id: Long): t? {
        val dao = target as com.moloco.sdk.internal.error.crash.data.local.g
        val query = ji3.b(1, "SELECT * FROM crash_reports WHERE id = ?")
        // The query was created with one argument slot, which this call fills at placeholder 1.
        query.L(1, id)
        val signal = CancellationSignal()
        val entity = nh4.v(
            dao.a as CrashReportDb_Impl,
            signal,
            com.moloco.sdk.internal.error.crash.data.local.d(0, dao, query)
        ) as com.moloco.sdk.internal.error.crash.data.local.h?
        return entity?.let { t(it.a, it.b, it.c, it.d, it.e, it.g, it.h, it.i) }
    }

    /**
     * Fills target from createTarget for the given kind.
     */
    constructor(kind: Int) : this(createTarget(kind), kind)
    constructor(activity: Activity, name: String, kind: Int) : this(
        createTarget(activity, name, kind),
        kind
    )

    /**
     * Target starts as a zeroed AtomicLong with kind 7.
     */
    constructor(database: com.moloco.sdk.acm.db.b) : this(AtomicLong(0L), 7)

    constructor(
        loader: com.moloco.sdk.internal.error.crash.anr.g,
        database: com.moloco.sdk.acm.db.b
    ) : this(loader, 17)

    constructor(dao: com.moloco.sdk.internal.error.crash.data.local.b) : this(dao, 8)

    constructor(delegate: w0) : this(delegate, 15)

    constructor(
        httpClient: eo1,
        cache: com.moloco.sdk.internal.services.bidtoken.k,
        settings: com.moloco.sdk.internal.services.bidtoken.g
    ) : this(httpClient, 11)

    /**
     * Every other constructor delegates here; these are the only two fields the class stores.
     */
    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    constructor(identifier: String) : this(identifier, 0)
    constructor(configProvider: kh1) : this(configProvider, 9)

    /**
     * Calls the reflectively found static lookup with key, and treats null, empty or "." results
     * as absent. It logs each applied value and turns any thrown error into null.
     */
    fun getSystemProperty(key: String): String? {
        try {
            // A safe cast, so a target that is not a Method, including a null left by a failed
            // lookup, yields null without invoking anything.
            val value = (target as? Method)?.invoke(null, key)?.toString()?.trim()?.takeIf {
                it.isNotEmpty() && it != "."
            }
            if (value != null) {
                com.velvovik.internal.services.Logger2.log(
                    5,
                    com.velvovik.internal.services.Logger2.instance,
                    "Apply system property: $key $value"
                )
                return value
            }
        } catch (ignore: Throwable) {
        }
        return null
    }


    companion object {
        /**
         * Kinds 3, 14 and 16 get fixed values. Every other kind tries the hidden
         * android.os.SystemProperties.get(String) method by reflection and falls back to null if
         * it cannot be found.
         */
        private fun createTarget(kind: Int): Any? = when (kind) {
            3 -> null
            14 -> Regex("^[a-z][a-z0-9]*(\\.[a-z][a-z0-9]*)+$")
            16 -> Dispatchers.IO
            else -> try {
                @SuppressLint("PrivateApi")
                val aClass: Class<*> = Class.forName("android.os.SystemProperties")
                aClass.getDeclaredMethod("get", String::class.java)
            } catch (ignore: Throwable) {
                null
            }
        }

        /**
         * Kind 5 gives an interstitial screen, kind 6 a rewarded screen, and any other kind a
         * DirectScreenAd with 1 as its third argument.
         */
        private fun createTarget(activity: Activity, name: String, kind: Int): Any = when (kind) {
            5 -> com.velvovik.internal.content.screen.InterstitialAd2(activity, name)
            6 -> com.velvovik.internal.content.screen.RewardedAd2(activity, name)
            else -> com.velvovik.internal.content.screen.DirectScreenAd(activity, name, 1)
        }

        /**
         * Returns an untyped result that is always an OperationFailure or OperationSuccess.
         * Failures before a response map to codes -101 (rq1), -102 (unknown host) and -100 (any
         * other exception). Specific catches must stay above the generic Exception catch to keep
         * those codes distinct.
         */
        @JvmStatic
        suspend fun requestBidToken(holder: MultiTaskHolder, url: String): Any {
            val response: sq1
            try {
                // A holder not built with an eo1 client fails this cast, which is reported through
                // the generic -100 branch.
                val client = holder.target as eo1
                val builder = fq1()
                builder.d(op1.c)
                ai4.b(builder.a, url)
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.applyUserAgentHeader(
                    builder.c,
                    null
                )
                yh8.g(builder, qg0.c)
                val body: Any = buildRequestBytes()
                if (body is hy2) {
                    builder.d = body
                    builder.b(null)
                } else {
                    builder.d = body
                    builder.b(og4(ByteArray::class, runCatching { typeOf<ByteArray>() }.getOrNull()))
                }
                r1.n(builder, 2800L)
                builder.d(op1.c)
                response = d29(builder, client).H() as sq1
            } catch (e: rq1) {
                MolocoLogger.error("BidTokenApi", "Request timeout exception", e)
                return OperationFailure(x("bidtoken request failed due to timeout", -101))
            } catch (e: UnknownHostException) {
                MolocoLogger.error("BidTokenApi", "Unknown Host Request exception", e)
                return OperationFailure(x("bidtoken request failed due to not being able to connect to host", -102))
            } catch (e: Exception) {
                MolocoLogger.error("BidTokenApi", "Bid Token API Request exception", e)
                return OperationFailure(x("bidtoken request failed due to unknown exception", -100))
            }

            // Only status hr1.e is parsed. Any other status becomes a failure carrying that
            // status's code.
            if (response.f() == hr1.e) {
                try {
                    val call = response.b()
                    val bytes = call.a(og4(ByteArray::class, runCatching { typeOf<ByteArray>() }.getOrNull()))
                    val reply = com.moloco.sdk.g.f(bytes as ByteArray)
                    return OperationSuccess(
                        l(
                            reply.b(),
                            reply.d(),
                            if (reply.e()) {
                                com.moloco.sdk.internal.services.bidtoken.f(reply.c().c())
                            } else {
                                com.moloco.sdk.internal.services.bidtoken.e.a
                            }
                        )
                    )
                } catch (e: InvalidProtocolBufferException) {
                    val message = "Bidtoken parsing failed. Reason: $e"
                    return OperationFailure(x(message, hr1.m.c))
                }
            }
            return OperationFailure(x("bidtoken request failed", response.f().c))
        }

        @JvmStatic
        fun buildRequestBytes(): ByteArray {
            // Serializes a freshly built message with no fields set, so every request sends the
            // same bytes.
            return (com.moloco.sdk.c.b().build() as com.moloco.sdk.c).toByteArray()
        }

        @JvmStatic
        fun formatRectSize(rect: Rect?): String {
            // Gives "width,height". A null rect throws NullPointerException here, and so does the
            // bounds variant below.
            return "${rect!!.width()},${rect.height()}"
        }

        @JvmStatic
        fun formatRectBounds(rect: Rect?): String {
            // Gives "left,top,width,height". For example, Rect(10, 20, 110, 220) becomes
            // "10,20,100,200".
            return "${rect!!.left},${rect.top},${rect.width()},${rect.height()}"
        }
    }
}
