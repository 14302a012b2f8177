// Stand-in for AppLovin MAX's reward: a label and an amount.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();

    static MaxReward create(int amount, String label) {
        return new MaxReward() {
            public String getLabel() {
                return label;
            }

            public int getAmount() {
                return amount;
            }

            @Override
            public String toString() {
                return amount + " " + label;
            }
        };
    }
}
