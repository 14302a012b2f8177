// Stand-in for an AppLovin SDK internal, only passed along.
package com.applovin.impl;

public class c3 {
}
