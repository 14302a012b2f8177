// Stand-in for the integration check's report collector (not yet in the build); it keeps the reports.
package com.velvovik.internal.integration;

import java.util.ArrayList;

public class e {
    public final ArrayList<d> reports = new ArrayList<>();

    public void a(d report) {
        reports.add(report);
    }
}
