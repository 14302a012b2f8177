/*
 * The failure case of InterstitialLoadResult, which carries the error as plain text.
 */
package com.solrivia.mobile.interstitialads

data class InterstitialLoadFailure(val error: String) : InterstitialLoadResult()
