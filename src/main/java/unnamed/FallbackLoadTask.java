package unnamed;

import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.services.Logger2;

/**
 * Moves a placement's load on to the next unit after its unit failed with error: the failed unit
 * is skipped for the format and a loader is picked again.
 */
public final class FallbackLoadTask implements Runnable {
    private final AdUnitConfig failedUnit;
    private final MainAdAdapter adapter;
    private final int format;
    private final AdError2 error;
    private final AbstractAdContent content;

    public FallbackLoadTask(AdUnitConfig failedUnit, MainAdAdapter adapter, int format, AdError2 error,
                            AbstractAdContent content) {
        this.failedUnit = failedUnit;
        this.adapter = adapter;
        this.format = format;
        this.error = error;
        this.content = content;
    }

    @Override
    public void run() {
        Logger2.log(3, content, failedUnit.getDisplayName() + " failed with " + error + ", try the next unit");
        if (adapter.manager != null) {
            adapter.manager.skipUnit(format, failedUnit);
        }
        content.selectLoader(adapter);
        content.adRequest.loadAd();
    }
}
