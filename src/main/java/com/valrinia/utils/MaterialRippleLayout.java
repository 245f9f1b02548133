package com.valrinia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * Layout that draws the platform touch ripple over its child when it is tapped.
 */
public class MaterialRippleLayout extends FrameLayout {

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue ripple = new TypedValue();
        // resolveRefs is true, so resourceId names the drawable itself.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true);
        // Context.getDrawable(int) needs API 21.
        setForeground(context.getDrawable(ripple.resourceId));
    }
}
