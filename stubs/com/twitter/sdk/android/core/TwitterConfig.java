// Twitter Kit stand-in (stubs/): not served; what TwitterShare calls.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    private final TwitterAuthConfig authConfig;

    private TwitterConfig(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }

    public TwitterAuthConfig getAuthConfig() {
        return authConfig;
    }

    public static class Builder {
        private TwitterAuthConfig authConfig;

        /**
         * Ignores the context, unlike Twitter Kit, which rejects a null context and keeps it.
         */
        public Builder(Context context) {
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(authConfig);
        }
    }
}
