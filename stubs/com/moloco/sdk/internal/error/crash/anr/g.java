// Stand-in for a Moloco SDK asset loader (decompiler name g): reads a bundled script by name.
package com.moloco.sdk.internal.error.crash.anr;

import java.io.IOException;

public interface g {
    String a(String name) throws IOException;
}
