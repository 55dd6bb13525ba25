package com.fenlenia.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlenia.data.dto.GenericDataDTO;
import com.fenlenia.databinding.ActivityMainBinding;

/**
 * The single activity: hosts nav_graph in nav_host_fragment. Opened from an invite link, it keeps
 * the link's invite_code for sign-up.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityMainBinding.inflate(getLayoutInflater()).getRoot());

        readInviteCode(getIntent());
    }

    // singleTask: a link opened while the app runs comes here instead of to onCreate.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readInviteCode(intent);
    }

    private void readInviteCode(Intent intent) {
        Uri link = intent.getData();
        if (link != null && link.getQueryParameter("invite_code") != null) {
            GenericDataDTO.getInstance().inviteCode = link.getQueryParameter("invite_code");
        }
    }
}
