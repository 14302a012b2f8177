/*
 * Wraps a timeline and rewrites identifiers on the way out. A window uid equal to replacedUid
 * becomes TimelineWindow.SINGLE_WINDOW_UID, and a period uid equal to replacedPeriodId becomes
 * PLACEHOLDER. getIndexOfPeriod maps PLACEHOLDER back, so uids handed out by getUidOfPeriod still
 * resolve against the wrapped timeline.
 */
package unnamed;

import java.util.Objects;

public final class ReplacingForwarder extends ForwardingMediaTimeline {
   public static final Object PLACEHOLDER = new Object();
   public final Object replacedPeriodId;
   public final Object replacedUid;

   public ReplacingForwarder(MediaTimeline timeline, Object replacedUid, Object replacedPeriodId) {
      super(timeline);
      this.replacedUid = replacedUid;
      this.replacedPeriodId = replacedPeriodId;
   }

   @Override
   public final TimelineWindow getWindow(int index, TimelineWindow window, long positionProjectionUs) {
      this.timeline.getWindow(index, window, positionProjectionUs);
      if (Objects.equals(window.uid, this.replacedUid)) {
         window.uid = TimelineWindow.SINGLE_WINDOW_UID;
      }

      return window;
   }

   @Override
   public final TimelinePeriod getPeriod(int index, TimelinePeriod period, boolean setIds) {
      this.timeline.getPeriod(index, period, setIds);
      // The uid is rewritten only when setIds is true; with setIds false it stays as the wrapped
      // timeline left it.
      if (Objects.equals(period.uid, this.replacedPeriodId) && setIds) {
         period.uid = PLACEHOLDER;
      }

      return period;
   }

   @Override
   public final int getIndexOfPeriod(Object uid) {
      if (PLACEHOLDER.equals(uid)) {
         Object periodId = this.replacedPeriodId;
         // When replacedPeriodId is null, PLACEHOLDER is passed through unchanged to the wrapped
         // timeline.
         if (periodId != null) {
            uid = periodId;
         }
      }

      return this.timeline.getIndexOfPeriod(uid);
   }

   @Override
   public final Object getUidOfPeriod(int index) {
      Object uid = this.timeline.getUidOfPeriod(index);
      Object result = uid;
      if (Objects.equals(uid, this.replacedPeriodId)) {
         result = PLACEHOLDER;
      }

      return result;
   }
}
