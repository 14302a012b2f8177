/*
 * Builds the object for one of many bindings, chosen by the id fixed at construction; get reads
 * the provider, casts its value to the type that id expects and wraps or adapts it. Most ids yield
 * a ProviderWrapper that pairs a listener with a background, direct or ui scheduler. Some yield
 * one-element sets, and the rest build a collector, reporter, loader, context-bound component or
 * forwarder. The provider must hold the type expected for the id, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.Collections;
import java.util.Set;

public final class SupplierFactory implements ValueSupplier {
   public final int id;
   public final Provider2 provider;

   public SupplierFactory(Provider2 provider, int id) {
      this.id = id;
      this.provider = provider;
   }

   public SupplierFactory(AdComponent component, Provider2 provider, int id) {
      this.id = id;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      // Each call runs provider.get() again, so this class caches nothing it builds.
      switch (this.id){
         case 0: {
            ConsentListener listener = (ConsentListener)this.provider.get();
            Scheduler scheduler = Schedulers.background;
            // The background scheduler is read from Schedulers and passed through
            // Closer.requireNonNull before it is used.
            Closer.requireNonNull(scheduler);
            FlagKey flag = Flags.SINGLETON_LISTENER;
            Set listeners;
            // The flag decides whether the consent listener is registered at all: true gives a
            // one-element set holding a background wrapper, false gives the shared empty set. The
            // read value is cast to Boolean and unboxed, so it must be a non-null Boolean.
            if ((Boolean)zzba.zzc().a(flag)) {
               listeners = Collections.singleton(new ProviderWrapper(listener, scheduler));
            }
            else {
               listeners = Collections.EMPTY_SET;
            }
            Closer.requireNonNull(listeners);
            return listeners;
         }
         case 1: {
            SignalSource source = (SignalSource)this.provider.get();
            // Cases 1 and 2 read the same SignalSource type but build a collector and a reporter
            // respectively.
            return new SignalCollector(source);
         }
         case 2: {
            SignalSource source = (SignalSource)this.provider.get();
            return new SignalReporter(source);
         }
         case 3: {
            NativeAdSource source = (NativeAdSource)this.provider.get();
            Scheduler scheduler = Schedulers.background;
            Closer.requireNonNull(scheduler);
            // The native ad source is paired with the background scheduler directly in the loader,
            // not through a ProviderWrapper.
            return new NativeAdLoader(source, scheduler);
         }
         case 4: {
            Context context = (Context)this.provider.get();
            // Here the provider yields an Android Context, which is passed into the new component.
            return new ContextBoundComponent(context);
         }
         case 5: {
            AdClickListener listener = (AdClickListener)this.provider.get();
            // Click listeners run on the direct scheduler; case 5 returns the wrapper in a
            // SingleElementSet, while cases 6 and 9 build Collections.singleton sets of the same
            // wrapper shape.
            ProviderWrapper wrapper = new ProviderWrapper(listener, Schedulers.direct);
            // Read only to initialize the set class.
            int capacity = BaseImmutableSet.initialCapacity;
            return new SingleElementSet(wrapper);
         }
         case 6: {
            AdClickListener listener = (AdClickListener)this.provider.get();
            Set listeners = Collections.singleton(new ProviderWrapper(listener, Schedulers.direct));
            Closer.requireNonNull(listeners);
            return listeners;
         }
         case 7: {
            AdImpressionListener listener = (AdImpressionListener)this.provider.get();
            // Cases 7 and 8 are identical: the impression listener wrapped with the ui scheduler.
            return new ProviderWrapper(listener, Schedulers.ui);
         }
         case 8: {
            AdImpressionListener listener = (AdImpressionListener)this.provider.get();
            return new ProviderWrapper(listener, Schedulers.ui);
         }
         case 9: {
            AdClickListener listener = (AdClickListener)this.provider.get();
            Set listeners = Collections.singleton(new ProviderWrapper(listener, Schedulers.direct));
            Closer.requireNonNull(listeners);
            return listeners;
         }
         case 10: {
            AdLoadListener listener = (AdLoadListener)this.provider.get();
            Scheduler scheduler = Schedulers.background;
            Closer.requireNonNull(scheduler);
            // Load listeners use the background scheduler, like the app event cases 12 and 13 and
            // the rewarded case 22.
            return new ProviderWrapper(listener, scheduler);
         }
         case 11: {
            AdMetadataSource source = (AdMetadataSource)this.provider.get();
            // The metadata source is adapted by an AdMetadataForwarder, with no scheduler
            // involved.
            return new AdMetadataForwarder(source);
         }
         case 12: {
            AppEventListener listener = (AppEventListener)this.provider.get();
            Scheduler scheduler = Schedulers.background;
            Closer.requireNonNull(scheduler);
            return new ProviderWrapper(listener, scheduler);
         }
         case 13: {
            AppEventListener listener = (AppEventListener)this.provider.get();
            Scheduler scheduler = Schedulers.background;
            Closer.requireNonNull(scheduler);
            return new ProviderWrapper(listener, scheduler);
         }
         case 14: {
            AdLifecycleListener listener = (AdLifecycleListener)this.provider.get();
            // Cases 14 to 19 all build the same lifecycle-listener wrapper on the direct
            // scheduler.
            return new ProviderWrapper(listener, Schedulers.direct);
         }
         case 15: {
            AdLifecycleListener listener = (AdLifecycleListener)this.provider.get();
            return new ProviderWrapper(listener, Schedulers.direct);
         }
         case 16: {
            AdLifecycleListener listener = (AdLifecycleListener)this.provider.get();
            return new ProviderWrapper(listener, Schedulers.direct);
         }
         case 17: {
            AdLifecycleListener listener = (AdLifecycleListener)this.provider.get();
            return new ProviderWrapper(listener, Schedulers.direct);
         }
         case 18: {
            AdLifecycleListener listener = (AdLifecycleListener)this.provider.get();
            return new ProviderWrapper(listener, Schedulers.direct);
         }
         case 19: {
            AdLifecycleListener listener = (AdLifecycleListener)this.provider.get();
            return new ProviderWrapper(listener, Schedulers.direct);
         }
         case 20: {
            VideoEventListener listener = (VideoEventListener)this.provider.get();
            ProviderWrapper wrapper = new ProviderWrapper(listener, Schedulers.direct);
            int capacity = BaseImmutableSet.initialCapacity;
            // Cases 20 and 21 are identical and follow case 5's pattern for video event listeners.
            return new SingleElementSet(wrapper);
         }
         case 21: {
            VideoEventListener listener = (VideoEventListener)this.provider.get();
            ProviderWrapper wrapper = new ProviderWrapper(listener, Schedulers.direct);
            int capacity = BaseImmutableSet.initialCapacity;
            return new SingleElementSet(wrapper);
         }
         case 22: {
            RewardedListener listener = (RewardedListener)this.provider.get();
            Scheduler scheduler = Schedulers.background;
            Closer.requireNonNull(scheduler);
            return new ProviderWrapper(listener, scheduler);
         }
         case 23: {
            AdStateListener listener = (AdStateListener)this.provider.get();
            Scheduler scheduler = Schedulers.background;
            Closer.requireNonNull(scheduler);
            // Cases 23 to 28 repeat one body for an AdStateListener on the background scheduler,
            // the same body the default uses.
            return new ProviderWrapper(listener, scheduler);
         }
         case 24: {
            AdStateListener listener = (AdStateListener)this.provider.get();
            Scheduler scheduler = Schedulers.background;
            Closer.requireNonNull(scheduler);
            return new ProviderWrapper(listener, scheduler);
         }
         case 25: {
            AdStateListener listener = (AdStateListener)this.provider.get();
            Scheduler scheduler = Schedulers.background;
            Closer.requireNonNull(scheduler);
            return new ProviderWrapper(listener, scheduler);
         }
         case 26: {
            AdStateListener listener = (AdStateListener)this.provider.get();
            Scheduler scheduler = Schedulers.background;
            Closer.requireNonNull(scheduler);
            return new ProviderWrapper(listener, scheduler);
         }
         case 27: {
            AdStateListener listener = (AdStateListener)this.provider.get();
            Scheduler scheduler = Schedulers.background;
            Closer.requireNonNull(scheduler);
            return new ProviderWrapper(listener, scheduler);
         }
         case 28: {
            AdStateListener listener = (AdStateListener)this.provider.get();
            Scheduler scheduler = Schedulers.background;
            Closer.requireNonNull(scheduler);
            return new ProviderWrapper(listener, scheduler);
         }
      }
      // Any id outside 0 to 28 lands here; for example, id 40 reads an AdStateListener and wraps
      // it with the background scheduler.
      AdStateListener listener = (AdStateListener)this.provider.get();
      Scheduler scheduler = Schedulers.background;
      Closer.requireNonNull(scheduler);
      return new ProviderWrapper(listener, scheduler);
   }
}
