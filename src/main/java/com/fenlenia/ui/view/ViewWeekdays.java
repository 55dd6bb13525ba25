/*
 * Seven weekday checkboxes whose checked state is mirrored into a map from weekday id to boolean.
 * The map is filled by user toggles and by addWeekday, and read back as CloseWeekdayModel entries
 * for the checked days. Toggles take the id from each checkbox's string tag, while addWeekday maps
 * id 0 to cb7 and ids 1 to 6 to cb1 to cb6.
 */
package com.fenlenia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.fenlenia.data.CloseWeekdayModel;
import com.fenlenia.databinding.ViewWeekdaysBinding;

import java.util.ArrayList;

public class ViewWeekdays extends LinearLayout {
    private Context mContext;
    private ViewWeekdaysBinding mView;
    /**
     * Keys are weekday ids. A false value records an unchecked day, which getWeekdaysSelected
     * skips.
     */
    private SparseBooleanArray mWeekdaysSelected = new SparseBooleanArray();

    public ViewWeekdays(Context context) {
        super(context);
        initView(context);
    }

    public ViewWeekdays(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewWeekdays(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mView = ViewWeekdaysBinding.inflate(LayoutInflater.from(mContext), this, true);

        mView.cb1.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged((CheckBox) buttonView, isChecked));
        mView.cb2.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged((CheckBox) buttonView, isChecked));
        mView.cb3.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged((CheckBox) buttonView, isChecked));
        mView.cb4.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged((CheckBox) buttonView, isChecked));
        mView.cb5.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged((CheckBox) buttonView, isChecked));
        mView.cb6.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged((CheckBox) buttonView, isChecked));
        mView.cb7.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged((CheckBox) buttonView, isChecked));
    }

    public void onCheckedChanged(CheckBox view, boolean isChecked) {
        // The tag must be a numeric String, otherwise this line throws.
        int weekdayId = Integer.parseInt((String) view.getTag());
        // SparseBooleanArray.append on an existing key overwrites its value, so toggling a box
        // twice still leaves one entry.
        mWeekdaysSelected.append(weekdayId, isChecked);
    }

    public void addWeekday(int weekdayId) {
        // Recorded before the box is checked. When setChecked changes the state it fires the
        // listener, which writes the key taken from the tag, so the tags must match this switch.
        mWeekdaysSelected.append(weekdayId, true);
        // An id outside 0 to 6 is recorded but checks no box, so it still appears in
        // getWeekdaysSelected.
        switch (weekdayId) {
            case 0:
                mView.cb7.setChecked(true);
                break;
            case 1:
                mView.cb1.setChecked(true);
                break;
            case 2:
                mView.cb2.setChecked(true);
                break;
            case 3:
                mView.cb3.setChecked(true);
                break;
            case 4:
                mView.cb4.setChecked(true);
                break;
            case 5:
                mView.cb5.setChecked(true);
                break;
            case 6:
                mView.cb6.setChecked(true);
                break;
        }
    }

    public ArrayList<CloseWeekdayModel> getWeekdaysSelected() {
        final ArrayList<CloseWeekdayModel> result = new ArrayList<>();

        // Keys are visited in ascending order, so the result is sorted by weekday id. For example,
        // entries {1:true, 3:false, 5:true} give models for ids 1 and 5.
        for (int i = 0; i < mWeekdaysSelected.size(); i++) {
            final int weekdayId = mWeekdaysSelected.keyAt(i);
            if (mWeekdaysSelected.get(weekdayId)) {
                result.add(new CloseWeekdayModel(weekdayId));
            }
        }

        return result;
    }
}
