package com.fenlenia.utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * One activity result launcher per screen whose callback is given at launch time, so each launch
 * can handle its own result. It must be registered before the fragment is started (in onCreate).
 */
public class BetterActivityResult<Input, Result> {

    /**
     * Registers a launcher for plain activity intents that hands back the ActivityResult.
     */
    @NonNull
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(@NonNull Fragment fragment) {
        return new BetterActivityResult<>(fragment, new ActivityResultContracts.StartActivityForResult());
    }

    private final ActivityResultLauncher<Input> mLauncher;
    private OnActivityResult<Result> mOnActivityResult;

    private BetterActivityResult(@NonNull Fragment fragment, @NonNull ActivityResultContract<Input, Result> contract) {
        mLauncher = fragment.registerForActivityResult(contract, result -> {
            if (mOnActivityResult != null) {
                mOnActivityResult.onActivityResult(result);
            }
        });
    }

    /**
     * Starts the activity; the callback replaces the one of the previous launch.
     */
    public void launch(Input input, OnActivityResult<Result> onActivityResult) {
        mOnActivityResult = onActivityResult;
        mLauncher.launch(input);
    }

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }
}
