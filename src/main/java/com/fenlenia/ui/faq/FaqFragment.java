/*
 * Shows a list of FAQ entries fetched from the network in a vertical list. The network helper is
 * made once per fragment in onCreate, while the view binding and adapter are tied to each created
 * view. Once the view exists, onViewCreated sets the toolbar and starts the fetch, and the
 * callback either fills the list through updateUI or shows the failure message in a toast.
 */
package com.fenlenia.ui.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.FaqModel;
import com.fenlenia.databinding.FragmentFaqBinding;
import com.fenlenia.network.FaqNetwork;
import com.fenlenia.ui.faq.adapter.FaqsAdapter;

import java.util.ArrayList;

public class FaqFragment extends BaseFragment {

    private FragmentFaqBinding mView;
    private FaqNetwork mFaqNetwork;

    private FaqsAdapter mAdapter;

    public FaqFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than per view, so one helper serves every view this fragment
        // instance creates.
        mFaqNetwork = new FaqNetwork(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment container adds the returned root itself.
        mView = FragmentFaqBinding.inflate(inflater, container, false);
        // The new binding's list has no adapter yet, so updateUI sets it up again.
        mAdapter = null;
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyToolbar(mView.toolbar);
        // Runs on every new view, so returning to this fragment with a recreated view fetches the
        // FAQs again.
        fetchData();
    }

    private void fetchData() {
        // The progress indicator stays up until the callback runs, on both success and failure.
        showProgress();
        mFaqNetwork.faqsList((isSuccess, response, message) -> {
            hideProgress();
            if (isSuccess) {
                updateUI(response.faqs);
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateUI(ArrayList<FaqModel> faqs) {
        // The first response for each view sets up the layout manager and adapter; later responses
        // refill the existing adapter instead.
        if (mAdapter == null) {
            mView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mAdapter = new FaqsAdapter(faqs);
            mView.recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.updateItems(faqs);
        }
    }
}
