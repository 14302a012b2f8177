// Stand-in for the Moloco SDK's crash-report DAO type (decompiler name b).
package com.moloco.sdk.internal.error.crash.data.local;

public interface b {
}
