// Stand-in for Play services' IMeasurementService binder interface (decompiler name MeasurementService): the calls its proxy makes.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * Binder calls of the measurement service; most take the calling app's metadata, while four
 * identify the app by an app id string instead.
 */
public interface MeasurementService extends IInterface {
    void beginSession(AppMetadata app);
    void endSession(AppMetadata app);
    String getAppInstanceId(AppMetadata app);
    List getConditionalProperties(String appId, String origin, String name);
    List getConditionalPropertiesByOrigin(String origin, String name, AppMetadata app);
    byte[] getEventPayload(String appId, EventParcel event);
    void initialize(AppMetadata app, Bundle bundle, InitCallback callback);
    void logEvent(EventParcel event, AppMetadata app);
    void pauseSession(AppMetadata app);
    void performAction(AppMetadata app, ActionRequest action, ActionCallback callback);
    void registerListener(AppMetadata app, TriggerParams params);
    void resetSession(AppMetadata app);
    void sendTimestampedEvent(long timestamp, String name, String origin, String appId);
    void setConditionalProperty(ConditionalProperty property, AppMetadata app);
    void setConsentParams(Bundle bundle, AppMetadata app);
    void setUserProperty(UserProperty property, AppMetadata app);
    List getUserProperties(String origin, String name, boolean includeAll, AppMetadata app);
    AppInstanceInfo fetchAppInstanceInfo(AppMetadata app);
    void notifyActivityPaused(AppMetadata app);
    void notifyActivityResumed(AppMetadata app);
    void resetData(AppMetadata app);
    List getUserPropertiesByName(String appId, String origin, String name, boolean includeAll);
}
