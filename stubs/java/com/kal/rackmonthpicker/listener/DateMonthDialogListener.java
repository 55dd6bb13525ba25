// Stand-in for RackMonthPicker's DateMonthDialogListener (not served here): the picked month
// (1 to 12), its first and last day (1 and 28..31), the year and a label such as "March 2024".
package com.kal.rackmonthpicker.listener;

public interface DateMonthDialogListener {
    void onDateMonth(int month, int startDate, int endDate, int year, String monthLabel);
}
