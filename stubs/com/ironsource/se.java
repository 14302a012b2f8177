// Stand-in for an IronSource SDK internal, only passed along.
package com.ironsource;

public class se {
}
