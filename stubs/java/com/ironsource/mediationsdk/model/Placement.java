package com.ironsource.mediationsdk.model;

/**
 * Stand-in for the IronSource SDK's placement: the name the video was shown for.
 */
public class Placement {

    private final String mPlacementName;

    public Placement(String placementName) {
        mPlacementName = placementName;
    }

    @Override
    public String toString() {
        return "placement name: " + mPlacementName;
    }
}
