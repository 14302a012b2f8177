// Stand-in for a media player's timeline window that the decompiler left under the unnamed package: its uid.
package unnamed;

public class TimelineWindow {
    public static final Object SINGLE_WINDOW_UID = new Object();

    public Object uid;
}
