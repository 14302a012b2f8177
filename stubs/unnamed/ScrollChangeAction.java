// Stand-in for Compose UI's scroll-change lambda (androidx, not on Maven Central) under the name the decompiler gave it, which the snapshot observer runs for one observation.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollChangeAction implements Function0<Object> {
    public final ScrollObservation observation;
    public final SemanticsAccessibility accessibility;

    public ScrollChangeAction(ScrollObservation observation, SemanticsAccessibility accessibility) {
        this.observation = observation;
        this.accessibility = accessibility;
    }

    @Override
    public Object invoke() {
        SemanticsAccessibility.sendEventWithDefaults(accessibility, accessibility.virtualViewId(observation.id), 4096, 0, 8);
        return Unit.INSTANCE;
    }
}
