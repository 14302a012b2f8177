package unnamed;

import java.util.HashMap;

/** What the game's plugin hands the mediation's initialization: ids, extras, consent options and listener. */
public final class UnityInitRequest {
    public final HashMap<String, Object> extras = new HashMap<>();
    public String gameId;
    public String gameSuffix;
    public ConsentFlowOptions consentOptions;
    public boolean testMode;
    public Object listener;
}
