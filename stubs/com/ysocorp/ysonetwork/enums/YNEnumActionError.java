// Stand-in for the YSO Network SDK's action errors.
package com.ysocorp.ysonetwork.enums;

public enum YNEnumActionError {
    None, Internal, Network, NotInitialized, InvalidConfiguration, InvalidRequest
}
