/*
 * Shows confirmation dialogs for reporting a user or a category and passes the outcome to
 * ReportResponseListener. Both flows first require a local session from UserUtils.isLogged. The
 * listener is called without a null check, so callers must pass one.
 */
package com.fenlenia.utils;

import android.content.Context;
import android.widget.Toast;

import com.fenlenia.R;
import com.fenlenia.network.UserNetwork;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ReportUtils {
    /**
     * When not logged in, this shows a toast and calls onReportFailure without opening a dialog;
     * only the positive button sends the report.
     */
    public static void reportUser(Context context, UserNetwork network, int userID, ReportResponseListener responseListener) {
        if (!UserUtils.isLogged()) {
            Toast.makeText(context, R.string.signup_required, Toast.LENGTH_SHORT).show();
            responseListener.onReportFailure();
            return;
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setMessage(context.getString(R.string.report_user_description));
        builder.setPositiveButton(context.getString(R.string.report_user), (dialog, i) -> {
            // The dialog closes before the request starts, so the outcome appears as a toast.
            dialog.dismiss();
            network.reportUser(userID, (success, data, message) -> {
                if (success) {
                    Toast.makeText(context, R.string.success_report_user, Toast.LENGTH_SHORT).show();
                    responseListener.onReportSuccess();
                } else {
                    // On failure the server's message is shown as given, instead of a fixed
                    // string.
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    responseListener.onReportFailure();
                }
            });
        });
        // Close reports onReportFailure, but dismissing the dialog by back press or by tapping
        // outside it calls neither listener method.
        builder.setNegativeButton(context.getString(R.string.close), (dialog, i) -> {
            dialog.dismiss();
            responseListener.onReportFailure();
        });
        builder.show();
    }

    public static void reportCategory(Context context, ReportResponseListener responseListener) {
        if (!UserUtils.isLogged()) {
            Toast.makeText(context, R.string.signup_required, Toast.LENGTH_SHORT).show();
            responseListener.onReportFailure();
            return;
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setMessage(context.getString(R.string.report_category_description));
        // Unlike reportUser, confirming sends no request here; onReportSuccess is the only result,
        // and the caller decides what follows.
        builder.setPositiveButton(context.getString(R.string.report_category), (dialog, i) -> {
            dialog.dismiss();
            responseListener.onReportSuccess();
        });
        builder.setNegativeButton(context.getString(R.string.close), (dialog, i) -> {
            dialog.dismiss();
            responseListener.onReportFailure();
        });
        builder.show();
    }

    public interface ReportResponseListener {
        void onReportSuccess();
        void onReportFailure();
    }
}
