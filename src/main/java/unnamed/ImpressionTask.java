/*
 * A Runnable that performs one of two impression-related actions, selected by the mode value
 * passed to the constructor. Mode 0 forwards a string and an amount to UserProfileManager.f. Any
 * other mode treats the manager as a controller and adInfo as impression details. It saves
 * counters to SharedPreferences, logs a summary line, and may report the impression through the
 * Tenjin SDK by reflection. Depending on bits of the controller's flags, it may also add to a
 * stored revenue total and send Bundle events. It finishes by handing the impression and amount to
 * another service. Each optional step is gated by a null check or a flag, so a missing piece skips
 * that step rather than aborting the run.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.tenjin.android.TenjinSDK;
import com.tenjin.android.userprofile.UserProfileManager;

import java.lang.reflect.Method;
import java.util.Locale;

import org.json.JSONObject;

public final class ImpressionTask implements Runnable {
    public final double price;
    public final Object adInfo;
    public final Object manager;
    public final int mode;

    /**
     * The argument types must match the mode, since run casts manager and adInfo differently for
     * mode 0 and for every other value.
     */
    public ImpressionTask(Object manager, Object adInfo, double price, int i) {
        this.mode = i;
        this.manager = manager;
        this.adInfo = adInfo;
        this.price = price;
    }

    @Override
    public final void run() {
        int process = this.mode;
        double amount = this.price;
        Object infoObj = this.adInfo;
        Object managerObj = this.manager;

        com.velvovik.internal.content.d casInfo;
        com.velvovik.internal.services.a trackingService;

        switch (process) {
            case 0:
                UserProfileManager.f((UserProfileManager) managerObj, (String) infoObj, amount);
                return;

            default:
                com.velvovik.internal.main.c controller = (com.velvovik.internal.main.c) managerObj;
                casInfo = (com.velvovik.internal.content.d) infoObj;

                com.velvovik.internal.services.l logger = com.velvovik.internal.services.l.c;
                Application app = (Application) com.velvovik.internal.services.l.f_3.d_3;
                // Preferences are written only when an Application instance has been stored, and
                // apply() saves them asynchronously.
                if (app != null) {
                    try {
                        SharedPreferences prefs = app.getSharedPreferences("com.cleversolutions.ads.file", 0);

                        SharedPreferences.Editor editor = prefs.edit();

                        editor.putInt("prefs_impression_depth", com.velvovik.internal.services.l.u_2);
                        editor.putLong("prefs_impression_revenue", com.velvovik.internal.services.l.v_3);
                        editor.apply();
                    } catch (AssertionError error) {
                        throw error;
                    } catch (Throwable error) {
                        com.velvovik.adapters.a.s("Edit CAS Prefs failed ", error, logger, 6);
                    }
                }

                com.velvovik.internal.services.o ims = controller.b_3;
                StringBuilder forLogger = new StringBuilder(com.velvovik.adapters.a.d(casInfo.getFormat()));
                forLogger.append(" Ad Impression ").append(casInfo.j());
                // The value part appears only when casInfo.I() is positive and is shown divided by
                // 1000. Precision 1, 2 and 3 map to "=", ">" and "~", and anything else maps to
                // "?". For example, precision 2 with I() = 1500 logs " | Value > $" followed by
                // 1.5 formatted.
                if (casInfo.I() > 0) {
                    forLogger.append(" | Value ");
                    int precision = casInfo.getRevenuePrecision();
                    forLogger.append((precision != 1 ? (precision != 2 ? (precision != 3 ? "?" : "~") : ">") : "=")).append(" ").append("$".concat(com.moloco.sdk.internal.publisher.i0.B(casInfo.I() / (double) 1000)));
                }
                String str = casInfo.getCreativeId();
                if (str != null && !str.isEmpty()) {
                    forLogger.append(" | CreativeId: ").append(str);
                }
                forLogger.append(" | UnitId: ").append(casInfo.k());
                String str2 = com.velvovik.internal.services.l.k.f;
                if (str2 != null) {
                    forLogger.append(" | Country: ").append(str2);
                }
                forLogger.append(" | CAS: 4.8.3-beta1 | API: ")
                        .append(Build.VERSION.SDK_INT)
                        .append(" | Device: ")
                        .append(Build.MANUFACTURER)
                        .append(" ")
                        .append(Build.MODEL);
                com.velvovik.internal.services.l.D(4, casInfo, forLogger.toString());

                // Bit 4096 of ims.c enables the reflective Tenjin report.
                if ((ims.c & 4096) == 4096) {
                    com.velvovik.internal.services.x helper = com.velvovik.internal.services.l.l;
                    if (helper != null) {
                        Object inst = helper.d;
                        if (inst == null) {
                            // Touching a Tenjin field tells whether the SDK is present at runtime
                            Class<TenjinSDK> cl;
                            try {
                                // Reading the static field forces the class to load, so an absent
                                // SDK throws here and leaves cl null.
                                String deeplinkUrl = TenjinSDK.DEEPLINK_URL;
                                cl = TenjinSDK.class;
                            } catch (Throwable error) {
                                cl = null;
                            }
                            if (cl == null) {
                                com.velvovik.internal.services.l.D(3, helper, "SDK Not included");
                                // The static helper is cleared, but helper.f is still called below
                                // with the null class, and its result decides whether anything is
                                // sent.
                                com.velvovik.internal.services.l.l = null;
                            }
                            inst = helper.f(cl);
                        }
                        Method method = helper.f;
                        if (inst != null && method != null) {
                            int precision = casInfo.getRevenuePrecision();
                            // Precision 0 is reported as "undisclosed" and 1 as "bid". Every other
                            // value, including the 2 and 3 used in the log line, becomes "floor".
                            String eventPrecision = precision != 0 ? (precision != 1 ? "floor" : "bid") : "undisclosed";

                            try {
                                Object creativeId = casInfo.getCreativeId();
                                JSONObject revenue = new JSONObject()
                                        .put("ad_unit_id", casInfo.k())
                                        .put("creative_id", creativeId == null ? JSONObject.NULL : creativeId)
                                        .put("network_name", casInfo.j())
                                        .put("revenue", casInfo.I())
                                        .put("revenue_precision", eventPrecision)
                                        .put("format", com.velvovik.adapters.a.d(casInfo.getFormat()).toLowerCase(Locale.ROOT))
                                        .put("ad_revenue_currency", "USD");
                                String placement = casInfo.getPlacement();
                                if (placement != null) {
                                    revenue.put("placement", placement);
                                }
                                // The JSON object is passed to the cached Method on the object
                                // obtained above. Any exception from the call is caught and logged
                                // at level 6 rather than propagated.
                                method.invoke(inst, revenue);

                                if (com.velvovik.internal.services.l.g()) {
                                    com.velvovik.internal.services.l.D(2, helper, "Event Impression: " + revenue);
                                } else {
                                    com.velvovik.internal.services.l.D(2, helper, "Event Impression");
                                }
                            } catch (AssertionError error) {
                                throw error;
                            } catch (Throwable error) {
                                com.velvovik.internal.services.l.D(6, helper, "Impression event failed " + Log.getStackTraceString(error));
                            }
                        }
                    }
                }

                int controllerFlags = ims.c;
                // Revenue is accumulated when bit 1024 or bit 64 is set, and only for a positive
                // I(). The value is multiplied by 1000 before conversion, so I() = 2.5 adds
                // Errors.toLong(2500.0) to ims.e.
                if (((controllerFlags & 1024) == 1024 || (controllerFlags & 64) == 64) && casInfo.I() > 0) {
                    ims.e += Errors.toLong(casInfo.I() * (double) 1000);

                    com.velvovik.internal.services.l loggerImpl2 = com.velvovik.internal.services.l.c;
                    Application app2 = (Application) com.velvovik.internal.services.l.f_3.d_3;
                    if (app2 != null) {
                        try {
                            SharedPreferences prefs = app2.getSharedPreferences("com.cleversolutions.ads.file", 0);
                            SharedPreferences.Editor editor = prefs.edit();
                            // The running total in ims.e, not the single increment, is persisted.
                            editor.putLong("impression_revenue_bundle", ims.e);
                            editor.apply();
                        } catch (AssertionError error) {
                            throw error;
                        } catch (Throwable error) {
                            com.velvovik.adapters.a.s("Edit CAS Prefs failed ", error, loggerImpl2, 6);
                        }
                    }
                    com.velvovik.internal.services.l.D(2, ims, "Impression added to bundle");
                }

                // Each event name is sent only when its own bit is set and its partner bit, which
                // triggers the accumulation above, is clear. For example, 256 without 1024 sends
                // "ad_impression".
                boolean hasInterAdjust = (controllerFlags & 256) == 256 && (controllerFlags & 1024) != 1024;
                boolean hasRewardAdjust = (controllerFlags & 128) == 128 && (controllerFlags & 64) != 64;

                if (hasRewardAdjust || hasInterAdjust) {
                    trackingService = com.velvovik.internal.services.l.m;
                    if (trackingService != null) {
                        String platform = ims.g;
                        if (platform == null) {
                            platform = "CAS";
                        }
                        android.os.Bundle payload = new android.os.Bundle();
                        payload.putString("ad_platform", platform);
                        payload.putString("ad_source", casInfo.j());
                        payload.putString("ad_format", com.velvovik.adapters.a.d(casInfo.getFormat()));
                        payload.putString("ad_unit_name", casInfo.k());
                        payload.putString("currency", "USD");
                        // The Bundle value uses the same divide-by-1000 scaling as the log line.
                        payload.putDouble("value", casInfo.I() / (double) 1000);

                        String pl = casInfo.getPlacement();
                        // Placements of 100 characters or more are left out of the event.
                        if (pl != null && pl.length() < 100) {
                            payload.putString("ad_placement", pl);
                        }

                        if (hasInterAdjust) {
                            trackingService.e(payload, "ad_impression");
                        }
                        if (hasRewardAdjust) {
                            trackingService.e(payload, "CAS_Impression");
                        }
                    }
                }

                // This step runs last in every non-zero mode, regardless of whether any of the
                // reporting steps above ran.
                com.velvovik.internal.services.y impressionService = controller.d_3.b(3);
                if (impressionService != null) {
                    impressionService.c(casInfo, amount);
                    impressionService.run();
                }
                return;
        }
    }
}
