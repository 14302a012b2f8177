// Stand-in for Compose UI's semantics properties (androidx, not on Maven Central) under the name the decompiler gave it: the keys DelegatingTask kind 4 compares.
package unnamed;

/**
 * Each key here carries only a name, unlike Compose's keys, which also carry a merge policy for
 * merging child semantics.
 */
public final class SemanticsKeys {
    public static final SemanticsKey contentDescription = new SemanticsKey("ContentDescription");
    public static final SemanticsKey editableText = new SemanticsKey("EditableText");
    public static final SemanticsKey focused = new SemanticsKey("Focused");
    public static final SemanticsKey horizontalScroll = new SemanticsKey("HorizontalScrollAxisRange");
    public static final SemanticsKey paneTitle = new SemanticsKey("PaneTitle");
    public static final SemanticsKey progressRange = new SemanticsKey("ProgressBarRangeInfo");
    public static final SemanticsKey role = new SemanticsKey("Role");
    public static final SemanticsKey selected = new SemanticsKey("Selected");
    public static final SemanticsKey state = new SemanticsKey("StateDescription");
    public static final SemanticsKey text = new SemanticsKey("Text");
    public static final SemanticsKey textSelection = new SemanticsKey("TextSelectionRange");
    public static final SemanticsKey toggleState = new SemanticsKey("ToggleableState");
    public static final SemanticsKey verticalScroll = new SemanticsKey("VerticalScrollAxisRange");
}
