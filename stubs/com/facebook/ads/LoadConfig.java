// Stand-in for Meta Audience Network: one load of an ad, with its listener and optional bid payload.
package com.facebook.ads;

public final class LoadConfig {
    final AdListener listener;
    final String bid;

    private LoadConfig(AdListener listener, String bid) {
        this.listener = listener;
        this.bid = bid;
    }

    public static final class Builder {
        private AdListener listener;
        private String bid;

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener, bid);
        }
    }
}
