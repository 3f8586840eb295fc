/*
 * Framework android.widget.Toolbar with no added behaviour. The three constructors pass straight
 * through, so it can be built in code or inflated from layout XML, with or without a default style
 * attribute.
 */
package com.leaf.mxbaselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

/**
 * Platform toolbar that BaseComponentActivity installs as its action bar.
 */
public class MyAppToolbar extends Toolbar {
    public MyAppToolbar(Context context) {
        super(context);
    }

    public MyAppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAppToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
