// Stand-in for RackMonthPicker's OnCancelMonthDialogListener (not served here): the negative button.
package com.kal.rackmonthpicker.listener;

import android.app.AlertDialog;

public interface OnCancelMonthDialogListener {
    void onCancel(AlertDialog dialog);
}
