// Stand-in for a media player's timeline that the decompiler left under the unnamed package: windows and periods by index, periods by uid.
package unnamed;

public abstract class MediaTimeline {
    public abstract TimelineWindow getWindow(int index, TimelineWindow window, long positionProjectionUs);

    public abstract TimelinePeriod getPeriod(int index, TimelinePeriod period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int index);
}
