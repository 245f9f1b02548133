/*
 * TextView that loads fonts/Quivira.otf from the app assets and applies it in each of its three
 * constructors. In the layout editor preview isInEditMode returns true, so the font load is
 * skipped and the default typeface is kept.
 */
package com.valrinia.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

	
	private Context context;
	
	public CustomTextView(Context context) {
		super(context);
		this.context = context;
		if (isInEditMode()) {
			return;
		}
		// createFromAsset runs on every construction, so each instance loads the font file again.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Quivira.otf");
		setTypeface(tf);
	}
	
	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		if (isInEditMode()) {
			return;
		}
		Typeface tf = Typeface.createFromAsset(this.context.getAssets(), "fonts/Quivira.otf");
		setTypeface(tf);
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		if (isInEditMode()) {
			return;
		}
		Typeface tf = Typeface.createFromAsset(this.context.getAssets(), "fonts/Quivira.otf");
		setTypeface(tf);
	}

}
