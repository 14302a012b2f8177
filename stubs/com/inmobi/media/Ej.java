// Stand-in for an InMobi SDK internal class; AdapterUtils only uses its string form.
package com.inmobi.media;

public class Ej {

    public String last;

    public static void d(Ej target, String value) {
        target.last = value;
    }
}
