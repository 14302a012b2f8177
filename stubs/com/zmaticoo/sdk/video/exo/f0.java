// Stand-in for a Maticoo SDK internal player event, only passed along.
package com.zmaticoo.sdk.video.exo;

public class f0 {
}
