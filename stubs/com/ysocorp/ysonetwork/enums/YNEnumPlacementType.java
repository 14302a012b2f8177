// Stand-in for the YSO Network SDK's placement type.
package com.ysocorp.ysonetwork.enums;

public enum YNEnumPlacementType {
    BANNER, INTERSTITIAL, REWARDED
}
