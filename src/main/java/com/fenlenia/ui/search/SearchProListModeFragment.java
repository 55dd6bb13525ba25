/*
 * Shows a fixed list of users that arrives as a JSON string navigation argument, and opens a
 * user's detail screen when one is tapped. onCreate reads the arguments, onCreateView inflates the
 * binding, and onViewCreated parses the JSON into mListResult and places it in a vertical
 * RecyclerView with divider lines. The adapter calls back into onClickUser, which navigates using
 * that user's ID.
 */
package com.fenlenia.ui.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.UserModel;
import com.fenlenia.databinding.FragmentSearchProListModeBinding;
import com.fenlenia.ui.search.adapter.SearchProAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchProListModeFragment extends BaseFragment implements SearchProAdapter.ISearchProListener {

    private FragmentSearchProListModeBinding mView;
    private SearchProListModeFragmentArgs mArgs;

    private ArrayList<UserModel> mListResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws IllegalStateException if the fragment has no arguments bundle.
        // fromBundle throws IllegalArgumentException if "users_result" is missing or null, so a
        // bad launch fails here, before any view exists.
        mArgs = SearchProListModeFragmentArgs.fromBundle(requireArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = FragmentSearchProListModeBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyToolbar(mView.toolbar);

        Gson gson = new Gson();
        String jsonResult = mArgs.getUsersResult();
        // The anonymous TypeToken subclass keeps the generic List<UserModel> type, which Gson
        // needs in order to build UserModel elements rather than untyped maps.
        Type type = new TypeToken<List<UserModel>>() {}.getType();
        // The list is parsed again on every onViewCreated, so when the view is recreated it is
        // rebuilt from the same argument string.
        mListResult = gson.fromJson(jsonResult, type);

        mView.list.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(mContext, R.drawable.divider_line);
        // Fails early with NullPointerException if the divider drawable cannot be loaded, because
        // DividerItemDecoration.setDrawable rejects a null drawable.
        Objects.requireNonNull(dividerDrawable);
        dividerItemDecoration.setDrawable(dividerDrawable);
        mView.list.addItemDecoration(dividerItemDecoration);

        mView.list.setLayoutManager(new LinearLayoutManager(mContext));
        SearchProAdapter adapter = new SearchProAdapter(mContext, mListResult, this);
        mView.list.setAdapter(adapter);
    }

    @Override
    public void onClickUser(UserModel item) {
        // Only the numeric userID is passed to the detail screen; the rest of the UserModel stays
        // behind.
        navigate(SearchProListModeFragmentDirections.actionSearchProListModeFragmentToUserProDetailFragment(item.userID));
    }
}
