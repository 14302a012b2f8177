/*
 * Client-side Binder proxy for a remote measurement service. Every method takes a request parcel
 * from obtainRequest, writes its arguments in a fixed order and sends it with a numeric
 * transaction code through the base class. Calls with no result use transactVoid and read nothing
 * back. Query calls use transactForResult, read the reply with the matching CREATOR and then
 * recycle the reply. The remote side reads fields in the same order, so the write order and codes
 * here must stay in step with it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BaseServiceProxy implements MeasurementService {
   public MeasurementServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
   }

   @Override
   public final void beginSession(AppMetadata app) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, app);
      // Several calls send only the app metadata (codes 20, 27, 6, 26, 25, 18 and 4), so the code
      // alone tells the remote side which action is meant.
      this.transactVoid(20, request);
   }

   @Override
   public final void endSession(AppMetadata app) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, app);
      this.transactVoid(27, request);
   }

   @Override
   public final String getAppInstanceId(AppMetadata app) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, app);
      // transactForResult hands back a reply parcel, and this method recycles it after reading.
      Parcel reply = this.transactForResult(11, request);
      // The string is read before recycle, because a parcel must not be touched once it is
      // returned to the pool.
      String instanceId = reply.readString();
      reply.recycle();
      return instanceId;
   }

   @Override
   public final List getConditionalProperties(String appId, String origin, String name) {
      Parcel request = this.obtainRequest();
      request.writeString((String)null);
      request.writeString(origin);
      request.writeString(name);
      Parcel reply = this.transactForResult(17, request);
      // createTypedArrayList builds each element with ConditionalProperty.CREATOR and yields null
      // when the remote side wrote a null list.
      ArrayList properties = reply.createTypedArrayList(ConditionalProperty.CREATOR);
      reply.recycle();
      return properties;
   }

   @Override
   public final List getConditionalPropertiesByOrigin(String origin, String name, AppMetadata app) {
      Parcel request = this.obtainRequest();
      request.writeString(origin);
      request.writeString(name);
      ParcelHelper.writeParcelable(request, app);
      // The strings come first and the app metadata last, so the remote side reads origin, name
      // and app in that order.
      Parcel reply = this.transactForResult(16, request);
      ArrayList properties = reply.createTypedArrayList(ConditionalProperty.CREATOR);
      reply.recycle();
      return properties;
   }

   @Override
   public final byte[] getEventPayload(String appId, EventParcel event) {
      Parcel request = this.obtainRequest();
      // The event goes on the wire before appId, the reverse of the parameter order.
      ParcelHelper.writeParcelable(request, event);
      request.writeString(appId);
      Parcel reply = this.transactForResult(9, request);
      // createByteArray returns null when the remote side wrote a null array.
      byte[] payload = reply.createByteArray();
      reply.recycle();
      return payload;
   }

   @Override
   public final void initialize(AppMetadata app, Bundle bundle, InitCallback callback) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, app);
      ParcelHelper.writeParcelable(request, bundle);
      // The callback goes last, after the two parcelables, and is written with writeInterface
      // rather than as a parcelable.
      ParcelHelper.writeInterface(request, callback);
      this.transactVoid(31, request);
   }

   @Override
   public final void logEvent(EventParcel event, AppMetadata app) {
      Parcel request = this.obtainRequest();
      // The event comes before the app metadata here; setUserProperty, setConditionalProperty and
      // setConsentParams likewise put their payload before the app.
      ParcelHelper.writeParcelable(request, event);
      ParcelHelper.writeParcelable(request, app);
      this.transactVoid(1, request);
   }

   @Override
   public final void pauseSession(AppMetadata app) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, app);
      this.transactVoid(6, request);
   }

   @Override
   public final void performAction(AppMetadata app, ActionRequest action, ActionCallback callback) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, app);
      ParcelHelper.writeParcelable(request, action);
      // The action parcelable sits between the app metadata and the callback, the same layout as
      // initialize but with code 29 instead of 31.
      ParcelHelper.writeInterface(request, callback);
      this.transactVoid(29, request);
   }

   @Override
   public final void registerListener(AppMetadata app, TriggerParams params) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, app);
      // The listener parameters follow the app metadata and are sent under code 30.
      ParcelHelper.writeParcelable(request, params);
      this.transactVoid(30, request);
   }

   @Override
   public final void resetSession(AppMetadata app) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, app);
      this.transactVoid(26, request);
   }

   @Override
   public final void sendTimestampedEvent(long timestamp, String name, String origin, String appId) {
      Parcel request = this.obtainRequest();
      // Written as one long followed by three strings in parameter order, with no app metadata.
      request.writeLong(timestamp);
      request.writeString(name);
      request.writeString(origin);
      request.writeString(appId);
      this.transactVoid(10, request);
   }

   @Override
   public final void setConditionalProperty(ConditionalProperty property, AppMetadata app) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, property);
      ParcelHelper.writeParcelable(request, app);
      this.transactVoid(12, request);
   }

   @Override
   public final void setConsentParams(Bundle bundle, AppMetadata app) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, bundle);
      ParcelHelper.writeParcelable(request, app);
      this.transactVoid(19, request);
   }

   @Override
   public final void setUserProperty(UserProperty property, AppMetadata app) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, property);
      ParcelHelper.writeParcelable(request, app);
      this.transactVoid(2, request);
   }

   @Override
   public final List getUserProperties(String origin, String name, boolean includeAll, AppMetadata app) {
      Parcel request = this.obtainRequest();
      request.writeString(origin);
      request.writeString(name);
      ClassLoader classLoader = ParcelHelper.classLoader;
      // The boolean is sent as an int, 1 for true and 0 for false, between the two strings and the
      // app metadata.
      request.writeInt(includeAll ? 1 : 0);
      ParcelHelper.writeParcelable(request, app);
      Parcel reply = this.transactForResult(14, request);
      ArrayList properties = reply.createTypedArrayList(UserProperty.CREATOR);
      reply.recycle();
      return properties;
   }

   @Override
   public final AppInstanceInfo fetchAppInstanceInfo(AppMetadata app) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, app);
      Parcel reply = this.transactForResult(21, request);
      // Unlike the list queries, this reply carries a single parcelable, read through ParcelHelper
      // with AppInstanceInfo.CREATOR.
      AppInstanceInfo info = (AppInstanceInfo)ParcelHelper.readParcelable(reply, AppInstanceInfo.CREATOR);
      reply.recycle();
      return info;
   }

   @Override
   public final void notifyActivityPaused(AppMetadata app) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, app);
      this.transactVoid(25, request);
   }

   @Override
   public final void notifyActivityResumed(AppMetadata app) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, app);
      this.transactVoid(18, request);
   }

   @Override
   public final void resetData(AppMetadata app) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, app);
      this.transactVoid(4, request);
   }

   @Override
   public final List getUserPropertiesByName(String appId, String origin, String name, boolean includeAll) {
      Parcel request = this.obtainRequest();
      request.writeString((String)null);
      request.writeString(origin);
      request.writeString(name);
      ClassLoader classLoader = ParcelHelper.classLoader;
      // The flag uses the same int encoding as in getUserProperties, but no app metadata follows
      // it.
      request.writeInt(includeAll ? 1 : 0);
      Parcel reply = this.transactForResult(15, request);
      ArrayList properties = reply.createTypedArrayList(UserProperty.CREATOR);
      reply.recycle();
      return properties;
   }
}
