// Stand-in for an InMobi SDK internal result, only passed along.
package com.inmobi.media;

public class Ai {
}
