/*
 * Labelled text field built from a TextInputLayout and its EditText, set up from XML attributes
 * and read back as trimmed text or as numbers. The two-argument constructor reads the input type,
 * hint, text size and required flag into fields, and onFinishInflate applies them, adding an
 * asterisk to the hint of a required field. The inner views' state is saved as one bundle under
 * this view's own id. The numeric getters parse leniently, returning 0 rather than throwing.
 */
package com.fenlenia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenlenia.R;
import com.fenlenia.databinding.ViewEditTextBinding;
import com.google.android.material.textfield.TextInputLayout;

public class ViewEditText extends LinearLayout {
    private Context mContext;
    private ViewEditTextBinding mView;

    private String mTilHintTitle;
    private int mInputType;
    private int mTextSize;
    private boolean mAttrRequired;

    public ViewEditText(Context context) {
        super(context);
        initView(context);
    }

    public ViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Only this constructor reads attributes.
        final TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewEditText, 0, 0);
        try {
            // When the XML gives no input type, the field defaults to text that capitalises
            // sentences.
            mInputType = ta.getInt(R.styleable.ViewEditText_android_inputType, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            mTilHintTitle = ta.getString(R.styleable.ViewEditText_vetTilHint);
            // 0 stands for no size given, and onFinishInflate then keeps the layout's own size.
            mTextSize = ta.getDimensionPixelSize(R.styleable.ViewEditText_vetTextSize, 0);
            mAttrRequired = ta.getBoolean(R.styleable.ViewEditText_vetRequired, false);
        } finally {
            ta.recycle();
        }
    }

    /**
     * Reads no attributes, so mInputType stays 0 and onFinishInflate applies that value, with no
     * hint and no size.
     */
    public ViewEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mView = ViewEditTextBinding.inflate(LayoutInflater.from(mContext), this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!TextUtils.isEmpty(mTilHintTitle)) {
            if (mAttrRequired) {
                // Example: a hint of "Email" with vetRequired true becomes "Email *".
                mTilHintTitle = String.format("%s *", mTilHintTitle);
            }
            mView.textInputLayout.setHint(mTilHintTitle);
        }
        mView.editText.setInputType(mInputType);
        if (mTextSize > 0) mView.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    }

    // The inner views have the same ids in every ViewEditText, so their state is kept under this
    // view's own id; otherwise the last field's text would be restored into all of them.
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        SparseArray<Parcelable> children = new SparseArray<>();
        // Saves only the TextInputLayout subtree, into a private array, so the shared child ids
        // cannot collide across instances.
        mView.textInputLayout.saveHierarchyState(children);
        state.putSparseParcelableArray("children", children);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built in onSaveInstanceState, and the "super" and "children" keys
        // must match the ones used there.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        mView.textInputLayout.restoreHierarchyState(bundle.getSparseParcelableArray("children"));
    }

    public EditText getEditText() {
        return mView.textInputLayout.getEditText();
    }

    public TextInputLayout getTextInputLayout() {
        return mView.textInputLayout;
    }

    public String getText() {
        // Trims surrounding whitespace, so "  abc " reads as "abc" and "   " reads as "".
        return getEditText().getText().toString().trim();
    }

    public String getTextNullable() {
        // Calls getText twice: "  42 " gives "42", and blank text gives null.
        return TextUtils.isEmpty(getText()) ? null : getText();
    }

    public int getInteger() {
        String text = getText();
        try {
            // Any parse failure gives 0, for example "", "4.5" or a value above Integer.MAX_VALUE,
            // so callers cannot tell 0 apart from invalid input.
            return Integer.parseInt(text);
        } catch (Exception e) {
            return 0;
        }
    }

    public Double getDouble() {
        String text = getText();
        try {
            // Text such as "3,5" fails and gives 0.0, while "1e3" parses to 1000.0.
            return Double.parseDouble(text);
        } catch (Exception e) {
            return 0.0;
        }
    }

    public void setText(Object text) {
        // Null is ignored and leaves the current text. Other values go through String.valueOf, so
        // 12 is shown as "12".
        if (text != null) {
            getEditText().setText(String.valueOf(text));
        }
    }

    public void disableEditText() {
        mView.editText.setEnabled(false);
    }

    public void setError(CharSequence error) {
        getTextInputLayout().setError(error);
    }
}
