// Stand-in for an AppLovin SDK internal ad, only passed along.
package com.applovin.impl;

public class w0 {
}
