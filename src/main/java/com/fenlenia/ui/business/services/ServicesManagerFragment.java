/*
 * Lists the shop's services and opens the detail screen for one of them or for a new one. The list
 * is fetched each time the view is created, swapping the progress and list visibility around the
 * request. The adapter and its decorations are set up on the first successful response and only
 * updated afterwards, so the divider and layout manager are added once. Tapping an item or the add
 * button navigates with a service id, where 0 means a new service.
 */
package com.fenlenia.ui.business.services;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.ServiceModel;
import com.fenlenia.databinding.FragmentServicesManagerBinding;
import com.fenlenia.network.ServiceNetwork;
import com.fenlenia.ui.business.services.adapter.ServicesAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class ServicesManagerFragment extends BaseFragment implements ServicesAdapter.IServiceListener {

    /**
     * Reused across view recreation, since onCreateView inflates only while this is null.
     */
    private FragmentServicesManagerBinding mView;
    private ServiceNetwork mServiceNetwork;
    /**
     * Null until the first successful fetch. updateUI uses that to configure the RecyclerView only
     * once.
     */
    private ServicesAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mServiceNetwork = new ServiceNetwork(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = FragmentServicesManagerBinding.inflate(inflater, container, false);
        }
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyToolbar(mView.toolbar);
        mView.btnAdd.setOnClickListener(v -> onClickService(null));

        fetchData();
    }

    private void fetchData() {
        mView.progress.setVisibility(View.VISIBLE);
        mView.list.setVisibility(View.GONE);

        // On success updateUI performs the visibility swap. On failure the list is restored here
        // and the message is shown.
        mServiceNetwork.shopServicesList((success, response, message) -> {
            if (success) {
                updateUI(response.services);
            } else {
                mView.progress.setVisibility(View.GONE);
                mView.list.setVisibility(View.VISIBLE);
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateUI(@NonNull ArrayList<ServiceModel> services) {
        mView.progress.setVisibility(View.GONE);
        mView.list.setVisibility(View.VISIBLE);

        if (mAdapter == null) {
            mView.list.setHasFixedSize(true);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    mContext, DividerItemDecoration.VERTICAL);
            Drawable divider = ContextCompat.getDrawable(mContext, R.drawable.divider_line);
            // Stops with NullPointerException if the divider drawable cannot be loaded, before it
            // reaches setDrawable.
            Objects.requireNonNull(divider);
            dividerItemDecoration.setDrawable(divider);
            mView.list.addItemDecoration(dividerItemDecoration);

            mView.list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            mAdapter = new ServicesAdapter(services, this);
            mView.list.setAdapter(mAdapter);
        } else {
            mAdapter.updateItems(services);
        }
    }

    @Override
    public void onClickService(ServiceModel service) {
        navigate(ServicesManagerFragmentDirections
                .actionServicesFragmentToServiceDetailManagerFragment(service != null ? service.getServiceID() : 0));
    }
}
