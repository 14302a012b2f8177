/*
 * Runs one of three jobs, chosen by the constructor used: polling the YSO network's initialization
 * state, stepping a sheet-settling animation, or printing a mediation integration report to
 * logcat. Each constructor stores the job kind in type and its argument in parameter, and run
 * switches on type and casts parameter back. The init poll reposts itself on the main handler
 * every 500 ms until the network leaves the Initializing state. The report job uses logIntegration
 * to map each status level to a log priority.
 */
package com.velvovik.adapters.ysonetwork;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.velvovik.internal.consent.SheetBehavior;
import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.integration.AdapterIntegration;
import com.velvovik.internal.integration.IntegrationReport;
import com.velvovik.internal.integration.IntegrationStatus;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.InitContext;
import com.velvovik.sdk.base.CASExecutors;
import com.ysocorp.ysonetwork.YsoNetwork;
import com.ysocorp.ysonetwork.enums.YNEnumInitializationStatus;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.AdError2;
import unnamed.BufferDecoder;
import unnamed.SettleHelper;

public final class IntegrationChecker implements Runnable {

	/**
	 * Set once per constructor to LOADER, VIEW or INTEGRATION; run handles INTEGRATION as its
	 * default branch.
	 */
	public final int type;
	/**
	 * Holds the argument for the chosen job, so it must match the type that run casts it to for
	 * that job.
	 */
	public final Object parameter;

	public IntegrationChecker(InitContext adapter) {
		type = LOADER;
		parameter = Objects.requireNonNull(adapter);
	}

	/**
	 * The VIEW job reads the sheet behavior from decoder.outputBuffers and the Runnable to repost
	 * from decoder.inputBuffer.
	 */
	public IntegrationChecker(BufferDecoder decoder) {
		type = VIEW;
		parameter = decoder;
	}

	public IntegrationChecker(Activity activity) {
		type = INTEGRATION;
		parameter = Objects.requireNonNull(activity);
	}

	/**
	 * Logs the status message under the tag CASIntegrationHelper, prefixed "> [ provider section
	 * ]: ", and then possibly its details. Examples: level 7 with details logs both lines at WARN;
	 * level 5 logs the message at WARN but never the details; level 3 logs only the message at
	 * INFO; level 0 logs nothing.
	 */
	public static void logIntegration(IntegrationStatus result, String provider, String section) {
		// Level 0 means nothing to report
		int logLevel;
		switch (result.level) {
			case 5:
			case 7:
				logLevel = Log.WARN;
				break;

			case 6:
			case 8:
				logLevel = Log.ERROR;
				break;

			case 0:
				return;

			default:
				logLevel = Log.INFO;
				break;
		}

		String reason = "> [ " + provider + " " + section + " ]: ";
		Log.println(logLevel, "CASIntegrationHelper", reason.concat(result.message));
		// Details are printed only for levels 6, 7 and 8; every other level returns after the
		// message even when details exist.
		if (result.details.length() > 0) {
			if (result.level == 7) {
				logLevel = Log.WARN;
			} else if (result.level == 6 || result.level == 8) {
				logLevel = Log.ERROR;
			} else {
				return;
			}
			Log.println(logLevel, "CASIntegrationHelper", reason.concat(result.details));
		}
	}

	private static final int LOADER = 0;
	private static final int VIEW = 1;
	private static final int INTEGRATION = 2;

	@Override
	public final void run() {
		switch (type) {
			case LOADER:
				// Each run reads the status once, so the success or NOT_INITIALIZED reply is sent
				// only after the status stops being Initializing.
				YNEnumInitializationStatus status = YsoNetwork.initializationStatus();
				if (status == YNEnumInitializationStatus.Initializing) {
					// Check again later while the network is still initializing
					CASExecutors.mainHandler.postJob(500, this);
				} else if (status == YNEnumInitializationStatus.Initialized) {
					((AdapterWrapper) parameter).onInitSuccess();
				} else {
					((AdapterWrapper) parameter).reportError(AdError2.NOT_INITIALIZED);
				}
				break;

			case VIEW:
				BufferDecoder decoder = (BufferDecoder) parameter;
				// Clearing released first means the repost below can happen at most once per run,
				// and released then records that one was made.
				decoder.released = false;
				SheetBehavior adapter = (SheetBehavior) decoder.outputBuffers;
				SettleHelper uiContainer = adapter.settleHelper;
				// While the settle helper still reports motion and the weakly held view is alive,
				// the Runnable from decoder.inputBuffer is posted for the next animation frame. If
				// the view has been collected, nothing is posted. When settling has ended and the
				// behavior is in state 2, it moves to the state saved in the decoder.
				if (uiContainer != null && uiContainer.continueSettling()) {
					int currentState = decoder.state;
					Reference<?> view = adapter.viewRef;
					if (view != null && view.get() != null) {
						decoder.state = currentState;
						if (!decoder.released) {
							((View) adapter.viewRef.get()).postOnAnimation(
									(IntegrationChecker) decoder.inputBuffer);
							decoder.released = true;
						}
					}
				} else if (adapter.state == 2) {
					adapter.setState(decoder.state);
				}
				break;


			default:
				// INTEGRATION
				Activity activity = (Activity) parameter;
				Log.i("CASIntegrationHelper", "--- Verifying Integration ---");
				Log.i("CASIntegrationHelper", "Core version: 4.8.3-beta1");
				Logger2 logger = Logger2.instance;
				// Initializes the shared logger with the activity before its device info is read
				// for the test device id.
				logger.initialize(activity);

				if (Logger2.deviceInfo.testDeviceId != null) {
					Log.i("CASIntegrationHelper",
							"To get test ads on this device, set \n" +
									"CAS.settings.testDeviceIDs = setOf(\"" + Logger2.deviceInfo.testDeviceId + "\")");
				}
				// Built from the application context; its summary is logged first, then each
				// adapter's adapter, SDK and configuration statuses in list order.
				IntegrationReport integration = new IntegrationReport(
						Objects.requireNonNull(activity.getApplicationContext()), "Invalid");
				Log.i("CASIntegrationHelper", "--- Mediation integration ---");
				logIntegration((IntegrationStatus) integration.summary, " ", "Mediation adapters ");

				for (Object item : (ArrayList<?>) integration.adapters) {
					AdapterIntegration wrapper = (AdapterIntegration) item;
					String provider = wrapper.name;
					logIntegration(wrapper.adapterStatus, provider, "Adapter");
					logIntegration(wrapper.sdkStatus, provider, "SDK");
					logIntegration(wrapper.configStatus, provider, "Configuration");
				}
		}
	}
}
