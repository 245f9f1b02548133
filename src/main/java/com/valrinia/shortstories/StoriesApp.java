/*
 * Configures the NightOwl night-mode library once per process, default mode 0, before any activity
 * starts.
 */
package com.valrinia.shortstories;

import android.app.Application;

import com.asha.nightowllib.NightOwl;

public class StoriesApp extends Application{

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize Night Mode
        NightOwl.builder().defaultMode(0).create();

    }
}
