// Stand-in for an InMobi SDK internal, only passed along.
package com.inmobi.media;

public class gr {
}
