/*
 * Lets the user search business user accounts by name, and shows suggestions when the screen
 * opens. onViewCreated requests suggestions from SearchNetwork and sets the search button to check
 * the typed query and fetch matches. Each network reply goes to one of two RecyclerViews: results
 * to list and suggestions to listSuggestions. Each list gets its own adapter, built on its first
 * non-empty reply and updated in place after that. Tapping a user in either list calls
 * onClickUser, which navigates to that user's detail screen.
 */
package com.fenlenia.ui.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.UserModel;
import com.fenlenia.databinding.FragmentSearchUsersBinding;
import com.fenlenia.network.SearchNetwork;
import com.fenlenia.ui.search.adapter.SearchUsersAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class SearchUsersFragment extends BaseFragment implements SearchUsersAdapter.UserListener {

    private FragmentSearchUsersBinding mView;

    private SearchNetwork mSearchNetwork;

    private SearchUsersAdapter mAdapter;

    private SearchUsersAdapter mAdapterSuggestions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance in onCreate, so it exists before onViewCreated sends
        // the first request.
        mSearchNetwork = new SearchNetwork(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is inflated only on the first call; later calls return the same root view,
        // which keeps its widgets, typed text and attached adapters when the view is recreated.
        if (mView == null) {
            mView = FragmentSearchUsersBinding.inflate(inflater, container, false);
        }

        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyToolbar(mView.toolbar);

        // Runs on every onViewCreated, so suggestions are requested again each time;
        // updateUsersSuggestions then refreshes the existing adapter instead of adding a second
        // divider.
        fetchUsersSuggestions();

        mView.btnSearch.setOnClickListener(v -> {
            // The keyboard is hidden before the query is checked, so it closes even when the query
            // is rejected.
            hideKeyboard();

            final String query = mView.etText.getText().toString().trim();

            // An empty or whitespace-only query shows a toast; for example, "  " trims to "" and
            // stops here.
            if (TextUtils.isEmpty(query)) {
                Toast.makeText(mContext, R.string.require_username, Toast.LENGTH_SHORT).show();
                return;
            }

            // Queries of one or two characters, such as "ab", are dropped without a message, so a
            // search needs at least three characters.
            if (query.length() < 3) {
                return;
            }

            fetchData(query);
        });
    }

    private void fetchUsersSuggestions() {

        showProgress();

        mSearchNetwork.usersBusinessSuggestions((success, response, message) -> {

            // Progress is hidden before the branch, so it ends on both success and failure.
            hideProgress();

            if (success) {
                // An empty suggestions list leaves the suggestions header hidden, because
                // updateUsersSuggestions returns early.
                updateUsersSuggestions(response.users);
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void fetchData(String query) {
        showProgress();

        mSearchNetwork.searchUsersBusiness(query, (success, response, message) -> {

            hideProgress();

            if (success) {

                // A later query's results replace the earlier ones in the same adapter.
                updateList(response.users);

            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateList(ArrayList<UserModel> listResult) {
        // On an empty result, the previous results stay on screen and only a toast is shown.
        if (listResult.isEmpty()) {
            Toast.makeText(mContext, R.string.no_results, Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the first non-empty result sets up the decoration, layout manager and adapter;
        // repeating this would stack another divider decoration on the same RecyclerView.
        if (mAdapter == null) {
            mView.list.setHasFixedSize(true);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            Drawable dividerDrawable = ContextCompat.getDrawable(mContext, R.drawable.divider_line);
            Objects.requireNonNull(dividerDrawable);
            dividerItemDecoration.setDrawable(dividerDrawable);
            mView.list.addItemDecoration(dividerItemDecoration);

            mView.list.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new SearchUsersAdapter(mContext, listResult, this);
            mView.list.setAdapter(mAdapter);
        } else {
            // Later results go through updateItems, so the RecyclerView keeps its existing adapter
            // and decoration.
            mAdapter.updateItems(listResult);
        }

    }

    private void updateUsersSuggestions(ArrayList<UserModel> listResult) {
        if (listResult.isEmpty()) {
            return;
        }

        // The suggestions header stays hidden until a non-empty list arrives, and nothing here
        // hides it again.
        mView.txtSuggestions.setVisibility(View.VISIBLE);

        if (mAdapterSuggestions == null) {
            mView.listSuggestions.setHasFixedSize(true);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            Drawable dividerDrawable = ContextCompat.getDrawable(mContext, R.drawable.divider_line);
            Objects.requireNonNull(dividerDrawable);
            dividerItemDecoration.setDrawable(dividerDrawable);
            mView.listSuggestions.addItemDecoration(dividerItemDecoration);

            mView.listSuggestions.setLayoutManager(new LinearLayoutManager(mContext));
            // Both lists use the same adapter class and listener, so a tap in either one leads to
            // onClickUser.
            mAdapterSuggestions = new SearchUsersAdapter(mContext, listResult, this);
            mView.listSuggestions.setAdapter(mAdapterSuggestions);
        } else {
            mAdapterSuggestions.updateItems(listResult);
        }
    }

    @Override
    public void onClickUser(UserModel item) {
        navigate(SearchUsersFragmentDirections.actionSearchUsersFragmentToUserProDetailFragment(item.userID));
    }
}
