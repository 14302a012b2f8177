// Stand-in for a type of the AppLovin MAX SDK's API that the project's code names; no members are called on it yet.
package com.applovin.mediation;

public interface MaxError {
}
