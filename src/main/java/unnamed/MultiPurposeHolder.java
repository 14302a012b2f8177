/*
 * Bundles many unrelated small roles into one class: each instance keeps an integer kind, a count
 * and an untyped payload, and each method casts the payload to the one type its role needs. The
 * constructors pick that payload from the kind, so calling a method on a holder built for another
 * role fails with a ClassCastException. Roles include a gradient or color loaded from XML
 * resources, easing-based float and vector animation specs, a weak-reference bitmap cache, a
 * growable char buffer, three variable-length integer readers, a word-shingle hash encoder, and
 * callbacks for sessions, ads, tasks and URL pings. In most roles count is a mutable counter or
 * setting that methods read and update between calls.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Base64OutputStream;
import android.util.Xml;
import android.view.View;

import com.velvovik.plugin.unity.CASBridgeImpression;
import com.velvovik.plugin.unity.CASCallback;
import com.velvovik.plugin.unity.UnityBridge;
import com.velvovik.internal.content.AdInfo2;
import com.velvovik.sdk.AdViewListener;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class MultiPurposeHolder implements SessionAction, UnityListener, ViewAction, AdViewListener, FloatSpec, VectorSpec, CompletionCallback, Continuation {

    /**
     * Selects the role; constructors, perform, toString, onFailure and onSuccess branch on it.
     */
    public final int kind;
    public int count;
    public Object payload;

    /**
     * The byte parameter only separates this overload from the (int, int) one. Kinds 6, 7, 8 and
     * 15 get an empty map or an 8-byte buffer for the bitmap cache and the varint readers.
     */
    public MultiPurposeHolder(byte flag, int kind) {
        this.kind = kind;
        switch (kind) {
            case 6: {
                payload = new LinkedHashMap<>();
                break;
            }
            case 7: {
                payload = new ByteArrayHolder(8);
                break;
            }
            case 8: {
                payload = new ScratchBuffer(8);
                break;
            }
            case 15: {
                payload = new PeekBuffer(8);
                break;
            }
            // Kind 5 starts with an empty char array and count 0.
            case 5: {
                payload = new char[0];
                break;
            }
            // Any other kind gets a one-element list holding null, with count set to 1 to match
            // its size.
            default: {
                count = 1;
                payload = Collections.singletonList(null);
            }
        }
    }

    public MultiPurposeHolder(int i, int kind) {
        this.kind = kind;
        // Kind 17 feeds computeHashBase64, where count is the priority queue's capacity and the
        // value passed to each RollingHash.offer call; other kinds get a zeroed byte array of
        // length i and count 0.
        switch (kind) {
            case 17: {
                payload = new StringHasher(3);
                count = i;
                break;
            }
            default: {
                payload = new byte[i];
                count = 0;
                break;
            }
        }
    }

    public MultiPurposeHolder(int i, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.count = i;
    }

    public MultiPurposeHolder(int i, EasingCurve easing, int kind) {
        this.kind = kind;
        // Fails fast with a NullPointerException when easing is null.
        easing.getClass();
        switch (kind) {
            case 10: {
                count = i;
                // Kind 10 wraps an inner kind-3 holder, which takes the default branch and keeps
                // the easing curve, so the vector methods delegate to the float interpolate below.
                // Both holders share the duration in milliseconds.
                payload = new VectorSpecAdapter(new MultiPurposeHolder(i, easing, 3));
                break;
            }
            default: {
                count = i;
                payload = easing;
            }
        }
    }

    public MultiPurposeHolder(int i, int[] brands) {
        kind = 16;
        count = i;
        // The brand array is copied, so later changes to the caller's array do not show in
        // toString. A null array maps to the shared IntArrayHolder.EMPTY.
        payload = brands != null ? new IntArrayHolder(Arrays.copyOf(brands, brands.length), brands.length) : IntArrayHolder.EMPTY;
    }

    public MultiPurposeHolder(int i, Segment[] segments) {
        kind = 11;
        count = i;
        payload = segments;
    }

    public MultiPurposeHolder(ArrayList arrayList) {
        kind = 4;
        count = 0;
        payload = arrayList;
    }

    /**
     * Returns a kind-2 holder whose payload is a Shader for a gradient root, or whose count is the
     * default color with a null payload for a selector root. Any other root tag throws
     * XmlPullParserException.
     */
    public static MultiPurposeHolder createGradientFromXml(Resources resources, int id, Resources.Theme theme) throws IOException, XmlPullParserException {
        int type, center;
        XmlPullParser xml = resources.getXml(id);
        AttributeSet attrs = Xml.asAttributeSet(xml);
        // Skips events until the first START_TAG (2) or END_DOCUMENT (1), so a resource with no
        // elements ends up at the exception below.
        do {
            type = xml.next();
        } while (type != 2 && type != 1);
        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        name.getClass();
        if (name.equals("gradient")) {
            String name2 = xml.getName();
            if (name2.equals("gradient")) {
                TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attrs, Styleables.gradientColor, 0, 0);
                // Each attribute is read from the typed array only when it is present in the
                // android namespace. Missing ones default to 0, so an unspecified gradient runs
                // from (0,0) to (0,0) with transparent colors.
                float f = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null ? obtainStyledAttributes.getFloat(8, 0.0f) : 0.0f;
                float f2 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null ? obtainStyledAttributes.getFloat(9, 0.0f) : 0.0f;
                float f3 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null ? obtainStyledAttributes.getFloat(10, 0.0f) : 0.0f;
                float f4 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null ? obtainStyledAttributes.getFloat(11, 0.0f) : 0.0f;
                float f5 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null ? obtainStyledAttributes.getFloat(3, 0.0f) : 0.0f;
                float f6 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null ? obtainStyledAttributes.getFloat(4, 0.0f) : 0.0f;
                int i = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null ? obtainStyledAttributes.getInt(2, 0) : 0;
                int i2 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null ? obtainStyledAttributes.getColor(0, 0) : 0;
                // Whether centerColor appears at all decides between a three-color and a two-color
                // gradient, even when its value resolves to 0.
                boolean z = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
                int i3 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null ? obtainStyledAttributes.getColor(7, 0) : 0;
                int i4 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null ? obtainStyledAttributes.getColor(1, 0) : 0;
                int i5 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null ? obtainStyledAttributes.getInt(6, 0) : 0;
                float f7 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null ? obtainStyledAttributes.getFloat(5, 0.0f) : 0.0f;
                obtainStyledAttributes.recycle();
                // Child items must sit one level below the root; deeper tags are ignored.
                int depth = xml.getDepth() + 1;
                ArrayList arrayList = new ArrayList(20);
                ArrayList arrayList2 = new ArrayList(20);
                while (true) {
                    int next = xml.next();
                    // The loop ends at END_DOCUMENT or at an END_TAG shallower than the item
                    // level, which is the root's closing tag.
                    if (next == 1 || ((center = xml.getDepth()) < depth && next == 3)) {
                        break;
                    }
                    if (next == 2 && center <= depth && xml.getName().equals("item")) {
                        TypedArray obtainStyledAttributes2 = theme.obtainStyledAttributes(attrs, Styleables.gradientColorItem, 0, 0);
                        boolean hasValue = obtainStyledAttributes2.hasValue(0);
                        boolean hasValue2 = obtainStyledAttributes2.hasValue(1);
                        // An item missing either its color or its offset aborts the whole parse.
                        if (hasValue && hasValue2) {
                            int color = obtainStyledAttributes2.getColor(0, 0);
                            float f8 = obtainStyledAttributes2.getFloat(1, 0.0f);
                            obtainStyledAttributes2.recycle();
                            arrayList.add(Integer.valueOf(color));
                            arrayList2.add(Float.valueOf(f8));
                        } else {
                            throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                        }
                    }
                }
                // When at least one item is present, the item list replaces the start, center and
                // end colors entirely.
                GradientColors gradientColors = arrayList.size() > 0 ? new GradientColors(arrayList, arrayList2) : null;
                if (gradientColors == null) {
                    gradientColors = z ? new GradientColors(i2, i3, i4) : new GradientColors(i2, i4);
                }
                Shader shader;
                // Type 1 is radial and needs a positive radius, type 2 is sweep and ignores
                // tileMode, and any other value is linear. For tileMode, 1 means REPEAT, 2 means
                // MIRROR and anything else means CLAMP.
                if (i == 1) {
                    if (f7 <= 0.0f) {
                        throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                    }
                    shader = new RadialGradient(f5, f6, f7, gradientColors.colors, gradientColors.offsets, i5 != 1 ? i5 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                } else {
                    shader = i != 2 ? new LinearGradient(f, f2, f3, f4, gradientColors.colors, gradientColors.offsets, i5 != 1 ? i5 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT) : new SweepGradient(f5, f6, gradientColors.colors, gradientColors.offsets);
                }
                return new MultiPurposeHolder(0, 2, shader);
            } else {
                throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name2);
            }
        } else if (name.equals("selector")) {
            return new MultiPurposeHolder(ColorStateListParser.inflate(resources, xml, attrs, theme).getDefaultColor(), 2, null);
        } else {
            throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
        }
    }

    private void ignoreError(Throwable th) {
    }

    @Override
    public Object deleteSession() {
        // In this role count is the index of the session to delete inside the store the payload
        // holds.
        SessionStore sessionStore = (SessionStore) payload;
        int sessionIndex = count;
        FileStorage fileStorage = sessionStore.storage;
        SessionEntry sessionEntry = sessionStore.getSession(sessionIndex);
        int sessionId = sessionEntry.sessionId;
        SessionState sessionState = sessionEntry.state;
        int sessionParameterId = sessionState.status;
        long id = sessionState.version;
        String str = (String) sessionState.name;
        // Only statuses 4, 5 and 6 allow deletion; any other status throws SessionException
        // carrying the index and leaves the files in place. The session directory is removed for
        // all three statuses, the cache directory only for 5 and 6.
        if (sessionParameterId == 5 || sessionParameterId == 6 || sessionParameterId == 4) {
            if (fileStorage.sessionDirectory(sessionId, id, str).exists()) {
                FileStorage.deleteRecursively(fileStorage.sessionDirectory(sessionId, id, str));
            }
            int sessionParameterId2 = sessionState.status;
            if ((sessionParameterId2 == 5 || sessionParameterId2 == 6) && fileStorage.sessionCacheDirectory(sessionId, id, str).exists()) {
                FileStorage.deleteRecursively(fileStorage.sessionCacheDirectory(sessionId, id, str));
            }
            return null;
        }
        throw new SessionException(String.format("Could not safely delete session %d because it is not in a terminal state.", Integer.valueOf(sessionIndex)), sessionIndex);
    }

    @Override
    public void onAdImpression(AdInfo2 impression) {
        // Forwards every impression to the Unity bridge under event code 4, wrapped for the
        // bridge.
        UnityBridge.send(this, 4, new CASBridgeImpression(impression), 0);
    }

    @Override
    public float interpolate(long timeNanos, float startValue, float endValue, float startVelocity) {
        // Converts nanoseconds to whole milliseconds and clamps them to [0, count], with count as
        // the duration. A zero duration jumps straight to fraction 1, the end value. For example,
        // with count 300 and 150 ms elapsed the fraction is 0.5; if the curve maps that to 0.5,
        // start 0 and end 10 give 5.
        long millis = (timeNanos / 1000000) - 0;
        int i = this.count;
        long clampedMillis = MathRanges.coerceLong(millis, 0L, i);
        float fraction = i == 0 ? 1.0f : ((float) clampedMillis) / i;
        float eased = ((EasingCurve) payload).transform(MathRanges.coerceFloat(fraction, 0.0f, 1.0f));
        ValueConverter converter = Converters.floatConverter;
        return endValue * eased + (1 - eased) * startValue;
    }

    @Override
    public float getVelocity(long timeNanos, float startValue, float endValue, float startVelocity) {
        long clampedMillis = MathRanges.coerceLong((timeNanos / 1000000) - 0, 0L, this.count);
        if (clampedMillis < 0) {
            return 0.0f;
        }
        if (clampedMillis == 0) {
            return startVelocity;
        }
        float previous = interpolate((clampedMillis - 1) * 1000000, startValue, endValue, startVelocity);
        return (interpolate(clampedMillis * 1000000, startValue, endValue, startVelocity) - previous) * 1000.0f;
    }

    @Override
    public long getDuration(float startValue, float endValue, float startVelocity) {
        // count holds milliseconds, so it is scaled to nanoseconds; getDurationNanos below uses
        // the same conversion.
        return ((long) this.count) * 1000000;
    }

    /**
     * Drops cache entries whose bitmaps have been garbage-collected and resets the put counter. A
     * key is removed once its list is empty or its only entry has lost its bitmap.
     */
    public void trimCache() {
        count = 0;
        Iterator it = ((LinkedHashMap) payload).values().iterator();
        while (it.hasNext()) {
            ArrayList arrayList = (ArrayList) it.next();
            if (arrayList.size() <= 1) {
                Object first = kotlin.collections.CollectionsKt.firstOrNull((java.util.List) arrayList);
                BitmapCacheEntry cacheEntry = (BitmapCacheEntry) first;
                if ((cacheEntry != null ? (Bitmap) cacheEntry.bitmap.get() : null) == null) {
                    it.remove();
                }
            } else {
                int size = arrayList.size();
                int i = 0;
                // Each removal shifts later elements left, so i counts removals and i2 - i is the
                // live index. For example, with [cleared, live, cleared] the passes look at index
                // 0 (removed), then 0 (kept), then 1 (removed).
                for (int i2 = 0; i2 < size; i2++) {
                    if (((BitmapCacheEntry) arrayList.get(i2 - i)).bitmap.get() == null) {
                        arrayList.remove(i2 - i);
                        i++;
                    }
                }
                if (arrayList.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public void handleWork(int i, Object obj, int i2) {
        // In this role count is the status passed with each action. Actions 1 and 2 report a
        // status of 5 as 1.
        if (i == 1 || i == 2) {
            CASCallback callback = (CASCallback) payload;
            int i3 = count;
            callback.onCASAction(i, i3 == 5 ? 1 : i3, i2, (String) obj, null);
            return;
        }
        if (i != 3 && i != 4) {
            // Actions 5 and 8 pass the current status, then move a status of 1 to 5. After that,
            // every action reports 5 except 1 and 2, which still report 1.
            if (i == 5 || i == 8) {
                CASCallback callback2 = (CASCallback) payload;
                int i4 = count;
                callback2.onCASAction(i, i4, i2, (String) obj, null);
                if (count == 1) {
                    count = 5;
                }
                return;
            }
            ((CASCallback) payload).onCASAction(i, count, i2, (String) obj, null);
            return;
        }
        ((CASCallback) payload).onCASAction(i, count, i2, null, (CASBridgeImpression) obj);
    }

    @Override
    public boolean perform(View view) {
        // Applies count as the target sheet state. Kind 1 drives a BottomSheetBehavior; any other
        // kind casts to the SheetBehavior type. The click counts as handled either way.
        switch (kind) {
            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) payload;
                bottomSheetBehavior.setState(count);
                return true;
            default:
                com.velvovik.internal.consent.SheetBehavior consentView = (com.velvovik.internal.consent.SheetBehavior) payload;
                consentView.setState(count);
                return true;
        }
    }

    @Override
    public AnimVector getValueFromNanos(long timeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // Each vector is null-checked before the call is delegated to the kind-10 adapter built in
        // the easing constructor.
        initialValue.getClass();
        targetValue.getClass();
        initialVelocity.getClass();
        return ((VectorSpecAdapter) payload).getValueFromNanos(timeNanos, initialValue, targetValue, initialVelocity);
    }

    /**
     * Grows the char buffer when it cannot hold minimumCapacity plus additional chars with at
     * least one to spare. The new size is the larger of double minimumCapacity and the required
     * size. For example, count 10, 4 new chars and length 12 grow the buffer to max(20, 14) = 20.
     */
    public void ensureCapacity(int minimumCapacity, int additional) {
        int required = additional + minimumCapacity;
        char[] chars = (char[]) payload;
        if (chars.length > required) {
            return;
        }
        char[] grown = Arrays.copyOf(chars, Math.max(minimumCapacity * 2, required));
        payload = grown;
    }

    public void reportEvent(AdError2 event) {
        // The description is built only when the event has a message; otherwise null is sent,
        // under bridge code 5 with the event's error code.
        String message = null;
        if (event.message != null) {
            message = event.describe();
        }
        UnityBridge.send(this, 5, message, event.code);
    }

    @Override
    public AnimVector getVelocityFromNanos(long timeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        initialValue.getClass();
        targetValue.getClass();
        initialVelocity.getClass();
        return ((VectorSpecAdapter) payload).getVelocityFromNanos(timeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public long getDurationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // The vectors are only null-checked; the duration depends on count alone, as in
        // getDuration.
        initialValue.getClass();
        targetValue.getClass();
        initialVelocity.getClass();
        return ((long) count) * 1000000;
    }

    // Reads a variable-length integer whose length is given by the leading one bit of the first byte.
    public long readUnsignedVarInt(PeekableInput input) {
        // The first byte's highest set bit marks how many extra bytes follow: one extra byte per
        // leading zero bit. For example, 0x81 is one byte with value 1, while 0x40 means one more
        // byte follows and the high part is 0x40 with its marker bit cleared, which is 0.
        ByteArrayHolder byteArrayHolder = (ByteArrayHolder) payload;
        input.peekFully(byteArrayHolder.data, 0, 1, false);
        byte[] buffer = byteArrayHolder.data;
        int i = buffer[0] & 255;
        // An all-zero first byte has no marker bit and yields Long.MIN_VALUE, leaving count
        // unchanged.
        if (i == 0) {
            return Long.MIN_VALUE;
        }
        int i2 = 128;
        int i3 = 0;
        while ((i & i2) == 0) {
            i2 >>= 1;
            i3++;
        }
        int i4 = i & (~i2);
        input.peekFully(byteArrayHolder.data, 1, i3, false);
        // Extra bytes are appended big-endian after the marker-free bits of the first byte.
        for (int i5 = 0; i5 < i3; i5++) {
            byte[] bytes = byteArrayHolder.data;
            i4 = (bytes[i5 + 1] & 255) + (i4 << 8);
        }
        // count accumulates the total bytes examined across calls, marker byte included.
        count += i3 + 1;
        return i4;
    }

    public long readVarIntFromPeek(PeekableSource source) {
        // Same decoding as readUnsignedVarInt, peeking through a PeekableSource into this holder's
        // scratch buffer.
        ScratchBuffer scratchBuffer = (ScratchBuffer) payload;
        source.peekFully(scratchBuffer.data, 0, 1, false);
        byte[] buffer = scratchBuffer.data;
        int i = buffer[0] & 255;
        if (i == 0) {
            return Long.MIN_VALUE;
        }
        int i2 = 128;
        int i3 = 0;
        while ((i & i2) == 0) {
            i2 >>= 1;
            i3++;
        }
        int i4 = i & (~i2);
        source.peekFully(scratchBuffer.data, 1, i3, false);
        for (int i5 = 0; i5 < i3; i5++) {
            byte[] bytes = scratchBuffer.data;
            i4 = (bytes[i5 + 1] & 255) + (i4 << 8);
        }
        count += i3 + 1;
        return i4;
    }

    /**
     * Synchronized because the map and counter change together. Each key maps to a list of weakly
     * held bitmaps ordered by size, largest first.
     */
    public synchronized void put(CacheKey key, Bitmap bitmap, Map map, int i) {
        ArrayList arrayList;
        LinkedHashMap linkedHashMap = (LinkedHashMap) payload;
        Object obj = linkedHashMap.get(key);
        if (obj == null) {
            obj = new ArrayList();
            linkedHashMap.put(key, obj);
        }
        arrayList = (ArrayList) obj;
        int identityHash = System.identityHashCode(bitmap);
        BitmapCacheEntry bitmapCacheEntry = new BitmapCacheEntry(identityHash, new WeakReference(bitmap), map, i);
        int size = arrayList.size();
        int i2 = 0;
        // Entries stay sorted by size, largest first.
        while (true) {
            if (i2 >= size) {
                arrayList.add(bitmapCacheEntry);
                break;
            }
            BitmapCacheEntry existingEntry = (BitmapCacheEntry) arrayList.get(i2);
            // Skips entries larger than the new size. At the first entry that is not larger, the
            // same bitmap (identity hash plus referent) is replaced in place; anything else is
            // inserted before it. For example, inserting another bitmap of size 200 into sizes
            // [300, 200, 100] gives [300, new 200, 200, 100].
            if (i < existingEntry.size) {
                i2++;
            } else if (existingEntry.identityHashCode == identityHash && existingEntry.bitmap.get() == bitmap) {
                arrayList.set(i2, bitmapCacheEntry);
                break;
            } else {
                arrayList.add(i2, bitmapCacheEntry);
                break;
            }
        }
        // Counts puts since the last trim: the eleventh put after a reset sees 10 and triggers
        // trimCache, which sets count back to 0.
        if (count++ >= 10) {
            trimCache();
        }
    }

    public void append2(String str) {
        // Throws on null; an empty string returns before touching the buffer. count is both the
        // write position and the length toString reads.
        str.getClass();
        int length = str.length();
        if (length == 0) {
            return;
        }
        ensureCapacity(count, length);
        char[] chars = (char[]) payload;
        int i = count;
        str.getChars(0, str.length(), chars, i);
        count += length;
    }

    @Override
    public Object then(Task task) {
        // On success, builds a report from the task result and the digest's current bytes, tags it
        // with count as its code and submits it. A failed task submits nothing and yields FALSE.
        if (task.isSuccessful()) {
            int i = count;
            DigestSource baseMessageDigest = (DigestSource) payload;
            ResultPayload magicNumber = (ResultPayload) task.getResult();
            byte[] digestBytes = ((DigestValue) baseMessageDigest.current()).bytes();
            magicNumber.getClass();
            ReportRequest reportRequest = new ReportRequest(magicNumber, digestBytes);
            reportRequest.code = i;
            reportRequest.submit();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public String toString() {
        switch (kind) {
            case 5: {
                // Kind 5 shows only the first count chars of the buffer, not its unused capacity.
                return new String((char[]) payload, 0, count);
            }
            case 16: {
                IntArrayHolder intArrayHolder = (IntArrayHolder) payload;
                ArrayList arrayList = new ArrayList(intArrayHolder.length);
                for (int i = 0; i < intArrayHolder.length; i++) {
                    arrayList.add(FourCc.format(intArrayHolder.get(i)));
                }
                // For kind 16, count is the major brand and the stored ints are the compatible
                // brands, each formatted by FourCc.
                String versionString = FourCc.format(count);
                String compatibleVersionString = arrayList.toString();
                StringBuilder sb = new StringBuilder(TextUtil.sizeHint(versionString.length() + 37, 1, compatibleVersionString));
                sb.append("UnsupportedBrands{major=");
                sb.append(versionString);
                sb.append(", compatible=");
                sb.append(compatibleVersionString);
                sb.append("}");
                return sb.toString();
            }
        }
        return super.toString();
    }

    public String computeHashBase64(ArrayList arrayList) {
        // Lowercases each string with a fixed locale so the result does not depend on the device
        // language, then joins and re-splits. A string containing newlines therefore becomes
        // several lines, and split drops trailing empty lines.
        StringBuilder sb = new StringBuilder();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            sb.append(((String) arrayList.get(i)).toLowerCase(Locale.US));
            sb.append('\n');
        }
        String[] lines = sb.toString().split("\n");
        String string = "";
        if (lines.length == 0) {
            return "";
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4096);
        Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 10);
        // count sets the queue's initial capacity and is also passed to every offer call.
        PriorityQueue priorityQueue = new PriorityQueue(this.count, new QueueComparator(5));
        for (int i2 = 0; i2 < lines.length; i2++) {
            String[] words = TextTokenizer.tokenize(lines[i2], false);
            if (words.length != 0) {
                // A line with n of at least 6 words yields n - 5 six-word shingles, the first
                // hashed directly and the rest by sliding. For example, 8 words give windows
                // starting at 0, 1 and 2. Shorter lines contribute a single shingle of all their
                // words.
                if (words.length >= 6) {
                    long hash = RollingHash.hashWords(words, 6);
                    RollingHash.offer(this.count, hash, RollingHash.joinWords(words, 0, 6), 6, priorityQueue);
                    for (int i3 = 1; i3 < words.length - 5; i3++) {
                        String str = words[i3 - 1];
                        str.getClass();
                        int droppedWord = TextTokenizer.wordHash(str);
                        String str2 = words[i3 + 5];
                        str2.getClass();
                        int addedWord = TextTokenizer.wordHash(str2);
                        String shingle = RollingHash.joinWords(words, i3, 6);
                        long power = RollingHash.power(5, 16785407L);
                        // Slide the polynomial hash by one word: remove the oldest word, shift, add the newest one.
                        long shifted = (hash + 1073807359L - (droppedWord + 2147483647L) % 1073807359L * power % 1073807359L) % 1073807359L
                                * 16785407L % 1073807359L;
                        hash = ((addedWord + 2147483647L) % 1073807359L + shifted) % 1073807359L;
                        RollingHash.offer(this.count, hash, shingle, words.length, priorityQueue);
                    }
                } else {
                    RollingHash.offer(this.count, RollingHash.hashWords(words, words.length), RollingHash.joinWords(words, 0, words.length), words.length, priorityQueue);
                }
            }
        }
        // PriorityQueue's iterator follows the heap's internal layout, not comparator order, so
        // hashes are written in that order.
        Iterator it = priorityQueue.iterator();
        while (true) {
            if (it.hasNext()) {
                HashEntry hashEntry = (HashEntry) it.next();
                try {
                    base64OutputStream.write(((StringHasher) payload).hash(hashEntry.value));
                } catch (IOException e) {
                    String str3 = "Error while writing hash to byteStream";
                    int logLevel = zze.zza;
                    // A failed write is logged and that hash skipped; encoding continues with the
                    // next entry.
                    zzo.zzg(str3, e);
                }
            } else {
                try {
                    // Closing the Base64 stream flushes its final partial group into the byte
                    // stream before the result string is taken.
                    base64OutputStream.close();
                } catch (IOException e2) {
                    String str4 = "HashManager: Unable to convert to Base64.";
                    int logLevel = zze.zza;
                    zzo.zzg(str4, e2);
                }
                try {
                    byteArrayOutputStream.close();
                    string = byteArrayOutputStream.toString();
                } catch (IOException e3) {
                    String str5 = "HashManager: Unable to convert to Base64.";
                    int logLevel = zze.zza;
                    zzo.zzg(str5, e3);
                }
                break;
            }
        }
        return string;
    }

    public long readVarLong(DataPeeker peeker) throws IOException {
        // Same decoding again with a PeekBuffer. Here i4 tracks the total length during the marker
        // scan, so count grows by extra bytes plus one, as in the other readers.
        PeekBuffer peekBuffer = (PeekBuffer) payload;
        peeker.peekFully(peekBuffer.data, 0, 1, false);
        byte[] buffer = peekBuffer.data;
        int i = buffer[0] & 255;
        if (i == 0) {
            return Long.MIN_VALUE;
        }
        int i2 = 128;
        int i3 = 0;
        int i4;
        while (true) {
            i4 = i3 + 1;
            if ((i & i2) != 0) {
                break;
            }
            i2 >>= 1;
            i3 = i4;
        }
        int i5 = i & (~i2);
        peeker.peekFully(peekBuffer.data, 1, i3, false);
        for (int i6 = 0; i6 < i3; i6++) {
            byte[] bytes = peekBuffer.data;
            i5 = (bytes[i6 + 1] & 255) + (i5 << 8);
        }
        count += i4;
        return i5;
    }

    @Override
    public void onFailure(Throwable th) {
        // Kind 18 swallows the failure silently; other kinds pass it to the logger.
        switch (kind) {
            case 18:
                break;
            default:
                zzt.zzh().d("BufferingUrlPinger.attributionReportingManager", th);
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            case 18: {
                // Kind 18 records count, formatted as a code, with the current time through the
                // adapter's listener.
                String code = TextUtil.formatCode(count);
                long currentTimeMillis = zzt.zzk().currentTimeMillis();
                ((EventRecorder) ((VectorSpecAdapter) payload).listener).record(currentTimeMillis, code);
                break;
            }
            default: {
                // In the default role, obj is the URL to ping and count is stored with it.
                String str = (String) obj;
                UrlPingTask pingTask = (UrlPingTask) payload;
                int i = count;
                PingConfig adConfig = pingTask.adConfig;
                // Without buffering the URL is pinged at once. With buffering a timestamped record
                // keyed by the ad source identifier is handed to the database executor.
                if (!adConfig.bufferPings) {
                    pingTask.pinger.ping(str, adConfig.requestOptions, pingTask.pingContext, null);
                    break;
                } else {
                    PingStore pingStore = pingTask.store;
                    String str2 = pingTask.adSource.identifier;
                    pingStore.getClass();
                    PingRecord pingRecord = new PingRecord(str2, i, str, zzt.zzk().currentTimeMillis());
                    DatabaseExecutor executor = pingStore.executor;
                    executor.getClass();
                    executor.execute(new DatabaseTask(executor, pingRecord, false, 8));
                    break;
                }
            }
        }
    }
}
