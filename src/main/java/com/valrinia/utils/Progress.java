package com.valrinia.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Loading dialog shown while a screen prepares its content; the screen shows and dismisses it.
 */
public class Progress extends ProgressDialog {

    public Progress(Context context) {
        super(context);
        setMessage("Loading...");
        // The back key cannot close it; the screen must dismiss it.
        setCancelable(false);
    }
}
