// Stand-in for an internal class of the inmobi SDK: only the members the project's code calls, doing nothing.
package com.inmobi.sdk;

public class SdkInitializationListener {
}
