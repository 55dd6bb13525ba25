/*
 * Base for network classes that tracks each Retrofit call registered through addCall. When a
 * lifecycle owner is given, it cancels those calls not yet cancelled and empties the list once the
 * owner is destroyed.
 */
package com.fenlenia.network;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class BaseNetwork {
    private final List<Call<?>> calls = new ArrayList<>();

    protected BaseNetwork(LifecycleOwner owner) {
        // With a null owner no observer is added, so registered calls are kept but never cancelled
        // by this class.
        if (owner == null)
            return;
        // cancel all pending calls when the owner is destroyed
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                for (Call<?> call : calls) {
                    if (!call.isCanceled()) {
                        call.cancel();
                    }
                }
                calls.clear();
            }
        });
    }

    protected void addCall(Call<?> call) {
        calls.add(call);
    }
}
