// Stand-in for a second media player library's component listener of a player.
package unnamed;

public class PlayerCallbackListener {
    public final PlayerEngine player;

    public PlayerCallbackListener(PlayerEngine player) {
        this.player = player;
    }
}
