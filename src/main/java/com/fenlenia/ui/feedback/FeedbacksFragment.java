/*
 * Shows the feedback entries for one user, whose id comes from the navigation arguments. Arguments
 * and the network helper are set up once in onCreate; each created view then applies the toolbar
 * and fetches that user's feedbacks. On success updateUI fills the list and warns with a toast
 * when it is empty; on failure the server message is shown as a toast.
 */
package com.fenlenia.ui.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.FeedbackModel;
import com.fenlenia.databinding.FragmentFeedbacksBinding;
import com.fenlenia.network.FeedbackNetwork;
import com.fenlenia.ui.feedback.adapter.FeedbacksAdapter;

import java.util.ArrayList;

public class FeedbacksFragment extends BaseFragment {

    private FragmentFeedbacksBinding mView;
    private FeedbacksFragmentArgs mArgs;
    private FeedbackNetwork mFeedbackNetwork;

    private FeedbacksAdapter mAdapter;

    public FeedbacksFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments, and fromBundle throws when
        // user_id is absent, so a missing id fails here rather than at fetch time.
        mArgs = FeedbacksFragmentArgs.fromBundle(requireArguments());
        mFeedbackNetwork = new FeedbackNetwork(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = FragmentFeedbacksBinding.inflate(inflater, container, false);
        // The new binding's list has no adapter yet, so updateUI sets it up again.
        mAdapter = null;
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyToolbar(mView.toolbar);
        // The same user id is used for every view this instance creates, so each new view runs a
        // new fetch for that user.
        fetchData(mArgs.getUserId());
    }

    private void fetchData(int userId) {
        // The callback hides the progress indicator before either branch runs, so it never stays
        // up after a reply.
        showProgress();
        mFeedbackNetwork.feedbacksList(userId, (isSuccess, response, message) -> {
            hideProgress();
            if (isSuccess) {
                updateUI(response.feedbacks);
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateUI(ArrayList<FeedbackModel> list) {
        // The adapter is created once for each view and keeps the list from that view's first
        // successful response.
        if (mAdapter == null) {
            mView.list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mAdapter = new FeedbacksAdapter(list);
            mView.list.setAdapter(mAdapter);
        }
        // Checked on every successful response, even when the adapter already exists, so each
        // empty reply shows the notice again.
        if (list.isEmpty()) {
            Toast.makeText(mContext, R.string.empty_feedbacks, Toast.LENGTH_SHORT).show();
        }
    }
}
