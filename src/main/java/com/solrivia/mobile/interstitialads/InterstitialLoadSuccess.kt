/*
 * The success case of InterstitialLoadResult, which carries the ResponseData returned by the load.
 */
package com.solrivia.mobile.interstitialads

import com.solrivia.mobile.ResponseData

data class InterstitialLoadSuccess(val responseData: ResponseData) : InterstitialLoadResult()
