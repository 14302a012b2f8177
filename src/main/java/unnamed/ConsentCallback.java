package unnamed;

/**
 * The game's receiver of the consent flow's result: status is set, then the callback runs on the
 * plugin's callback thread. Status: 3 obtained, 4 not required, 5 unavailable, 10 failed,
 * 11 no internet, 12 no UI context, 13 another dialog shown.
 */
public abstract class ConsentCallback implements Runnable {
    public volatile int status;
}
