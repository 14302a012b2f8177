// Stand-in for a Yandex ads SDK internal view controller; it keeps what it is told.
package yads;

public class cm {
    public String lastEvent;
    public boolean visible;
    public h62 lastAd;

    public void b(String event) {
        lastEvent = event;
    }

    public void a(boolean visible) {
        this.visible = visible;
    }

    public void b(h62 ad, ei0 info) {
        lastAd = ad;
    }
}
