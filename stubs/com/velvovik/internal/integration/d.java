// Stand-in for the integration check's adapter report (own code of the integration check, not yet in the build), only passed along.
package com.velvovik.internal.integration;

public class d {
}
