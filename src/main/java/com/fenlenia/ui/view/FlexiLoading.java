/*
 * Non-cancellable loading dialog inflated from flexi_loading, with a transparent window background
 * so only the layout's own content shows.
 */
package com.fenlenia.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fenlenia.R;

public class FlexiLoading extends Dialog {

    public FlexiLoading(Context context) {
        super(context);

        setContentView(R.layout.flexi_loading);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
