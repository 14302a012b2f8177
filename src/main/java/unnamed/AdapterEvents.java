package unnamed;

/** Names of the events the Solrivia MAX adapter sends to the SDK's log. */
public final class AdapterEvents {
    // A tracking event of the adapter, named as its other events are ("adapter-load", "adapter-show").
    public static final String tracking = "adapter-tracking";

    private AdapterEvents() {
    }
}
