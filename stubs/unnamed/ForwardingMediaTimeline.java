// Stand-in for a media player's forwarding timeline that the decompiler left under the unnamed package: hands each call to the wrapped timeline.
package unnamed;

public abstract class ForwardingMediaTimeline extends MediaTimeline {
    public final MediaTimeline timeline;

    public ForwardingMediaTimeline(MediaTimeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public TimelineWindow getWindow(int index, TimelineWindow window, long positionProjectionUs) {
        return timeline.getWindow(index, window, positionProjectionUs);
    }

    @Override
    public TimelinePeriod getPeriod(int index, TimelinePeriod period, boolean setIds) {
        return timeline.getPeriod(index, period, setIds);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int index) {
        return timeline.getUidOfPeriod(index);
    }
}
