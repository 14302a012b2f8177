// Stand-in for WorkManager's constraint-tracking log tag (androidx, not on Maven Central) under the name the decompiler gave it.
package unnamed;

public final class ConstraintTrackingLog {
    public static final String TAG = "ConstraintTrkngWrkr";
}
