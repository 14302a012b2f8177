package com.solrivia.mobile.ads

import kotlinx.coroutines.Job

/** Waits for the session's flush job to complete. */
internal suspend fun awaitFlushJob(flushJob: Job) {
    // Cancelling the caller aborts this wait but leaves flushJob itself running.
    flushJob.join()
}
