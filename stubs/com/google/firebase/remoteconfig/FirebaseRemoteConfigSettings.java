// Stand-in for Firebase Remote Config's settings: the minimum fetch interval.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public long minimumFetchInterval;

    public static class Builder {
        public long minimumFetchInterval;

        /**
         * Negative seconds are kept here; Firebase's builder throws IllegalArgumentException.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchInterval = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();
            settings.minimumFetchInterval = minimumFetchInterval;
            return settings;
        }
    }
}
