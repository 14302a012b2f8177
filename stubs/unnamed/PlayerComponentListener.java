// Stand-in for a media player library's component listener of a player.
package unnamed;

public class PlayerComponentListener {
    public final PlayerCore player;

    public PlayerComponentListener(PlayerCore player) {
        this.player = player;
    }
}
