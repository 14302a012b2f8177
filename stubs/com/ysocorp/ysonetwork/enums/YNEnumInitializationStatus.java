// Stand-in for the YSO Network SDK's init states.
package com.ysocorp.ysonetwork.enums;

public enum YNEnumInitializationStatus {
    NotInitialized, Initializing, Initialized
}
