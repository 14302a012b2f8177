// Stand-in for an IronSource SDK internal target entry; c() gives its id.
package com.ironsource;

public class y5 {
    private final String id;

    public y5(String id) {
        this.id = id;
    }

    public String c() {
        return id;
    }
}
