/*
 * Compound view that inflates a layout around a Toolbar and offers helpers to style it. The title
 * setter also switches modes: an empty title shows the right-hand logo and hides the divider line,
 * while a non-empty one does the reverse. The menu helpers replace or clear the toolbar's menu.
 */
package com.fenlenia.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.fenlenia.databinding.FlexiToolbarBinding;

public class FlexiToolbar extends LinearLayout {
    private FlexiToolbarBinding mView;
    private Context mContext;

    private String mTitle;


    public FlexiToolbar(Context context) {
        super(context);
        initView(context);
    }

    public FlexiToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlexiToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the binding exists before any public method runs. With
     * attachToRoot set to true, the layout becomes a child of this view.
     */
    private void initView(Context context) {
        mContext = context;
        mView = FlexiToolbarBinding.inflate(LayoutInflater.from(mContext), this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public Toolbar getToolbar() {
        return mView.flexiToolbar;
    }

    public void setTitle(String title) {
        // Null and "" both take the logo branch, because TextUtils.isEmpty treats them alike. The
        // toolbar title is then blanked rather than left as it was.
        if (TextUtils.isEmpty(title)) {
            mView.line.setVisibility(GONE);
            mView.imgLogoRight.setVisibility(VISIBLE);
            mView.flexiToolbar.setTitle("");
        } else {
            mView.line.setVisibility(VISIBLE);
            mView.imgLogoRight.setVisibility(GONE);
            mView.flexiToolbar.setTitle(title);
        }
    }

    /**
     * Se vuoi lo sfondo trasparente sulla toolbar
     */
    public void setToolbarTransparent() {
        // Also hides the divider line. A later setTitle with text makes the line visible again.
        mView.line.setVisibility(GONE);
        mView.flexiToolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Se vuoi etichetta bianca sulla toolbar
     */
    public void setToolbarWhite() {
        mView.flexiToolbar.setTitleTextColor(Color.WHITE);

        // Only an icon that is already set gets tinted, so call this after the navigation icon
        // exists. With no icon, only the title colour changes.
        final Drawable upArrow = mView.flexiToolbar.getNavigationIcon();
        if (upArrow != null) {
            upArrow.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            mView.flexiToolbar.setNavigationIcon(upArrow);
        }
    }

    public void hideTitle() {
        mView.flexiToolbar.setTitle("");
    }

    public void inflateMenu(int menuRes, Toolbar.OnMenuItemClickListener listener) {
        // Clearing first keeps repeated calls from stacking items, since Toolbar.inflateMenu adds
        // to the current menu.
        if (mView.flexiToolbar.getMenu() != null)
            mView.flexiToolbar.getMenu().clear();
        mView.flexiToolbar.inflateMenu(menuRes);
        // Replaces any listener set by an earlier call.
        mView.flexiToolbar.setOnMenuItemClickListener(listener);
    }

    public void clearMenu() {
        mView.flexiToolbar.getMenu().clear();
    }
}
