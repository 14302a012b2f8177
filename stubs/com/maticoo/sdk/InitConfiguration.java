// Stand-in for the Maticoo SDK's init settings (plain, called members only).
package com.maticoo.sdk;

import java.util.Map;

public final class InitConfiguration {
    public final String appKey;
    public final boolean logEnable;
    public final Map localExtra;

    InitConfiguration(Builder builder) {
        appKey = builder.appKey;
        logEnable = builder.logEnable;
        localExtra = builder.localExtra;
    }

    public static final class Builder {
        String appKey;
        boolean logEnable;
        Map localExtra;

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder logEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }

        public Builder localExtra(Map localExtra) {
            this.localExtra = localExtra;
            return this;
        }

        public InitConfiguration build() {
            return new InitConfiguration(this);
        }
    }
}
