/*
 * Defers one of three static AdSessionRegistry calls on a fixed registry, chosen by selector only
 * when invoke runs, so the choice can be passed around as an Action.
 */
package unnamed;

import com.solrivia.mobile.js.AdSessionRegistry;

public final class AdSessionSupplier implements Action {
    public final int selector;
    public final AdSessionRegistry registry;

    public AdSessionSupplier(AdSessionRegistry adSessionRegistry, int i) {
        this.selector = i;
        this.registry = adSessionRegistry;
    }

    @Override
    public final Object invoke() {
        // Selector 0 maps to e and 1 to g; any other value, negatives included, falls to c.
        switch (this.selector) {
            case 0:
                return AdSessionRegistry.e(this.registry);
            case 1:
                return AdSessionRegistry.g(this.registry);
            default:
                return AdSessionRegistry.c(this.registry);
        }
    }
}
