// Stand-in for an IronSource SDK internal, only passed along.
package com.ironsource;

public class g5 {
}
