// Stand-in for a class of the InMobi SDK: only the members DispatchingFunction calls, doing nothing.
package com.inmobi.media;

public class Jg {
}
