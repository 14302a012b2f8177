package unnamed;

import com.solrivia.mobile.InitResult;
import com.velvovik.adapters.solrivia.SolriviaBannerAd;
import com.velvovik.adapters.solrivia.SolriviaInterstitialAd;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.InitContext;
import com.velvovik.mediation.core.MediationAdBase;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Solrivia SDK callback of one kind. 8: the SDK's InitResult goes to the adapter's init request.
 * 9 and 10: a failure message of a shown interstitial (9) or banner (10) goes to its listener as a
 * show error.
 */
public final class InitCallback2 implements Function1<Object, Unit> {
    private final Object target;
    private final int kind;

    public InitCallback2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 8) {
            InitContext request = (InitContext) target;
            if (value instanceof InitResult.Failure) {
                request.reportError(r1.F(((InitResult.Failure) value).getError()));
            } else {
                request.onInitSuccess();
            }
        } else {
            MediationAdBase ad = kind == 9 ? (SolriviaInterstitialAd) target : (SolriviaBannerAd) target;
            AdCallback listener = ad.getListener();
            if (listener != null) listener.onAdShowError(r1.F((String) value), ad);
        }
        return Unit.INSTANCE;
    }
}
