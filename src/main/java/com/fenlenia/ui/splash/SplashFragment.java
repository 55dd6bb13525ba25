package com.fenlenia.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlenia.base.BaseFragment;
import com.fenlenia.databinding.FragmentSplashBinding;
import com.fenlenia.utils.UserUtils;

/**
 * Entry screen that waits briefly, then routes to the dashboard or to authentication depending on
 * login state.
 */
public class SplashFragment extends BaseFragment {
    private FragmentSplashBinding mView;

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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the splash for 1500 ms, then decides where to go, so the login check runs once the
        // delay has passed.
        new Handler().postDelayed(this::goNext, 1500);
    }

    private void goNext() {
        if (UserUtils.isLogged()) {
            navigate(SplashFragmentDirections.actionSplashFragmentToDashboardFragment());
        } else {
            navigate(SplashFragmentDirections.actionSplashFragmentToAuthenticationFragment());
        }
    }
}
