// Stand-in for Play services' dialog redirect base under its obfuscated name: the step a resolution dialog's button runs.
package com.google.android.gms.common.internal;

public abstract class zag {
    public abstract void zaa();
}
