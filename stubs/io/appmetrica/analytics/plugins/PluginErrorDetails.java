// Stand-in for an internal class of the appmetrica SDK: only the members the project's code calls, doing nothing.
package io.appmetrica.analytics.plugins;

public class PluginErrorDetails {
}
