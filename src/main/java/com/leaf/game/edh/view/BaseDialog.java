/*
 * A dialog that shows its layout on construction and is not dismissed by a tap outside it.
 */
package com.leaf.game.edh.view;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    private int layoutRes;
    public BaseDialog(Context context, int theme, int resLayoutId) {
        super(context, theme);
        setContentView(resLayoutId);
        this.layoutRes=resLayoutId;
        setCanceledOnTouchOutside(false);
    }

}
