// Stand-in for Compose UI's accessibility delegate (androidx, not on Maven Central) under the name the decompiler gave it: the node snapshots it
// compares and the accessibility events it sends, kept in a list.
package unnamed;

import android.view.accessibility.AccessibilityEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SemanticsAccessibility {
    public final AndroidComposeView view;
    public final Map<Integer, SemanticsSnapshot> previousNodes = new HashMap<>();
    public SemanticsSnapshot previousRoot;
    public final Map<Integer, NodeEntry> nodes = new LinkedHashMap<>();
    public final List<ScrollObservation> scrollObservations = new ArrayList<>();
    public final Set<Integer> paneIds = new LinkedHashSet<>();
    public final Function1<Object, Object> scrollCallback = observation -> Unit.INSTANCE;
    public final List<AccessibilityEvent> sent = new ArrayList<>();
    public boolean syncPending;

    public SemanticsAccessibility(AndroidComposeView view) {
        this.view = view;
    }

    public static void sendEventWithDefaults(SemanticsAccessibility self, int virtualViewId, int eventType, int changeTypes, int flags) {
        AccessibilityEvent event = self.createEvent(virtualViewId, eventType);
        event.setContentChangeTypes(changeTypes);
        self.sendEvent(event);
    }

    public static CharSequence truncate(CharSequence text) {
        return text.length() <= 100000 ? text : text.subSequence(0, 100000);
    }

    public Map<Integer, NodeEntry> currentNodes() {
        return nodes;
    }

    public void checkStructureChanges(SemanticsNode root, SemanticsSnapshot previous) {
    }

    /**
     * Returns every id unchanged; Compose maps the root node's id to the host view id, -1.
     */
    public int virtualViewId(int id) {
        return id;
    }

    /**
     * Ignores virtualViewId; Compose also sets the event's class name, package and source.
     */
    public AccessibilityEvent createEvent(int virtualViewId, int eventType) {
        return AccessibilityEvent.obtain(eventType);
    }

    public AccessibilityEvent createSelectionEvent(int virtualViewId, int fromIndex, int toIndex, int itemCount, String text) {
        AccessibilityEvent event = createEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED);
        event.setFromIndex(fromIndex);
        event.setToIndex(toIndex);
        event.setItemCount(itemCount);
        event.getText().add(text);
        return event;
    }

    /**
     * Only records the event in sent; Compose hands it to the view's parent through
     * requestSendAccessibilityEvent.
     */
    public void sendEvent(AccessibilityEvent event) {
        sent.add(event);
    }

    public void sendEventWithText(int virtualViewId, int eventType, int changeTypes, List<?> texts) {
        AccessibilityEvent event = createEvent(virtualViewId, eventType);
        event.setContentChangeTypes(changeTypes);
        event.getText().add(TextLists.join(texts));
        sendEvent(event);
    }

    public void sendPaneEvent(int id, int changeType, String title) {
        AccessibilityEvent event = createEvent(virtualViewId(id), AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setContentChangeTypes(changeType);
        if (title != null) event.getText().add(title);
        sendEvent(event);
    }

    public void onSelectionChanged(int nodeId) {
    }

    public void notifySubtreeChanged(Object layoutNode) {
    }
}
