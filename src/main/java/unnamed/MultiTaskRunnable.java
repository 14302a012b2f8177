/*
 * Runs one of many small deferred actions, picked by an integer kind fixed at construction,
 * against two stored objects whose types depend on that kind. run() switches on kind, casts target
 * and argument to the types that branch expects, and performs the action: forwarding a future's
 * outcome to a callback, removing views or listeners, starting list-item change animations,
 * scheduling work, reporting media metadata, or posting state updates to another thread. Only kind
 * 0 has a custom toString; every other kind falls back to Object's. Instances hold no mutable
 * state of their own, so all effects land on the target and argument objects.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.api.internal.NonGmsServiceBrokerClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class MultiTaskRunnable implements Runnable {
   /**
    * Selects the branch in run() and toString(); any value without its own case, including 29 and
    * up, runs the default visibility branch.
    */
   public final int kind;
   /**
    * Receiver of the action for most kinds; its runtime type must match what the chosen branch
    * casts it to, or run() throws ClassCastException.
    */
   public final Object target;
   /**
    * Second operand, such as a callback, a view, a key or a value; like target, its type is fixed
    * by kind.
    */
   public final Object argument;

   public MultiTaskRunnable(int tag, Object obj, Object obj1) {
      this.kind = tag;
      this.target = obj;
      this.argument = obj1;
   }

   /**
    * Stores arg0 as argument and obj as target, the reverse of the three-argument constructor's
    * order, so callers must pass operands to match the branch they select; isMain is not stored.
    */
   public MultiTaskRunnable(Object arg0, Object obj, boolean isMain, int tag) {
      this.kind = tag;
      this.argument = arg0;
      this.target = obj;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            ResultCallback callback = (ResultCallback)this.argument;
            PendingFuture future = (PendingFuture)this.target;
            // Fast path: report a failure that is already known without waiting on the future
            if (future instanceof FastFailureFuture) {
               // A non-null failure here lets the callback fire without calling getDone, and the
               // return keeps onSuccess from also firing.
               Throwable failure = ((FastFailureFuture)future).tryGetFailure();
               if (failure != null) {
                  callback.onFailure(failure);
                  return;
               }
            }

            Object result;
            try {
               // An ExecutionException is unwrapped so the callback sees the task's own cause; any
               // other throwable from getDone goes to onFailure unchanged, and each path returns
               // so only one callback method runs.
               result = FutureResults.getDone(future);
            } catch (ExecutionException executionException) {
               callback.onFailure(executionException.getCause());
               return;
            } catch (Throwable error) {
               callback.onFailure(error);
               return;
            }

            callback.onSuccess(result);
            return;
         }
         case 1:
            ((Application)this.target).unregisterActivityLifecycleCallbacks((ActivityLifecycleTracker)this.argument);
            return;
         case 2:
            ((View)this.target).setLayoutParams((ViewGroup.LayoutParams)this.argument);
            return;
         case 3: {
            // Starts every pending change animation in the target list, then drops that batch from
            // the animator's pending batches.
            ChangeItemAnimator itemAnimator = (ChangeItemAnimator)this.argument;
            ArrayList changes = (ArrayList)this.target;
            int size = changes.size();

            for(int index = 0; index < size; ++index) {
               ChangeRecord change = (ChangeRecord)changes.get(index);
               ArrayList runningAnimations = itemAnimator.changeAnimations;
               long duration = itemAnimator.changeDuration;
               RecyclerView.ViewHolder oldHolder = change.oldHolder;
               View oldView;
               if (oldHolder == null) {
                  oldView = null;
               } else {
                  oldView = oldHolder.itemView;
               }

               RecyclerView.ViewHolder newHolder = change.newHolder;
               View newView;
               if (newHolder != null) {
                  newView = newHolder.itemView;
               } else {
                  newView = null;
               }

               // The old view moves by the difference of the positions while fading out; for
               // example fromX 10 and toX 50 translate it by 40. The holder is added to
               // changeAnimations before start so the animator counts it as running.
               if (oldView != null) {
                  ViewPropertyAnimator oldAnimation = oldView.animate().setDuration(duration);
                  runningAnimations.add(change.oldHolder);
                  oldAnimation.translationX(change.toX - change.fromX);
                  oldAnimation.translationY(change.toY - change.fromY);
                  // Listener index 0 marks the outgoing view and 1 the incoming one, so the shared
                  // listener class can tell them apart when the animation ends.
                  oldAnimation.alpha(0.0F).setListener(new ChangeAnimatorListener(itemAnimator, change, oldAnimation, oldView, 0)).start();
               }

               // The new view animates from whatever translation it holds back to 0 and to full
               // opacity, so it ends in its laid-out position.
               if (newView != null) {
                  ViewPropertyAnimator newAnimation = newView.animate();
                  runningAnimations.add(change.newHolder);
                  newAnimation.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F)
                        .setListener(new ChangeAnimatorListener(itemAnimator, change, newAnimation, newView, 1)).start();
               }
            }

            // Clearing and removing the batch only after the loop keeps the indices valid while
            // iterating, and stops the same changes from being started again.
            changes.clear();
            itemAnimator.changesList.remove(changes);
            return;
         }
         case 4: {
            WorkLogger logger = WorkLogger.get();
            String logTag = DelayedWorkScheduler.TAG;
            WorkDefinition workSpec = (WorkDefinition)this.target;
            // Logs the work id first, then hands the spec to the scheduler's greedyScheduler.
            logger.debug(logTag, "Scheduling work " + workSpec.id);
            ((DelayedWorkScheduler)this.argument).greedyScheduler.schedule(workSpec);
            return;
         }
         case 5:
            ((ValueConsumer)this.target).accept(this.argument);
            return;
         case 6: {
            androidx.fragment.app.e controller = (androidx.fragment.app.e)this.argument;
            ArrayList pending = controller.b;
            androidx.fragment.app.t operation = (androidx.fragment.app.t)this.target;
            // The operation is removed from both lists, so it is no longer tracked by either.
            pending.remove(operation);
            controller.c_3.remove(operation);
            return;
         }
         case 7: {
            Future future = (PendingFuture)this.target;
            boolean cancelled = future.isCancelled();
            SuspendedContinuation continuation = (SuspendedContinuation)this.argument;
            // A cancelled future cancels the continuation instead of reading a value; otherwise
            // the value resumes it, and an execution failure resumes it with a FailureResult
            // wrapping the cause.
            if (cancelled) {
               continuation.cancel(null);
            } else {
               try {
                  continuation.resumeWith(FutureHelper.getUninterruptibly(future));
               } catch (ExecutionException executionException) {
                  Throwable cause = executionException.getCause();
                  continuation.resumeWith(new FailureResult(cause));
               }
            }
            return;
         }
         case 8: {
            WorkRunner runner = (WorkRunner)this.argument;
            // Skips all work when the result future already holds a cancellation marker.
            if (!(runner.resultFuture.value instanceof CancellationMarker)) {
               try {
                  ((PendingFuture)this.target).get();
                  WorkLogger.get().debug(WorkRunner.TAG, "Starting work for " + runner.workSpec.workerClassName);
                  runner.resultFuture.setFuture(runner.worker.startWork());
               } catch (Throwable error) {
                  runner.resultFuture.setException(error);
               }
            }
            return;
         }
         case 9: {
            StateListenerRegistry registry = (StateListenerRegistry)this.target;
            com.google.android.play.core.assetpacks.bn state = (com.google.android.play.core.assetpacks.bn)this.argument;
            synchronized(registry) {
               // Iterating over a copy lets a listener change the registry's set during its
               // callback without breaking this loop; the lock keeps other threads out while the
               // copy is taken and notified.
               Iterator iterator = new HashSet<>(registry.listeners).iterator();

               while(iterator.hasNext()) {
                  ((com.unity3d.player.d)iterator.next()).onStateUpdate(state);
               }
            }
            return;
         }
         case 10: {
            ErrorEventForwarder forwarder = (ErrorEventForwarder)this.target;
            DetailedError error = (DetailedError)this.argument;
            ErrorListener listener = forwarder.listener;
            // The message field is cast to String before forwarding, so it must hold a String or
            // null.
            String message = (String)error.message;
            listener.onError(error.errorCode, error.timestampMs, message);
            return;
         }
         case 11: {
            VideoSurfaceController controller = (VideoSurfaceController)this.argument;
            // Marks the surface as ready before messaging the handler; with no handler the holder
            // is not sent anywhere.
            VideoSurfaceController.onSurfaceReady(controller);
            if (VideoSurfaceController.getHandler(controller) != null) {
               VideoSurfaceController.getHandler(controller).obtainMessage(110, (SurfaceHolder)this.target).sendToTarget();
            }

            return;
         }
         case 12: {
            NonGmsServiceBrokerClient client = (NonGmsServiceBrokerClient)this.target;
            IBinder binder = (IBinder)this.argument;
            // Passes the binder straight to the client's zac method.
            client.zac(binder);
            return;
         }
         case 13: {
            ConnectionRegistry registry = (ConnectionRegistry)((ServiceConnectionHolder)this.target).registry;
            // Removes the entry whose key is the argument string from the holder's registry.
            registry.entries.remove((String)this.argument);
            return;
         }
         case 14: {
            AdEventReporter reporter = (AdEventReporter)this.target;
            ListenerToken token = (ListenerToken)this.argument;
            synchronized(token) {
            }

            // Builds an event from the tracker's current scope and sends it with code 1020,
            // attaching a task that carries the token.
            EventTracker tracker = reporter.owner.component.eventTracker;
            TrackedEvent event = tracker.createEvent((EventScope)tracker.state.current);
            tracker.send(event, 1020, new EventListenerTask(event, token, 21));
            return;
         }
         case 15: {
            LoadingPanel panel = (LoadingPanel)this.target;
            View view = (View)this.argument;
            Log.i("HsdpLoadingPanel", "hideLoading");

            try {
               // The view is removed only while it has a parent; a RuntimeException from the
               // window manager is logged rather than thrown, and loadingView is cleared in every
               // case.
               if (view.getParent() != null) {
                  ((WindowManager)panel.windowManager).removeView(view);
               }
            } catch (RuntimeException removeError) {
               Log.e("HsdpLoadingPanel", "Error removing view from WindowManager", removeError);
            }

            panel.loadingView = null;
            return;
         }
         case 16: {
            AsyncResult result = (AsyncResult)this.argument;
            // Adds to the result a listener wrapping the holder's reference, paired with a
            // callback of kind 18.
            result.addListener(new TypedWrapper(((ReferenceHolder)this.target).reference, 17), new IgnoringCallback(18));
            return;
         }
         case 17: {
            AdFlag clearcutFlag = AdFlags.CLEARCUT_LOGGING;
            // The logger is loaded only when this flag is on; otherwise neither logger nor loaded
            // is touched.
            Boolean enabled = (Boolean)zzba.zzc().a(clearcutFlag);
            ClearcutLoggerHolder holder = (ClearcutLoggerHolder)this.target;
            if (enabled) {
               Context context = (Context)this.argument;

               try {
                  // Loads the logger by class name and initializes it with the wrapped context;
                  // loaded is set only after both steps succeed, so any of the three caught
                  // failures logs a message and leaves loaded as it was.
                  holder.logger = (ClearcutLogger)zzs.zza(context, "com.google.android.gms.ads.clearcut.DynamiteClearcutLogger", DynamiteCreators.CLEARCUT_LOGGER);
                  ContextWrapperHandle wrappedContext = new ContextWrapperHandle(context);
                  ((ClearcutLoggerProxy)holder.logger).initialize(wrappedContext);
                  holder.loaded = true;
               } catch (zzr loadError) {
                  zzo.zzd("Cannot dynamite load clearcut");
               } catch (RemoteException remoteError) {
                  zzo.zzd("Cannot dynamite load clearcut");
               } catch (NullPointerException nullError) {
                  zzo.zzd("Cannot dynamite load clearcut");
               }
            }

            return;
         }
         case 18:
            ((zzu)this.target).zzc((String)this.argument, (String)null);
            return;
         case 19: {
            MediaPlayerAdView playerView = (MediaPlayerAdView)this.argument;
            MediaPlayer mediaplayer = (MediaPlayer)this.target;
            AdEventListener eventListener = playerView.eventListener;
            AdFlag metadataFlag = AdFlags.MEDIA_METADATA_REPORTING;
            // Any break leaves this labeled block without reporting metadata, but onPrepared below
            // still runs.
            reportMetadata: {
               // Reporting needs the flag on, a listener and a player; getTrackInfo can throw, and
               // that error goes to zzt.zzh().d and skips reporting.
               if (!(Boolean)zzba.zzc().a(metadataFlag) || eventListener == null) {
                  break reportMetadata;
               }

               if (mediaplayer == null) {
                  break reportMetadata;
               }

               MediaPlayer.TrackInfo[] trackInfoArray;
               try {
                  trackInfoArray = mediaplayer.getTrackInfo();
                  if (trackInfoArray == null) {
                     break reportMetadata;
                  }
               } catch (RuntimeException trackError) {
                  zzt.zzh().d("AdMediaPlayerView.reportMetadata", trackError);
                  break reportMetadata;
               }

               HashMap metadata = new HashMap<>();

               for(int trackIndex = 0; trackIndex < trackInfoArray.length; ++trackIndex) {
                  MediaPlayer.TrackInfo trackInfo = trackInfoArray[trackIndex];
                  if (trackInfo != null) {
                     int trackType = trackInfo.getTrackType();
                     // Per MediaPlayer.TrackInfo, type 1 is video and type 2 is audio; other track
                     // types add nothing.
                     if (trackType != 1) {
                        if (trackType == 2) {
                           MediaFormat audioFormat = trackInfo.getFormat();
                           if (audioFormat != null) {
                              if (audioFormat.containsKey("mime")) {
                                 metadata.put("audioMime", audioFormat.getString("mime"));
                              }

                              // The codecs-string key is read only from API 30, both here and for
                              // video.
                              if (Build.VERSION.SDK_INT >= 30 && audioFormat.containsKey("codecs-string")) {
                                 metadata.put("audioCodec", audioFormat.getString("codecs-string"));
                              }
                           }
                        }
                     } else {
                        MediaFormat mediaformat = trackInfo.getFormat();
                        if (mediaformat != null) {
                           if (mediaformat.containsKey("frame-rate")) {
                              // The frame rate may be stored either as a float or as an integer
                              try {
                                 metadata.put("frameRate", String.valueOf(mediaformat.getFloat("frame-rate")));
                              } catch (ClassCastException castError) {
                                 // If the float read throws ClassCastException the same key is
                                 // read again as an integer, so either storage form yields a
                                 // string.
                                 metadata.put("frameRate", String.valueOf(mediaformat.getInteger("frame-rate")));
                              }
                           }

                           if (mediaformat.containsKey("bitrate")) {
                              // The bitrate is also kept on the player view, not only in the map.
                              playerView.bitrate = Integer.valueOf(mediaformat.getInteger("bitrate"));
                              metadata.put("bitRate", String.valueOf(playerView.bitrate));
                           }

                           if (mediaformat.containsKey("width") && mediaformat.containsKey("height")) {
                              int width = mediaformat.getInteger("width");
                              int height = mediaformat.getInteger("height");
                              // The builder is presized from both numbers' text lengths; for
                              // height 1080 heightLength is 4.
                              int widthLength = TextLengths.lengthPlus(width, 1);
                              int heightLength = String.valueOf(height).length();
                              metadata.put("resolution", TextJoin.join(width, height, "x", new StringBuilder(widthLength + heightLength)));
                           }

                           if (mediaformat.containsKey("mime")) {
                              metadata.put("videoMime", mediaformat.getString("mime"));
                           }

                           if (Build.VERSION.SDK_INT >= 30 && mediaformat.containsKey("codecs-string")) {
                              metadata.put("videoCodec", mediaformat.getString("codecs-string"));
                           }
                        }
                     }
                  }
               }

               // An empty map dispatches nothing, so a player whose tracks carry none of these
               // keys sends no event.
               if (!metadata.isEmpty()) {
                  eventListener.dispatch("onMetadataEvent", metadata);
               }
            }

            VideoEventListener videoListener = playerView.videoListener;
            // Called whether or not metadata was reported, as long as a video listener is set.
            if (videoListener != null) {
               videoListener.onPrepared();
            }

            return;
         }
         case 20: {
            ExoPlayerAdapterView adapterView = (ExoPlayerAdapterView)this.target;
            String extra = (String)this.argument;
            VideoEventListener videoListener = adapterView.videoListener;
            if (videoListener != null) {
               // Sends an error event whose extra field is the argument; nothing happens without a
               // listener.
               videoListener.reportEvent("error", "what", "ExoPlayerAdapter error", "extra", extra);
            }

            return;
         }
         case 21:
            ((VideoMessageHandler)this.target).handle((String)this.argument);
            return;
         case 22:
            // Wraps the target and runnable in a kind-25 task and runs it on the background
            // executor instead of the current thread.
            AdExecutors.BACKGROUND.execute(new ChainedTask(25, (TaskOwner)this.target, (Runnable)this.argument));
            return;
         case 23: {
            AttributionReporter reporter = (AttributionReporter)this.target;
            Throwable error = (Throwable)this.argument;
            AdFlag unsampledFlag = AdFlags.ATTRIBUTION_UNSAMPLED_LOGGING;
            // The flag selects the unsampled reporter and tag; otherwise the error goes to the
            // sampled reporter under a different tag.
            boolean unsampled = (Boolean)zzba.zzc().a(unsampledFlag);
            Context context = reporter.context;
            if (unsampled) {
               ErrorReporters.forContext(context).report("AttributionReporting.getUpdatedUrlAndRegisterSource", error);
            } else {
               ErrorReporters.sampledForContext(context).report("AttributionReportingSampled.getUpdatedUrlAndRegisterSource", error);
            }

            return;
         }
         case 24: {
            StatefulDispatcher dispatcher = (StatefulDispatcher)this.target;
            Integer value = (Integer)this.argument;
            // The value is dispatched only in mode 0; any other mode drops it.
            if (dispatcher.mode == 0) {
               dispatcher.dispatchValue(value);
            }

            return;
         }
         case 25: {
            StatefulDispatcher dispatcher = (StatefulDispatcher)this.target;
            // The updater sees the current value and its result is stored back before dispatch, so
            // later updates build on it.
            Object updated = dispatcher.value = ((StateUpdater)this.argument).apply(dispatcher.value);
            StateDispatchTask task = new StateDispatchTask(26, dispatcher, updated);
            LooperExecutor executor = (LooperExecutor)dispatcher.executor;
            // Only post while the target looper thread is still running
            if (executor.handler.getLooper().getThread().isAlive()) {
               // If the looper thread has ended, the value stays stored but no dispatch task is
               // posted.
               executor.post(task);
            }

            return;
         }
         case 26:
            ((VideoEventSink)this.target).sendEvent("onVideoEvent", (JSONObject)this.argument);
            return;
         case 27:
            ((DelegatingHandler)this.target).delegate.zzc((String)this.argument, null);
            return;
         case 28: {
            TaskScheduler scheduler = (TaskScheduler)this.target;
            MediaTask mediaTask = (MediaTask)this.argument;
            // Wraps the media task and runs it on the scheduler's executor.
            PlayerTask playerTask = new PlayerTask(mediaTask, 16);
            scheduler.executor.execute(playerTask);
            return;
         }
         default: {
            AdFlag visibilityFlag = AdFlags.VISIBILITY_TRACKING;
            // Nothing happens unless the flag is on, the runtime is enabled and the tracker is not
            // disposed; then the view is always reported as NOT_VISIBLE.
            if ((Boolean)zzba.zzc().a(visibilityFlag)) {
               if (!AdRuntime.INSTANCE.enabled) {
                  return;
               }

               View view = (View)this.argument;
               VisibilityTracker tracker = (VisibilityTracker)this.target;
               VisibilityState state = VisibilityState.NOT_VISIBLE;
               if (tracker.disposed) {
                  return;
               }

               tracker.observer.onVisibilityChanged(view, state);
            }

            return;
         }
      }
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 0:
            // Only the callback is listed: a new holder is linked after the helper's last holder
            // and becomes the new tail, then given the callback as its value.
            ToStringHelper helper = new ToStringHelper(MultiTaskRunnable.class.getSimpleName());
            ResultCallback callback = (ResultCallback)this.argument;
            ValueHolder holder = new ValueHolder(19, false);
            ((ValueHolder)helper.lastHolder).next = holder;
            helper.lastHolder = holder;
            holder.value = callback;
            return helper.toString();
         default:
            return super.toString();
      }
   }
}
