/*
 * Stand-in for the NightOwl night-mode library, which no registry serves: it hands day and night
 * on to AppCompat's own night mode (AppCompatDelegate), which re-themes the open screens.
 */
package com.asha.nightowllib;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;

public class NightOwl {

    public static Builder builder() {
        return new Builder();
    }

    /** Switches the app between day and night. */
    public static void owlNewDress(Activity activity) {
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
                        ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
    }

    public static class Builder {
        private int mode;

        /** 0 starts the app in day mode, any other value in night mode. */
        public Builder defaultMode(int mode) {
            this.mode = mode;
            return this;
        }

        public void create() {
            AppCompatDelegate.setDefaultNightMode(
                    mode == 0 ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        }
    }
}
