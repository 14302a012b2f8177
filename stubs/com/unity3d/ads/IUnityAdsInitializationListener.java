// Stand-in for an internal class of the unity3d SDK: only the members the project's code calls, doing nothing.
package com.unity3d.ads;

public class IUnityAdsInitializationListener {
}
