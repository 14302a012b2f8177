// Stand-in for a second media player library's player (its skip-silence flag and listeners).
package unnamed;

public class PlayerEngine {
    public boolean skipSilenceEnabled;
    public final PlayerListeners listeners = new PlayerListeners();
}
