package com.ilyon.crosspromotion;

import android.util.Log;

/**
 * Stand-in for the maker's cross-promotion library: it only logs that a video opened.
 */
public class CrossPromotion {

    public static void nativeOpened() {
        Log.i("CrossPromotion", "nativeOpened");
    }
}
