package com.qintong.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the InsLoadingView library's loading view (not served): a plain view; the screens
 * only show and hide it.
 */
public class InsLoadingView extends View {
    public InsLoadingView(Context context) {
        super(context);
    }

    public InsLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
