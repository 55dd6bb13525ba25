package com.fenlenia.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlenia.base.BaseFragment;
import com.fenlenia.databinding.FragmentSplashBinding;
import com.fenlenia.utils.UserUtils;

/**
 * Entry screen that waits briefly, then routes to the dashboard or to authentication depending on
 * login state.
 */
public class SplashFragment extends BaseFragment {
    private FragmentSplashBinding mView;
    private final Handler mHandler = new Handler();
    private final Runnable mGoNext = this::goNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = FragmentSplashBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the splash for 1500 ms, then decides where to go, so the login check runs once the
        // delay has passed. The delay starts again each time the screen comes back.
        mHandler.postDelayed(mGoNext, 1500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A screen that is left, backgrounded or recreated does not navigate.
        mHandler.removeCallbacks(mGoNext);
    }

    private void goNext() {
        if (UserUtils.isLogged()) {
            navigate(SplashFragmentDirections.actionSplashFragmentToDashboardFragment());
        } else {
            navigate(SplashFragmentDirections.actionSplashFragmentToAuthenticationFragment());
        }
    }
}
