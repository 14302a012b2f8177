/*
 * Failed initialization result that carries the error as a string.
 */
package com.solrivia.mobile

public data class InitFailure(val error: String) : InitResult()
