// Stand-in for an internal class of the mbridge SDK: only the members the project's code calls, doing nothing.
package com.mbridge.msdk.config.component.load.model;

public class a {
}
