/*
 * Shows the service categories in a three-column grid and opens the services screen when a
 * category is tapped. Once the view is created, it asks CategoryNetwork for the list and shows a
 * progress indicator while the request runs. The callback either fills the grid or shows the
 * returned message. The binding and the adapter are kept when the view is recreated, so a later
 * load only replaces the adapter's items.
 */
package com.fenlenia.ui.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.CategoryModel;
import com.fenlenia.databinding.FragmentCategoriesBinding;
import com.fenlenia.network.CategoryNetwork;
import com.fenlenia.ui.category.adapter.CategoriesAdapter;
import com.fenlenia.utils.ItemOffsetDecoration;

import java.util.List;

public class CategoriesFragment extends BaseFragment implements CategoriesAdapter.ICategoriesListener {
    private CategoryNetwork mCategoryNetwork;
    private FragmentCategoriesBinding mView;
    private CategoriesAdapter mCategoriesAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCategoryNetwork = new CategoryNetwork(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated only once and then reused, so a returning view keeps its
        // RecyclerView, layout manager and decoration.
        if (mView == null) {
            mView = FragmentCategoriesBinding.inflate(inflater, container, false);
        }
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyToolbar(mView.toolbar);

        getCategories();
    }

    // REQUESTS ------------------------------------------------------------------------------------
    private void getCategories() {
        // The list stays hidden until a non-empty result arrives. It remains hidden after a
        // failure or an empty answer.
        mView.progress.setVisibility(View.VISIBLE);
        mView.list.setVisibility(View.GONE);

        mCategoryNetwork.categoriesList((success, response, message) -> {
            mView.progress.setVisibility(View.GONE);

            if (success) {
                setUI(response.categories);
            } else {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setUI(List<CategoryModel> list) {
        // A null or empty result only shows a toast and keeps the list hidden. Any items the
        // adapter held earlier are left unchanged.
        if (list == null || list.isEmpty()) {
            Toast.makeText(mContext, "Nessuna categoria disponibile!", Toast.LENGTH_SHORT).show();
            return;
        }

        mView.list.setVisibility(View.VISIBLE);
        // The layout manager, spacing decoration and adapter are set up only the first time. Item
        // decorations accumulate, so adding ItemOffsetDecoration on every load would widen the
        // gaps each time. Its span of 3 matches the grid's three columns.
        if (mCategoriesAdapter == null) {
            mView.list.setLayoutManager(new GridLayoutManager(mContext, 3));

            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing_gallery);
            mView.list.addItemDecoration(new ItemOffsetDecoration(spacingInPixels, 3, true));

            mCategoriesAdapter = new CategoriesAdapter(list, this);
            mView.list.setAdapter(mCategoriesAdapter);
        } else {
            mCategoriesAdapter.updateItems(list);
        }
    }

    // INTERFACE ADAPTER ---------------------------------------------------------------------------
    @Override
    public void onCategoryClick(int categoryId) {
        // The tapped category's id travels to the services screen as the category_id argument.
        navigate(CategoriesFragmentDirections.actionCategoriesFragmentToServicesFragment(categoryId));
    }
}
