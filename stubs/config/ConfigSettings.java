// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings): the minimum fetch interval.
package config;

public class ConfigSettings {
    public long minimumFetchInterval;

    public static class Builder {
        public long minimumFetchInterval;

        public Builder setMinimumFetchInterval(long seconds) {
            minimumFetchInterval = seconds;
            return this;
        }

        public ConfigSettings build() {
            ConfigSettings settings = new ConfigSettings();
            settings.minimumFetchInterval = minimumFetchInterval;
            return settings;
        }
    }
}
