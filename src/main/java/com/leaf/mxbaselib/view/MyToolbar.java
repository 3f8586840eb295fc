/*
 * AndroidX appcompat Toolbar with no added behaviour, separate from the framework-based
 * MyAppToolbar. Its constructors pass through, so layouts can inflate it with attributes and an
 * optional default style attribute.
 */
package com.leaf.mxbaselib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar that BaseActivity installs as its support action bar.
 */
public class MyToolbar extends Toolbar {
    public MyToolbar(Context context) {
        super(context);
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
