// Stand-in for RackMonthPicker (a month and year picker dialog, not served here): a plain
// AlertDialog with the year between "<" and ">" buttons and the twelve months (the locale's short
// names) as tappable cells, the selected one highlighted. The positive button calls back with the
// selected month and year; the negative one calls the cancel listener. Both close the dialog.
package com.kal.rackmonthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kal.rackmonthpicker.listener.DateMonthDialogListener;
import com.kal.rackmonthpicker.listener.OnCancelMonthDialogListener;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RackMonthPicker {
    private final Context mContext;
    private final LinearLayout mLayout;
    private final TextView mYearView;
    private final TextView[] mMonthViews = new TextView[12];
    private Locale mLocale = Locale.getDefault();
    private DateMonthDialogListener mPositiveListener;
    private OnCancelMonthDialogListener mNegativeListener;
    private String mPositiveText;
    private String mNegativeText;
    private AlertDialog mDialog;
    private int mMonth;
    private int mYear;

    public RackMonthPicker(Context context) {
        mContext = context;
        mPositiveText = context.getString(android.R.string.ok);
        mNegativeText = context.getString(android.R.string.cancel);
        Calendar now = Calendar.getInstance();
        mMonth = now.get(Calendar.MONTH);
        mYear = now.get(Calendar.YEAR);

        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setPadding(32, 32, 32, 0);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> setSelectedYear(mYear - 1));
        mYearView = new TextView(context);
        mYearView.setGravity(Gravity.CENTER);
        mYearView.setTextSize(20);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> setSelectedYear(mYear + 1));
        header.addView(previous);
        header.addView(mYearView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        mLayout.addView(header);

        LinearLayout row = null;
        for (int i = 0; i < 12; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                mLayout.addView(row);
            }
            final int index = i;
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 24, 0, 24);
            cell.setOnClickListener(v -> setSelectedMonth(index));
            row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            mMonthViews[i] = cell;
        }
        updateViews();
    }

    public RackMonthPicker setLocale(Locale locale) {
        mLocale = locale;
        updateViews();
        return this;
    }

    public RackMonthPicker setPositiveButton(DateMonthDialogListener listener) {
        mPositiveListener = listener;
        return this;
    }

    public RackMonthPicker setNegativeButton(OnCancelMonthDialogListener listener) {
        mNegativeListener = listener;
        return this;
    }

    public RackMonthPicker setPositiveText(String text) {
        mPositiveText = text;
        return this;
    }

    public RackMonthPicker setNegativeText(String text) {
        mNegativeText = text;
        return this;
    }

    /** month: 0 (January) to 11. */
    public RackMonthPicker setSelectedMonth(int month) {
        mMonth = month;
        updateViews();
        return this;
    }

    public RackMonthPicker setSelectedYear(int year) {
        mYear = year;
        updateViews();
        return this;
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mContext)
                    .setView(mLayout)
                    .setPositiveButton(mPositiveText, (dialog, which) -> onPositive())
                    .setNegativeButton(mNegativeText, (dialog, which) -> {
                        if (mNegativeListener != null) {
                            mNegativeListener.onCancel((AlertDialog) dialog);
                        }
                    })
                    .create();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void onPositive() {
        if (mPositiveListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth, 1);
        String label = new SimpleDateFormat("MMMM yyyy", mLocale).format(calendar.getTime());
        mPositiveListener.onDateMonth(mMonth + 1, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), mYear, label);
    }

    private void updateViews() {
        String[] names = DateFormatSymbols.getInstance(mLocale).getShortMonths();
        mYearView.setText(String.valueOf(mYear));
        for (int i = 0; i < 12; i++) {
            mMonthViews[i].setText(names[i]);
            mMonthViews[i].setBackgroundColor(i == mMonth ? 0xFF1E88E5 : Color.TRANSPARENT);
            mMonthViews[i].setTextColor(i == mMonth ? Color.WHITE : Color.DKGRAY);
        }
    }
}
