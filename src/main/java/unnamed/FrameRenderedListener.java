/*
 * Receives MediaCodec frame-rendered callbacks and forwards each presentation time to the owning
 * FrameRenderedHandler. Below API 30 the time is posted to the owner's Handler at the front of its
 * queue. From API 30 the renderer held by the owner is updated directly inside the callback. Both
 * branches of the kind switch run the same steps.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
   public final int kind;
   public final FrameRenderedHandler owner;

   public FrameRenderedListener(CodecAdapter adapter, FrameRenderedHandler owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
      switch (this.kind) {
         case 0:
            FrameRenderedHandler listenerOwner = this.owner;
            Handler handler = listenerOwner.handler;
            if (PlatformInfo.sdkInt < 30) {
               // A Message carries only two int arguments, so the 64-bit time is split: arg1 gets
               // the high 32 bits and arg2 the low 32, e.g. 0x100000005 becomes arg1 1 and arg2 5.
               handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int)(presentationTimeUs >> 32), (int)presentationTimeUs));
            } else {
               com.google.android.exoplayer2.video.a renderer = (com.google.android.exoplayer2.video.a)listenerOwner.renderer;
               // The update runs only when the renderer's n1 field refers to this very owner;
               // otherwise the callback is dropped.
               if (listenerOwner == renderer.n1) {
                  // Long.MAX_VALUE only sets the flag and skips the per-frame steps below.
                  if (presentationTimeUs == Long.MAX_VALUE) {
                     renderer.z0 = true;
                  } else {
                     try {
                        renderer.l0(presentationTimeUs);
                        renderer.t0();
                        renderer.B0.f = renderer.B0.f + 1;
                        renderer.s0();
                        renderer.U(presentationTimeUs);
                     } catch (RendererException e) {
                        renderer.A0 = e;
                     }
                  }
               }
            }
            break;
         default:
            FrameRenderedHandler callbackOwner = this.owner;
            Handler callbackHandler = callbackOwner.handler;
            if (PlatformInfo.sdkInt < 30) {
               callbackHandler.sendMessageAtFrontOfQueue(Message.obtain(callbackHandler, 0, (int)(presentationTimeUs >> 32), (int)presentationTimeUs));
            } else {
               com.google.android.exoplayer2.video.a callbackRenderer = (com.google.android.exoplayer2.video.a)callbackOwner.renderer;
               if (callbackOwner == callbackRenderer.n1) {
                  if (presentationTimeUs == Long.MAX_VALUE) {
                     callbackRenderer.z0 = true;
                  } else {
                     try {
                        callbackRenderer.l0(presentationTimeUs);
                        callbackRenderer.t0();
                        callbackRenderer.B0.f = callbackRenderer.B0.f + 1;
                        callbackRenderer.s0();
                        callbackRenderer.U(presentationTimeUs);
                     } catch (RendererException e) {
                        callbackRenderer.A0 = e;
                     }
                  }
               }
            }
      }

   }
}
