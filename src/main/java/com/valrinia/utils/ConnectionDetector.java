package com.valrinia.utils;

import android.content.Context;

/**
 * Made by each screen for network checks; no screen asks it anything yet.
 */
public class ConnectionDetector {

    /**
     * The context is ignored and nothing is kept.
     */
    public ConnectionDetector(Context context) {
    }
}
