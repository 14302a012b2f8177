// Stand-in for an IronSource SDK internal lambda class (plain, called members only): the JSON
// configuration that the Moloco ORTB code builds with it; an ORTB response carries more fields
// than its models hold, so unknown keys are skipped.
package com.ironsource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

public final class ei implements Function1<JsonBuilder, Unit> {
    public final int id;

    public ei(int id) {
        this.id = id;
    }

    @Override
    public Unit invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
