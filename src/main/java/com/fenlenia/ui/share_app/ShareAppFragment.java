/*
 * Shows a screen that invites the user to share the app and reports a completed share to the
 * backend. setUI runs once the view exists and wires the toolbar, the formatted description, the
 * share button and the activity-result callback. The button sends a plain-text ACTION_SEND intent
 * through mSelectFileResultLauncher. The listener reads that field only when tapped, so it still
 * works although the launcher is assigned after the listener. On an OK result, the callback reads
 * the locally stored user and may call sendSubscriptionForShare, which shows the base fragment's
 * progress indicator around the network call.
 */
package com.fenlenia.ui.share_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.UserModel;
import com.fenlenia.databinding.FragmentShareAppBinding;
import com.fenlenia.network.SubscriptionNetwork;
import com.fenlenia.utils.LocalStorage;
import com.fenlenia.utils.Utils;

/**
 * Fragment che permette all'utente di condividere l'app.
 */
public class ShareAppFragment extends BaseFragment {

    // UI Elements
    private FragmentShareAppBinding mView;

    // Utils
    private SubscriptionNetwork mSubscriptionNetwork;

    // Intent
    protected ActivityResultLauncher<Intent> mSelectFileResultLauncher;


    // *********************************************************************************************
    // FRAGMENT LIFE CYCLE
    // *********************************************************************************************

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The superclass runs first. The network helper is created here, before any view exists,
        // so it is ready by the time a share result arrives.
        super.onCreate(savedInstanceState);

        // Inizializzazione networks
        mSubscriptionNetwork = new SubscriptionNetwork(this);
    }

    /**
     * Inflates the binding without attaching it to the container, because the fragment framework
     * adds the returned root itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inizializza binding
        mView = FragmentShareAppBinding.inflate(inflater, container, false);
        // The binding is kept in mView so that setUI can reach the toolbar, the description and
        // the share button.
        return mView.getRoot();
    }

    /**
     * Runs after onCreateView has returned, so mView is already set when setUI dereferences it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Configura gli elementi UI
        setUI();
    }


    // *********************************************************************************************
    // UI METHODS
    // *********************************************************************************************

    /**
     * Configura gli elementi UI
     */
    private void setUI() {
        // Configura la toolbar
        applyToolbar(mView.toolbar);

        // Configura descrizione principale
        mView.txtShareAppDescription.setText(Utils.getSpannedText(getString(R.string.share_app_description)));

        // Configura listener pulsante condividi app
        mView.btnShare.setOnClickListener(view -> {
            // Attempt opening native Share
            try {
                // Preparazione intent
                final Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                // The plain-text type lets any app that accepts text handle the send.
                sendIntent.setType("text/plain");
                // The subject is the app's display name from resources.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The shared text is a store listing link built from the app's package id.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.fenlenia");

                // Intent
                mSelectFileResultLauncher.launch(sendIntent);
            } catch (Exception ignored) {
            }
        });

        // Configura listener per il risultato della condivisione
        mSelectFileResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            // Verifica il risultato
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                // Verifica l'utente
                UserModel user = LocalStorage.getUser();
                // The share is reported only when a stored user exists, is not premium and has not
                // shared yet. A null user, a premium user, a repeat share or any non-OK result
                // code skips the call.
                if (user != null && !user.isPremium() && !user.hasShared()) {
                    // Invia la subscription per la condivisione
                    sendSubscriptionForShare();
                }
            }
        });
    }


    // *********************************************************************************************
    // BACKEND METHODS
    // *********************************************************************************************

    private void sendSubscriptionForShare() {
        // Visualizza il progresso
        showProgress();

        // API chiamata
        mSubscriptionNetwork.subscriptionShare((success, response, error) -> {
            // Nasconde il progresso
            hideProgress();
        });
    }
}
