/*
 * Runnable that records a new volume on the owner's VolumeState. It then pushes the volume, with
 * each session's id, to every registered ad session's WebView through the setDeviceVolume script
 * call.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

public final class SetVolumeTask implements Runnable {
   public final float volume;
   public final VolumeObserver holder;

   public SetVolumeTask(VolumeObserver holder, float volume) {
      this.volume = volume;
      this.holder = holder;
   }

   @Override
   public final void run() {
      VolumeState state = ((MeasurementContext)this.holder.owner).volumeState;
      float newVolume = this.volume;
      state.volume = newVolume;
      // A missing registry is filled lazily with the shared SessionRegistry instance before the
      // loop reads it.
      if (state.registry == null) {
         state.registry = SessionRegistry.INSTANCE;
      }

      for(Iterator iterator = Collections.unmodifiableCollection(state.registry.sessions).iterator(); iterator.hasNext(); ) {
         SessionPublisher publisher = ((AdSession)iterator.next()).publisher;
         WebView view = publisher.getWebView();
         ScriptBridge.INSTANCE.callJs(view, "setDeviceVolume", new Object[]{newVolume, publisher.sessionId});
      }

   }
}
