// Stand-in for Compose UI's Android view (androidx, not on Maven Central): the hover-exit state DelegatingTask kind 3 clears (m0 the pending flag,
// g0 the stored event) and s, which dispatches it; for kind 4 its semantics owner (a gives the root node), k (measure and layout
// before reading semantics) and the snapshot observer that runs a scroll action.
package androidx.compose.ui.platform;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.SemanticsConfig;
import unnamed.SemanticsNode;

public class AndroidComposeView {
    public boolean m0;
    public MotionEvent g0;
    public MotionEvent lastDispatched;

    public final SemanticsOwner semanticsOwner = new SemanticsOwner();
    public final SnapshotObserver snapshotObserver = new SnapshotObserver();
    public boolean laidOut;

    public void s(MotionEvent event) {
        lastDispatched = event;
    }

    public void k(boolean sendPointerUpdate) {
        laidOut = true;
    }

    public static class SemanticsOwner {
        public SemanticsNode root = new SemanticsNode(-1, new SemanticsConfig(), null, null);

        public SemanticsNode a() {
            return root;
        }
    }

    // Runs the action for the scope, with the callback told of changes to what it read.
    public static class SnapshotObserver {
        public void a(Object scope, Function1<Object, Object> onChanged, Function0<Object> action) {
            action.invoke();
        }
    }
}
