// Stand-in for an InMobi SDK internal request id, only passed along.
package com.inmobi.media;

public class Oj {
}
