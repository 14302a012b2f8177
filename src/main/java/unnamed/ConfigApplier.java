/*
 * Kotlin one-argument function that writes its stored tag into the SemanticsConfig passed to
 * invoke; caseId, fixed at construction, selects which ConfigSetters calls are made.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfigApplier extends Lambda implements Function1 {
        public final String tag;
        public final int caseId;

        public ConfigApplier(String tag, int caseId) {
            super(1);
            this.caseId = caseId;
            this.tag = tag;
        }

        @Override
        public final Object invoke(Object obj) {
            // caseId 0 sets the tag as label and the level to 5, 1 sets only the label, and any
            // other value stores the tag as detail; every branch returns Unit.INSTANCE.
            switch (this.caseId) {
                case 0:
                    SemanticsConfig setConfig = (SemanticsConfig) obj;
                    ConfigSetters.setLabel(setConfig, this.tag);
                    ConfigSetters.setLevel(setConfig, 5);
                    return Unit.INSTANCE;
                case 1:
                    SemanticsConfig setConfig2 = (SemanticsConfig) obj;
                    ConfigSetters.setLabel(setConfig2, this.tag);
                    return Unit.INSTANCE;
                default:
                    SemanticsConfig setConfig3 = (SemanticsConfig) obj;
                    ConfigSetters.setDetail(setConfig3, this.tag);
                    return Unit.INSTANCE;
            }
        }
    }
