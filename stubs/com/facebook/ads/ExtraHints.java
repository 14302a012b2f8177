// Stand-in for Meta Audience Network: hints sent with a request (the mediation data).
package com.facebook.ads;

public final class ExtraHints {
    public final String mediationData;

    private ExtraHints(String mediationData) {
        this.mediationData = mediationData;
    }

    public static final class Builder {
        private String mediationData;

        public Builder mediationData(String data) {
            mediationData = data;
            return this;
        }

        public ExtraHints build() {
            return new ExtraHints(mediationData);
        }
    }
}
