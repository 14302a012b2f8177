// Stand-in for an InMobi SDK internal view owner, only passed along.
package com.inmobi.media;

public class Jq {
}
