/*
 * Shows one category and its services. onCreate reads the category id from the navigation
 * arguments and creates the network helper; onViewCreated styles the toolbar and starts the load;
 * the network callback then fills the header and the list. The binding and the adapter are kept in
 * fields across view recreation, so a later load refreshes the same adapter instead of building a
 * new one. Tapping a service navigates to its detail screen by id.
 */
package com.fenlenia.ui.service;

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
import com.fenlenia.data.CategoryModel;
import com.fenlenia.data.HomeServiceModel;
import com.fenlenia.databinding.FragmentServicesBinding;
import com.fenlenia.network.CategoryNetwork;
import com.fenlenia.ui.category.adapter.ServicesByCategoryAdapter;
import com.fenlenia.utils.ImageUtils;
import com.fenlenia.utils.ItemOffsetDecoration;

import java.util.ArrayList;

public class ServicesFragment extends BaseFragment implements ServicesByCategoryAdapter.IServicesListener {

    private ServicesFragmentArgs mArgs;
    private FragmentServicesBinding mView;
    private CategoryNetwork        mCategoryNetwork;
    private ServicesByCategoryAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromBundle throws IllegalArgumentException when "category_id" is absent, so this
        // fragment must be opened with that argument.
        mArgs            = ServicesFragmentArgs.fromBundle(requireArguments());
        mCategoryNetwork = new CategoryNetwork(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the binding from an earlier view creation, so the inflated layout and its list
        // survive a return to this screen.
        if (mView == null) {
            mView = FragmentServicesBinding.inflate(inflater, container, false);
        }
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyToolbar(mView.toolbar);
        mView.toolbar.hideTitle();
        mView.toolbar.setToolbarTransparent();
        mView.toolbar.setToolbarWhite();
        // Runs on every view creation, so the category is fetched again each time the view is
        // rebuilt.
        getDetail();
    }

    void getDetail() {
        // The spinner stays visible until either setUI or the failure branch hides it.
        mView.progress.setVisibility(View.VISIBLE);
        mCategoryNetwork.categoryDetail(mArgs.getCategoryId(), (isSuccess, response, message) -> {
            if (isSuccess) {
                // On success, the response supplies both the category header and its list of
                // services.
                setUI(response.category, response.services);
            } else {
                mView.progress.setVisibility(View.GONE);
                // On failure, the message passed to the callback is shown as a short toast.
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setUI(CategoryModel category, ArrayList<HomeServiceModel> services) {
        mView.progress.setVisibility(View.GONE);
        mView.layoutHeader.setVisibility(View.VISIBLE);
        // The header is filled before the services check, so a category with no services still
        // shows its name and image.
        mView.txtCategoryName.setText(category.name);
        ImageUtils.setImage(mView.imgCategory, category.thumbURL);

        // Null and empty lists are handled the same way: a short toast is shown and the list is
        // left untouched.
        if (services == null || services.isEmpty()) {
            Toast.makeText(mContext, "Nessun servizio disponibile!", Toast.LENGTH_SHORT).show();
            return;
        }

        mView.list.setVisibility(View.VISIBLE);
        // The layout manager, spacing decoration and adapter are set up only once, because adding
        // the decoration on a later load would double the item spacing; later loads just pass the
        // new items to the existing adapter.
        if(mAdapter == null){
            mView.list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            int offset = this.getResources().getDimensionPixelSize(R.dimen.spacing_gallery);
            mView.list.addItemDecoration(new ItemOffsetDecoration(offset));
            mAdapter = new ServicesByCategoryAdapter(services, this);
            mView.list.setAdapter(mAdapter);
        } else {
            mAdapter.updateItems(services);
        }
    }

    @Override
    public void onServiceClick(int serviceId) {
        // Passes the tapped service id as the argument of the action to the service detail screen.
        navigate(ServicesFragmentDirections.actionCategoryDetailFragmentToServiceDetailFragment(serviceId));
    }
}
