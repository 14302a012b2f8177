/*
 * Runnable that AdapterWrapper schedules to drive its initialization, with the work chosen by
 * mode. Mode 0 repeats restartInit's thread choice and runs startAdapterInit here or hands it to
 * the other thread. Mode 1 restores a wrapper after a failed init. Every other mode simply calls
 * startAdapterInit.
 */
package com.velvovik.internal.content;

import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.Logger2;
import com.velvovik.sdk.base.CASExecutors;

import unnamed.AdError2;

public final class InitTask implements Runnable {
    public final AdapterWrapper owner;
    public final int mode;

    public InitTask(AdapterWrapper adapter, int mode) {
        this.mode = mode;
        this.owner = adapter;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AdapterWrapper adapter = owner;
                boolean isMainThread = CASExecutors.isMainThread();
                int type = adapter.adapterType;
                // Uses the same in_ui_init default as restartInit: 1 for types 4, 10 and 15, 0
                // otherwise.
                boolean isInitOnUI = adapter.getParameterInt(
                        type == 4 || type == 10 || type == 15 ? 1 : 0, "in_ui_init") == 1;
                if (isMainThread) {
                    if (isInitOnUI) {
                        adapter.startAdapterInit();
                        return;
                    }

                    InitTask initTask = new InitTask(adapter, 2);
                    CASExecutors.backgroundHandler.post(initTask);
                } else if (isInitOnUI) {
                    CASExecutors.runOnMain(new InitTask(adapter, 2));
                } else {
                    adapter.startAdapterInit();
                }
                return;

            case 1:
                AdError2 initError = owner.initError;
                // Acts only if an error is still stored. A success or a restart since this task
                // was scheduled will have cleared it.
                if (initError != null) {
                    owner.initError = null;
                    // With state 1 and no error, requestAd queues requests again instead of
                    // failing them.
                    owner.initState = 1;
                    Logger2.log(3, owner, "Initialization Restored");

                    // Only a main adapter restored after code 9 re-initializes here, waiting for
                    // Logger2.startup if it is not ready. Other wrappers only get their error
                    // cleared.
                    if (owner.getAdapter() instanceof MainAdAdapter && initError.code == 9) {
                        if (Logger2.startup.isReady()) {
                            owner.startAdapterInit();
                        } else {
                            Logger2.startup.whenReady(new InitTask(owner, 3));
                        }
                    }
                }
                return;

            case 2:
                owner.startAdapterInit();
                return;

            default:
                owner.startAdapterInit();
                return;
        }
    }
}
