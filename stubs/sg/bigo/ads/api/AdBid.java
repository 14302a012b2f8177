// Stand-in for the Bigo Ads SDK: the bid of a loaded ad; it keeps the notice it was given.
package sg.bigo.ads.api;

import android.util.Log;

public class AdBid {
    private final double price;
    public String notice;

    AdBid(double price) {
        this.price = price;
    }

    public Double getPrice() {
        return price;
    }

    public void notifyWin(double secondPrice, String secondBidder) {
        notice = "win " + secondPrice + " " + secondBidder;
        Log.i("Bigo", notice);
    }

    public void notifyLoss(double firstPrice, String firstBidder, int reason) {
        notice = "loss " + reason + " " + firstPrice + " " + firstBidder;
        Log.i("Bigo", notice);
    }
}
