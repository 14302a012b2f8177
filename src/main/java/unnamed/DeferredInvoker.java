/*
 * Captures up to five arguments and a kind number so that a static call can run later through the
 * Action invoke method. invoke picks one of nine branches by kind and casts each stored field to
 * the parameter type its target expects. Which slot holds which argument differs by kind, so every
 * constructor call and the switch must agree on the layout.
 */
package unnamed;

import android.view.View;

import com.solrivia.mobile.BidResult;
import com.solrivia.mobile.SplitBidRegistry;
import com.inmobi.media.Rn;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final class DeferredInvoker implements Action {
   /**
    * Selects the branch in invoke; only the values 0 through 7 have their own case.
    */
   public final int kind;
   public final Object tertiary;
   public final Object secondary;
   public final Object quinary;
   public final Object quaternary;
   public final Object primary;

   /**
    * Generic constructor: callers must put each argument in the slot the chosen kind reads, since
    * invoke casts without checks and a mismatch throws ClassCastException.
    */
   public DeferredInvoker(Object primary, Object tertiary, Object secondary, Object quaternary, Object quinary, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.tertiary = tertiary;
      this.secondary = secondary;
      this.quaternary = quaternary;
      this.quinary = quinary;
   }

   /**
    * Fixes kind 1, with the key in tertiary and the holder in secondary, matching the reads in
    * case 1 of invoke.
    */
   public DeferredInvoker(SplitBidRegistry registry, ObjectHolder holder, String key, Object value, BidResult.Success success) {
      this.kind = 1;
      this.primary = registry;
      this.secondary = holder;
      this.tertiary = key;
      this.quaternary = value;
      this.quinary = success;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return HandleInvocationsFromAdViewer.v((HandleInvocationsFromAdViewer)this.primary, (String)this.tertiary, (String)this.secondary, (String)this.quaternary, (AdObject)this.quinary);
         case 1:
            SplitBidRegistry registry = (SplitBidRegistry)this.primary;
            ObjectHolder holder = (ObjectHolder)this.secondary;
            String key = (String)this.tertiary;
            return SplitBidRegistry.b(registry, holder, key, this.quaternary, (BidResult.Success)this.quinary);
         case 2:
            return Rn.a((XmlPullParser)this.primary, (Rn)this.tertiary, (ArrayList)this.secondary, (ObjectHolder)this.quaternary, (ArrayList)this.quinary);
         case 3:
            return Rn.a((XmlPullParser)this.primary, (Rn)this.tertiary, (ValueHolder)this.secondary, (ValueHolder)this.quaternary, (ArrayList)this.quinary);
         case 4:
            return yads.cr1.a((yads.yh1[])this.primary, (yads.cr1)this.tertiary, (yads.bq0)this.secondary, (yads.wz1)this.quaternary, (View)this.quinary);
         case 5:
            return yads.lj1.a((yads.lj1)this.primary, (yads.rj1)this.tertiary, (yads.yt)this.secondary, (yads.wz1)this.quaternary, (List)this.quinary);
         case 6:
            return yads.lj1.a((yads.lj1)this.primary, (yads.bq0)this.tertiary, (yads.wz1)this.secondary, (List)this.quaternary, (yads.rj1)this.quinary);
         case 7:
            return yads.lr0.a((View)this.primary, (yads.sz1)this.tertiary, (yads.yt)this.secondary, (yads.lr0)this.quaternary, (List)this.quinary);
         // Every kind not matched above reaches this call, including negative and out-of-range
         // values.
         default:
            return yads.qz1.a((yads.k40)this.primary, (yads.qz1)this.tertiary, (yads.nw1)this.secondary, (yads.wz1)this.quaternary, (NativeAdPayload)this.quinary);
      }
   }
}
