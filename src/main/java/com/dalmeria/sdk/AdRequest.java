package com.dalmeria.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Parameter object for building ad requests.
 */
public interface AdRequest {
    @NonNull
    String getPlacementId();

    /**
     * May be {@code null}.
     */
    @Nullable
    String getPayload();

    /**
     * Returns {@code true} for server-side bidding requests.
     */
    boolean isServerBidding();

    /**
     * May be {@code null}.
     */
    @Nullable
    String getGpid();

    /**
     * May be {@code null}.
     */
    @Nullable
    MediationInfo getMediationInfo();

    /**
     * May be {@code null}.
     */
    @Nullable
    String getUserContext();

    @Nullable
    List<String> getUserKeywords();


    /**
     * Self-typed builder: setters return U via self(), so subclass builders chain without casts.
     * Placement id and payload are fixed at construction; the other fields stay null until set.
     */
    abstract class Builder<T extends AdRequest, U extends Builder<T, U>> {
        public final String placementId;
        public final String payload;
        public final boolean hasPayload;
        public String gpid;
        public MediationInfo mediationInfo;
        public String userContext;
        public List userKeywords;

        /**
         * @param placementId may be {@code null}.
         */
        public Builder(String placementId) {
            this.placementId = placementId;
            this.payload = null;
            // False here tells a request built without a payload apart from one given an explicit
            // null payload.
            this.hasPayload = false;
        }

        /**
         * @param placementId may be {@code null}.
         * @param payload     may be {@code null}.
         */
        public Builder(String placementId, String payload) {
            this.placementId = placementId;
            this.payload = payload;
            // True even when the payload is null.
            this.hasPayload = true;
        }

        /**
         * Specifies the GPID for the ad request.
         * <p>
         * May be {@code null}.
         * </p>
         */
        public U setGpid(String gpid) {
            this.gpid = gpid;
            // Unchecked cast; if a subclass's self() is not a U, the caller gets a
            // ClassCastException.
            return (U) self();
        }

        /**
         * Specifies the Mediation Metadata for the ad request.
         * <p>
         * May be {@code null}.
         * </p>
         */
        public U setMediationInfo(MediationInfo mediationInfo) {
            this.mediationInfo = mediationInfo;
            return (U) self();
        }

        /**
         * Specifies the user context for the ad request.
         * <p>
         * May be {@code null}.
         * </p>
         */
        public U setUserContext(String userContext) {
            this.userContext = userContext;
            return (U) self();
        }

        /**
         * Sets the user keywords as an unmodifiable copy; {@code null} sets an empty list.
         *
         * @param userKeywords a collection of keywords to be associated with this user.
         */
        public U setUserKeywords(List<String> userKeywords) {
            if (userKeywords != null) {
                // Copied, so later changes to the caller's list do not reach the request.
                List<String> copy = new ArrayList<>(userKeywords.size());
                for (String e : userKeywords) {
                    // A null element throws NullPointerException and leaves the previous keywords
                    // unchanged, since the field is assigned only after the loop.
                    String str = Objects.requireNonNull(e);
                    copy.add(str);
                }
                this.userKeywords = Collections.unmodifiableList(copy);
            } else {
                this.userKeywords = Collections.emptyList();
            }
            return (U) self();
        }

        public abstract Builder self();

    }

}
