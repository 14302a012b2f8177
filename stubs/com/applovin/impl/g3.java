// Stand-in for an AppLovin SDK internal (a mediated ad's state), only passed along.
package com.applovin.impl;

public class g3 {
}
