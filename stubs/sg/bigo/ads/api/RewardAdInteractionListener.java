// Stand-in for the Bigo Ads SDK: events of a rewarded video, with the reward.
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
