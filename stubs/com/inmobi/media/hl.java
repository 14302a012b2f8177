// Stand-in for an InMobi SDK internal image cache, only passed along.
package com.inmobi.media;

public class hl {
}
