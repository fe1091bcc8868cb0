package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's video options; the stand-in ads have no video, so nothing reads them.
 */
public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
