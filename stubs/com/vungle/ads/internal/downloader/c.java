// Stand-in for an internal class of the vungle SDK: only the members the project's code calls, doing nothing.
package com.vungle.ads.internal.downloader;

public class c {
}
