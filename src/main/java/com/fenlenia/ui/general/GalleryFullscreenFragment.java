/*
 * Shows a fullscreen, horizontally paged gallery of media items that arrive as navigation
 * arguments, opening at a chosen index. onCreate parses the arguments. onViewCreated wraps the
 * array as a list, sets up a horizontal RecyclerView whose PagerSnapHelper settles on one page at
 * a time, attaches the adapter and then the dots indicator, and jumps to the start index. The
 * adapter calls onFinishVideo when a video ends, which pages forward or leaves the screen after
 * the last item.
 */
package com.fenlenia.ui.general;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.MediaModel;
import com.fenlenia.databinding.FragmentFullGalleryBinding;
import com.fenlenia.ui.general.adapter.GalleryFullAdapter;

import java.util.Arrays;
import java.util.List;

public class GalleryFullscreenFragment extends BaseFragment implements GalleryFullAdapter.StoryListener {

    /**
     * Kept across view recreation: onCreateView inflates only when this is still null, so a later
     * onCreateView returns the same view tree.
     */
    private FragmentFullGalleryBinding mView;
    private GalleryFullscreenFragmentArgs mArgs;

    private List<MediaModel> mList;
    private int mCurrentItem;

    private GalleryFullAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if there is no bundle, and fromBundle throws
        // IllegalArgumentException if either argument is absent, so a bad launch fails here rather
        // than showing an empty gallery.
        mArgs = GalleryFullscreenFragmentArgs.fromBundle(requireArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = FragmentFullGalleryBinding.inflate(inflater, container, false);
        }
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyToolbar(mView.toolbar);
        // Arrays.asList gives a fixed-size view backed by the argument array, so the adapter can
        // read or replace items but never add or remove them.
        mList = Arrays.asList(mArgs.getGallery());
        mCurrentItem = mArgs.getCurrentItem();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mView.playerContainer.setLayoutManager(layoutManager);

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mView.playerContainer);

        mAdapter = new GalleryFullAdapter(mContext, mList,this);
        mView.playerContainer.setAdapter(mAdapter);
        // The indicator reads the adapter when attached, so it follows setAdapter.
        mView.dotsIndicator.attachToRecyclerView(mView.playerContainer);
        // Jumps without animation to the start index, which is used exactly as passed in the
        // arguments.
        mView.playerContainer.scrollToPosition(mCurrentItem);

    }


    @Override
    public void onFinishVideo(int pos) {
        // Example with three items: a video finishing at position 1 scrolls to 2, while one
        // finishing at position 2, the last index, navigates up instead.
        if (pos < mList.size() - 1) {
            mView.playerContainer.smoothScrollToPosition(pos + 1);
        } else {
            navigateUp();
        }
    }

}
