// Twitter Kit stand-in (stubs/): not served; what TwitterShare calls.
package com.twitter.sdk.android.core;

public class Twitter {
    private static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }

    public static TwitterConfig getConfig() {
        return config;
    }
}
