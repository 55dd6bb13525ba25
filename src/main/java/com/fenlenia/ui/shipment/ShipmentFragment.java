/*
 * Builds a shipment request from one form: sender and receiver details, a ship date, a goods
 * description, an invoice subtotal and a list of packages. onViewCreated sets up the date, field
 * filters and the package list. The package dialog writes each package both to mShipment.packages
 * and to the adapter, so the two lists stay index-aligned, and the adapter's edit and delete taps
 * come back through ShipmentPackageListener. calculate copies every field into mShipment, flags
 * empty inputs, then runs its checks in order and opens the couriers screen only if all pass.
 */
package com.fenlenia.ui.shipment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.ShipmentModel;
import com.fenlenia.data.ShipmentPackageModel;
import com.fenlenia.databinding.FragmentShipmentBinding;
import com.fenlenia.network.request.ShipmentRateRequestModel;
import com.fenlenia.ui.dashboard.DashboardFragmentDirections;
import com.fenlenia.ui.shipment.adapter.ShipmentPackageAdapter;
import com.fenlenia.ui.view.ViewEditText;
import com.fenlenia.utils.DateUtils;
import com.fenlenia.utils.ItemOffsetGenericDecoration;
import com.fenlenia.utils.Utils;

import java.util.Calendar;

public class ShipmentFragment extends BaseFragment implements ShipmentPackageAdapter.ShipmentPackageListener {

    /**
     * The binding is created once and kept across view recreations, so later views reuse the same
     * widget objects.
     */
    private FragmentShipmentBinding mView;

    private ShipmentPackageAdapter mAdapter;

    /**
     * Chosen ship date. It starts as tomorrow, and the picker changes only its year, month and
     * day.
     */
    private Calendar mCalendar;
    /**
     * Earliest date the picker allows, taken once per onViewCreated.
     */
    private long mMinDate;
    /**
     * Rebuilt on every onViewCreated together with a new adapter, so packages start empty each
     * time while typed text stays in the kept binding.
     */
    private ShipmentModel mShipment;
    private ActivityResultLauncher<Intent> mActivityResultLauncher;

    public static ShipmentFragment newInstance() {
        return new ShipmentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a second view creation the old binding is returned, which keeps the text already
        // typed into its fields.
        if (mView == null) {
            mView = FragmentShipmentBinding.inflate(inflater, container, false);
        }
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tomorrow at the current time of day: a call at 14:00 on the 10th gives 14:00 on the
        // 11th. This is both the default date and the minimum date.
        mCalendar = Calendar.getInstance();
        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        mMinDate = mCalendar.getTimeInMillis();

        mShipment = new ShipmentModel();

        mView.txtDate.setText(DateUtils.getDate(mCalendar, "EEEE dd-MM-yyyy"));

        // Province fields accept at most two characters.
        mView.etSenderProvince.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        mView.etReceiverProvince.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        mView.rvPackages.setHasFixedSize(true);
        int largePadding = getResources().getDimensionPixelSize(R.dimen.spacing_gallery);
        // The kept binding's list may already have its decoration from an earlier view.
        if (mView.rvPackages.getItemDecorationCount() == 0) {
            mView.rvPackages.addItemDecoration(new ItemOffsetGenericDecoration(0, largePadding));
        }
        mView.rvPackages.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new ShipmentPackageAdapter(this);
        mView.rvPackages.setAdapter(mAdapter);

        mView.txtPrivacyTerms.setPaintFlags(mView.txtPrivacyTerms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mView.txtPrivacyTerms.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shipping-company.example/condizioni-contrattuali-di-trasporto"))));

        mView.btnDate.setOnClickListener(v -> showDatePicker());

        // -1 tells showDialogPackage to create a new package instead of editing one.
        mView.btnAddPackage.setOnClickListener(v -> showDialogPackage(-1));

        mView.btnNext.setOnClickListener(v -> calculate());

        mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });

    }

    /**
     * The picker opens on mCalendar's date. A pick overwrites only year, month and day, and
     * setMinDate blocks any day before tomorrow.
     */
    void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(mContext, (datePicker, year, month, day) -> {
            mCalendar.set(year, month, day);
            mView.txtDate.setText(DateUtils.getDate(mCalendar, "EEEE dd-MM-yyyy"));
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(mMinDate);
        dialog.show();
    }

    /**
     * pos is an index into mShipment.packages, or -1 for a new package. When editing, the model is
     * the same object the adapter holds, because a save adds one instance to both lists.
     */
    void showDialogPackage(Integer pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_shipment_package, null);

        Button btnSave = view.findViewById(R.id.btn_save);
        ViewEditText etWidth = view.findViewById(R.id.et_package_width);
        ViewEditText etHeight = view.findViewById(R.id.et_package_height);
        ViewEditText etLength = view.findViewById(R.id.et_package_length);
        ViewEditText etWeight = view.findViewById(R.id.et_package_weight);

        ShipmentPackageModel model;
        if (pos != -1) {
            model = mShipment.packages.get(pos);
            etWidth.setText(model.dimensions.width);
            etHeight.setText(model.dimensions.height);
            etLength.setText(model.dimensions.length);
            etWeight.setText(model.weight.value);
        } else {
            model = new ShipmentPackageModel();
        }

        builder.setView(view);
        AlertDialog dialog = builder.show();

        // The listener is attached after show() so it can dismiss this dialog. If any field gives
        // null, a toast is shown and the dialog stays open. Values are written only once all four
        // are present, so a failed save leaves an edited model unchanged.
        btnSave.setOnClickListener(v -> {
            Double width = etWidth.getDouble();
            Double height = etHeight.getDouble();
            Double length = etLength.getDouble();
            Double weight = etWeight.getDouble();

            if (width == null || height == null || length == null || weight == null) {
                Toast.makeText(mActivity, R.string.require_fields, Toast.LENGTH_SHORT).show();
                return;
            }

            model.dimensions.width = width;
            model.dimensions.height = height;
            model.dimensions.length = length;
            model.weight.value = weight;

            // A new package goes to the end of both lists, and an edit replaces the same index in
            // both, so positions keep matching.
            if (pos == -1) {
                mShipment.packages.add(model);
                mAdapter.addItem(model);
            } else {
                mShipment.packages.set(pos, model);
                mAdapter.updateItem(pos, model);
            }

            dialog.dismiss();
        });
    }


    @Override
    public void onPackageEdit(int pos) {
        showDialogPackage(pos);
    }

    /**
     * Removes the same index from both lists. This relies on them being aligned by the adding and
     * editing code above.
     */
    @Override
    public void onPackageDelete(int pos) {
        mShipment.packages.remove(pos);
        mAdapter.removeItem(pos);
    }

    /**
     * Every input is copied into mShipment before any check. Each check that fails shows a single
     * toast and stops, so only the first failure is reported.
     */
    private void calculate() {

        // Ship date is sent in yyyy-MM-dd form, unlike the day-name format shown on screen.
        mShipment.shipDate = DateUtils.getDate(mCalendar, "yyyy-MM-dd");

        mShipment.shipFrom.name = mView.etSenderFullname.getText();
        mShipment.shipFrom.address = mView.etSenderAddress.getText();
        mShipment.shipFrom.city = mView.etSenderCity.getText();
        mShipment.shipFrom.state = mView.etSenderProvince.getText();
        // Postal codes are read as text, so leading zeros stay. An empty one is rejected below.
        mShipment.shipFrom.postalCode = mView.etSenderZipCode.getText();
        mShipment.shipFrom.contact = mView.etSenderContactFullname.getText();
        mShipment.shipFrom.email = mView.etSenderContactEmail.getText();
        mShipment.shipFrom.phone = mView.etSenderContactPhone.getText();

        mShipment.shipTo.name = mView.etReceiverFullname.getText();
        mShipment.shipTo.address = mView.etReceiverAddress.getText();
        mShipment.shipTo.city = mView.etReceiverCity.getText();
        mShipment.shipTo.state = mView.etReceiverProvince.getText();
        mShipment.shipTo.postalCode = mView.etReceiverZipCode.getText();
        mShipment.shipTo.contact = mView.etReceiverContactFullname.getText();
        mShipment.shipTo.email = mView.etReceiverContactEmail.getText();
        mShipment.shipTo.phone = mView.etReceiverContactPhone.getText();

        mShipment.goodsDescription = mView.etDescription.getText();

        // The subtotal is kept as text, and its currency is fixed to EUR.
        mShipment.invoiceSubtotal.amount = mView.etInvoiceSubtotal.getText();
        mShipment.invoiceSubtotal.currency = "EUR";

        // check errors
        checkErrors(mView.layoutSender);
        checkErrors(mView.layoutReceiver);
        checkErrors(mView.content);

        // Every address, contact and invoice field is required.
        if (TextUtils.isEmpty(mShipment.shipFrom.name) ||
                TextUtils.isEmpty(mShipment.shipFrom.address) ||
                TextUtils.isEmpty(mShipment.shipFrom.city) ||
                TextUtils.isEmpty(mShipment.shipFrom.state) ||
                TextUtils.isEmpty(mShipment.shipFrom.postalCode) ||
                TextUtils.isEmpty(mShipment.shipFrom.contact) ||
                TextUtils.isEmpty(mShipment.shipFrom.email) ||
                TextUtils.isEmpty(mShipment.shipFrom.phone) ||

                TextUtils.isEmpty(mShipment.shipTo.name) ||
                TextUtils.isEmpty(mShipment.shipTo.address) ||
                TextUtils.isEmpty(mShipment.shipTo.city) ||
                TextUtils.isEmpty(mShipment.shipTo.state) ||
                TextUtils.isEmpty(mShipment.shipTo.postalCode) ||
                TextUtils.isEmpty(mShipment.shipTo.contact) ||
                TextUtils.isEmpty(mShipment.shipTo.email) ||
                TextUtils.isEmpty(mShipment.shipTo.phone) ||

                TextUtils.isEmpty(mShipment.goodsDescription) ||
                TextUtils.isEmpty(mShipment.invoiceSubtotal.amount)
        ) {
            Toast.makeText(mActivity, R.string.require_fields, Toast.LENGTH_SHORT).show();
            return;
        }

        // Runs only after both emails are known to be non-empty.
        if (!Utils.checkEmail(mShipment.shipFrom.email) || !Utils.checkEmail(mShipment.shipTo.email)) {
            Toast.makeText(mActivity, R.string.error_email_invalid, Toast.LENGTH_SHORT).show();
            return;
        }

        if (mShipment.packages.isEmpty()) {
            Toast.makeText(mActivity, "Inserisci almeno un pacco!", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!mView.cbPrivacyTerms.isChecked()) {
            Toast.makeText(mActivity, R.string.required_terms, Toast.LENGTH_SHORT).show();
            return;
        }

        // The whole mShipment is wrapped as data.attributes and passed as the navigation argument
        // to the couriers screen.
        ShipmentRateRequestModel request = new ShipmentRateRequestModel();
        request.data.attributes = mShipment;
        navigate(DashboardFragmentDirections.actionDashboardFragmentToShipmentCouriersFragment(request));

    }

    /**
     * Looks only at direct children of the layout that are ViewEditText, not at nested groups.
     * Each field gets an error or has its old error cleared, so a field that has been filled loses
     * its mark on the next press.
     */
    private void checkErrors(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            if (view instanceof ViewEditText) {
                ViewEditText et = (ViewEditText) view;
                if (TextUtils.isEmpty(et.getText())) {
                    et.setError("Campo obbligatorio");
                } else {
                    et.setError(null);
                }
            }
        }
    }

}
