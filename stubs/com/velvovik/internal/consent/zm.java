// Stand-in for the consent flow's settling behaviour (not yet written; only BufferDecoder's integration kind names it).
package com.velvovik.internal.consent;

public class zm {
}
