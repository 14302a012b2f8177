// Stand-in for a media player library's player (its skip-silence flag and listeners).
package unnamed;

public class PlayerCore {
    public boolean skipSilenceEnabled;
    public final PlayerListeners listeners = new PlayerListeners();
}
