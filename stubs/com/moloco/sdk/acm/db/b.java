// Stand-in for the Moloco SDK's metrics database type (decompiler name b).
package com.moloco.sdk.acm.db;

public class b {
}
