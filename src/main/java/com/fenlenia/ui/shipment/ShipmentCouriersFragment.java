package com.fenlenia.ui.shipment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.ShipmentCourierModel;
import com.fenlenia.databinding.FragmentShipmentCouriersBinding;
import com.fenlenia.network.ShipmentNetwork;
import com.fenlenia.network.request.ShipmentPayRequestModel;
import com.fenlenia.network.request.ShipmentRateRequestModel;
import com.fenlenia.stripe.StripePayment;
import com.fenlenia.ui.shipment.adapter.ShipmentCourierAdapter;
import com.fenlenia.utils.ItemOffsetGenericDecoration;
import com.fenlenia.utils.Utils;
import com.google.gson.Gson;

import java.util.List;

/**
 * Fragment che mostra la lista dei corrieri disponibili.
 */
public class ShipmentCouriersFragment extends BaseFragment implements ShipmentCourierAdapter.ShipmentCourierListener, StripePayment.PaymentResultListener {

    // UI elements
    private ShipmentCourierAdapter mAdapter;
    /**
     * The binding is kept across view recreation. onCreateView inflates it only while it is null
     * and otherwise returns the same root.
     */
    private FragmentShipmentCouriersBinding mView;

    // Utils
    private ShipmentNetwork mShipmentNetwork;
    /**
     * The payment helper is rebuilt in every onViewCreated, so it always belongs to the current
     * view.
     */
    private StripePayment mStripePayment;

    // Spedizione
    private ShipmentCouriersFragmentArgs mArgs;
    /**
     * This is the object held by mArgs, not a copy made here. startPaymentFlow writes the chosen
     * courier into it.
     */
    private ShipmentRateRequestModel mRequest;


    // *********************************************************************************************
    // FRAGMENT LIFE CYCLE
    // *********************************************************************************************

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // fromBundle throws if "shipment" is missing or null, so a bad navigation call fails here
        // and not later.
        super.onCreate(savedInstanceState);

        // Argomenti
        mArgs = ShipmentCouriersFragmentArgs.fromBundle(requireArguments());

        // Network
        mShipmentNetwork = new ShipmentNetwork(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inizializza binding
        if (mView == null)
            mView = FragmentShipmentCouriersBinding.inflate(inflater, container, false);

        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stripe
        mStripePayment = new StripePayment(this, this);

        // Spedizione
        mRequest = mArgs.getShipment();

        // Richiede i corrieri
        getCouriers();
    }


    // *********************************************************************************************
    // UI METHODS
    // *********************************************************************************************

    /**
     * Richiede i corrieri disponibili.
     */
    private void getCouriers() {
        // Configura la visibilita' degli elementi creati dalla API
        mView.progress.setVisibility(View.VISIBLE);
        // The title and list stay hidden until the rate call returns. They become visible only
        // when at least one courier arrives.
        mView.txtTitle.setVisibility(View.GONE);
        mView.rvCouriers.setVisibility(View.GONE);

        // Network
        mShipmentNetwork.shipmentRate(mRequest, (success, response, error) -> {
            // Nasconde progress bar
            mView.progress.setVisibility(View.GONE);

            // On failure the progress bar is already hidden and the title and list stay hidden, so
            // only the error toast is shown.
            if (success) {
                // Corrieri trovati
                setUI(response.data);
            } else {
                // Errore nella richiesta
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Configura la view.
     */
    private void setUI(List<ShipmentCourierModel> items) {
        // Verifica i corrieri trovati
        if (items != null && !items.isEmpty()) {
            // Visibilita' elementi della View
            mView.txtTitle.setVisibility(View.VISIBLE);
            // The list setup runs on every successful response, including after view recreation;
            // the decoration is added only once to the kept list.
            mView.rvCouriers.setVisibility(View.VISIBLE);

            // Configura il recycler view
            mView.rvCouriers.setHasFixedSize(true);

            // Spacing
            int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_gallery);
            // Item offsets use the gallery spacing dimension.
            if (mView.rvCouriers.getItemDecorationCount() == 0) {
                mView.rvCouriers.addItemDecoration(new ItemOffsetGenericDecoration(spacing));
            }

            // Configura il layout manager
            mView.rvCouriers.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

            // Adapter dei corrieri
            mAdapter = new ShipmentCourierAdapter(items, this);
            mView.rvCouriers.setAdapter(mAdapter);
        } else {
            // Nessun corriere disponibile
            Toast.makeText(mContext, "Nessun corriere disponibile!", Toast.LENGTH_SHORT).show();
        }
    }


    // *********************************************************************************************
    // ADAPTER LISTENER
    // *********************************************************************************************

    @Override
    public void onCourierClick(ShipmentCourierModel courier) {
        // Avvia il flusso di pagamento
        startPaymentFlow(courier);
    }


    // *********************************************************************************************
    // BACKEND METHODS
    // *********************************************************************************************

    /**
     * Avvia il processo di pagamento.
     *
     * @param courier corriere selezionato
     */
    void startPaymentFlow(ShipmentCourierModel courier) {
        // Richiesta di pagamento
        ShipmentPayRequestModel payRequest = new ShipmentPayRequestModel();
        // The amount is finalCost.amount turned into a string and passed through
        // Utils.formatPrice. The currency is copied unchanged.
        payRequest.amount = Utils.formatPrice(String.valueOf(courier.attributes.finalCost.amount));
        payRequest.currency = courier.attributes.finalCost.currency;
        // The selected courier becomes the request's rate before serialization, so the JSON
        // payload names the chosen courier. A later click overwrites the earlier choice.
        mRequest.data.meta.rate = courier;
        payRequest.data = new Gson().toJson(mRequest);

        // Visualizza progress bar
        showProgress();

        // Network
        mShipmentNetwork.shipmentPay(payRequest, (success, response, error) -> {
            // Nasconde progress bar
            hideProgress();

            // On success, the customer, ephemeral key and payment intent secret go to the Stripe
            // helper. The outcome arrives through the payment listener methods below.
            if (success) {
                // Start payment flow
                startPaymentFlow(response.stripe.customer, response.stripe.ephemeralKey, response.stripe.paymentIntent);
            } else {
                // Errore nella richiesta
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Avvia il flusso di pagamento.
     *
     * @param customerId        ID cliente
     * @param ephemeralKey      chiave effimera
     * @param paymentIntentSecret pagamento segreto
     */
    private void startPaymentFlow(String customerId, String ephemeralKey, String paymentIntentSecret) {
        // Stripe
        mStripePayment.startPaymentFlow(customerId, ephemeralKey, paymentIntentSecret);
    }


    // *********************************************************************************************
    // PAYMENT LISTENER
    // *********************************************************************************************

    /**
     * Pagamento annullato.
     */
    @Override
    public void onPaymentCanceled() {
        // Warning messaggio
        Toast.makeText(mContext, "Pagamento annullato!", Toast.LENGTH_LONG).show();
    }

    /**
     * Pagamento fallito.
     *
     * @param error errore
     */
    @Override
    public void onPaymentFailed(String error) {
        // Error messaggio
        Toast.makeText(mContext, "Pagamento fallito!", Toast.LENGTH_LONG).show();
    }

    /**
     * Pagamento completato con successo.
     */
    @Override
    public void onPaymentCompleted() {
        // Success messaggio
        Toast.makeText(mContext, "Pagamento completato con successo!", Toast.LENGTH_LONG).show();
    }
}
