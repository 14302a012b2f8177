// Stand-in for the Bigo Ads SDK: gets a loaded ad or the load error.
package sg.bigo.ads.api;

public interface AdLoadListener<T extends Ad> {
    void onAdLoaded(T ad);

    void onError(AdError error);
}
