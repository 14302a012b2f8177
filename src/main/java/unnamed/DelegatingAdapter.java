/*
 * One adapter that implements many callback and function interfaces by forwarding each call to the
 * wrapped target, cast to the type that method needs. Where several interfaces share a method
 * name, such as apply, get, invoke and some of the a overloads, kind picks the target path.
 * Methods without a switch ignore kind. A kind that does not match the target's real type shows up
 * as a ClassCastException at call time, not at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;

import com.applovin.mediation.adapter.MaxAdapter;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.io.Serializable;

public final class DelegatingAdapter implements com.zmaticoo.sdk.base.common.webview.y, MaxAdapter.OnCompletionListener,
        com.zmaticoo.sdk.flow.components.helper.p, yads.bk4, yads.oj3, com.applovin.impl.x4.b, yads.a94, yads.di0,
        com.zmaticoo.sdk.video.guava.k0, ObjectCallback, yads.ji2, com.vungle.ads.internal.ui.view.b, yads.st,
        com.zmaticoo.sdk.video.guava.d, com.zmaticoo.sdk.okhttp3.o, com.zmaticoo.sdk.base.common.webview.u, yads.p73,
        com.applovin.impl.c4.a, yads.o82, yads.r13, yads.q04, com.zmaticoo.sdk.video.exo.audio.p, yads.lf4, ObjectSupplier,
        FunctionWithThrowable, com.zmaticoo.sdk.base.common.executor.o {
    public final int kind;
    /**
     * This is typed only as Object and each method casts it, so an instance works only through the
     * interface methods that match the target it was built with.
     */
    public final Object target;

    public DelegatingAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Not from any interface; forwards the drawable, with the target cast to DrawableHolder.
     */
    public void applyBackground(Drawable drawable) {
        yads.li2.a((DrawableHolder) this.target, drawable);
    }

    @Override
    public void accept(Object obj) {
        ((com.zmaticoo.sdk.base.common.mraid.u0) this.target).a((Serializable) obj);
    }

    @Override
    public int a_8(Object obj) {
        return yads.q73.a((yads.h62) this.target, (yads.c73) obj);
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 14 and 21 use their own target types. Every other kind falls to the location path,
        // which passes obj as a LocationManager.
        switch (this.kind) {
            case 14:
                return ((com.zmaticoo.sdk.video.exo.extractor.mp4.o) this.target)
                        .a((com.zmaticoo.sdk.video.exo.extractor.mp4.v) obj);
            case 21:
                return ((yads.r62) this.target).a((yads.n55) obj);
            default:
                return io.appmetrica.analytics.location.impl.u.a((io.appmetrica.analytics.location.impl.u) this.target,
                        (LocationManager) obj);
        }
    }

    @Override
    public void a(float f, float f2) {
        // Kind 0 forwards to the target's own method. Any other kind passes the target and both
        // floats to a static helper.
        switch (this.kind) {
            case 0:
                ((com.zmaticoo.sdk.flow.components.banner.f) this.target).a(f, f2);
                return;
            default:
                com.vungle.ads.internal.ui.view.m.a((com.vungle.ads.internal.ui.view.m) this.target, f, f2);
                return;
        }
    }

    @Override
    public com.zmaticoo.sdk.okhttp3.p a(com.zmaticoo.sdk.okhttp3.d request) {
        return com.zmaticoo.sdk.okhttp3.p.a((com.zmaticoo.sdk.okhttp3.p) this.target, request);
    }

    @Override
    public void b(Exception exc) {
        yads.sv1.a((yads.sv1) this.target, exc);
    }

    @Override
    public void a(int i) {
        ((com.applovin.impl.r5) this.target).a(i);
    }

    @Override
    public String a() {
        // Kind 3 reads through one target type; every other kind reads through the other.
        switch (this.kind) {
            case 3:
                return yads.h03.a((yads.h03) this.target);
            default:
                return yads.qj3.a((yads.qj3) this.target);
        }
    }

    @Override
    public void a(View widget, float x, float y) {
        // Kinds 2 and 8 call the target's own method. Any other kind hands the target, as a click
        // listener, to a static helper with the same view and coordinates.
        switch (this.kind) {
            case 2:
                ((com.zmaticoo.sdk.flow.components.video.popup.f) this.target).a(widget, x, y);
                return;
            case 8:
                ((com.zmaticoo.sdk.flow.components.endcard.i) this.target).a(widget, x, y);
                return;
            default:
                com.zmaticoo.sdk.flow.components.helper.r.a((View.OnClickListener) this.target, widget, x, y);
                return;
        }
    }

    @Override
    public long a(long j) {
        return ((yads.w52) this.target).a(j);
    }

    @Override
    public void a(boolean z, Object obj, Object obj2) {
        // obj and obj2 are cast to the result type and to Exception, so a non-null obj2 of another
        // type fails with ClassCastException.
        com.applovin.impl.h6.e((com.applovin.impl.h6) this.target, z, (com.applovin.impl.t2) obj, (Exception) obj2);
    }

    @Override
    public WindowInsetsCompat g(View view, WindowInsetsCompat windowInsetsCompat) {
        return com.vungle.ads.internal.ui.l.a((com.vungle.ads.internal.ui.l) this.target, view, windowInsetsCompat);
    }

    @Override
    public void a(WebView webView, int i) {
        ((com.zmaticoo.sdk.flow.components.video.template.p) this.target).a(webView, i);
    }

    @Override
    public Object get() {
        // Kind 9 asks the target for its value. Any other kind treats the target as a TextView and
        // passes it to a static reader.
        switch (this.kind) {
            case 9:
                return ((com.zmaticoo.sdk.video.exo.j0) this.target).c();
            default:
                return yads.tv4.a((TextView) this.target);
        }
    }

    @Override
    public void invoke(Object p1) {
        // Kind 22 passes the target and the argument to a static helper; every other kind calls
        // the target directly.
        switch (this.kind) {
            case 22:
                yads.si0.a((yads.oe) this.target, (yads.qe) p1);
                return;
            default:
                ((yads.ux1) this.target).a((yads.t34) p1);
                return;
        }
    }

    @Override
    public void a(com.zmaticoo.sdk.video.exo.audio.k audioData) {
        ((com.zmaticoo.sdk.video.exo.audio.t0) this.target).a(audioData);
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String str) {
        com.applovin.impl.mediation.f.b((com.applovin.impl.x4) this.target, initializationStatus, str);
    }
}
