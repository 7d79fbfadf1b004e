/*
 * The start screen sets up its toolbar and status-bar colour and asks for storage read and write
 * access when write access is not yet granted. Its two tiles open the photo and the video status
 * lists.
 */
package com.alralor.statusdownloader.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alralor.statusdownloader.databinding.ActivityMainBinding;
import com.alralor.statusdownloader.util.Utils;

/**
 * The start screen: one tile for the photo statuses and one for the video statuses.
 */
public class MainActivity extends TopParentActivity {

    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding gives typed access to tbMainScreen and the two tiles without findViewById.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        addListener();
    }

    private void init() {
        Utils.setStatusBarColor(this);
        setSupportActionBar(binding.tbMainScreen);
        // The status folders can only be listed once storage may be read.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Both permissions go in one request with code 1, and MainActivityTest checks this
            // exact array.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private void addListener() {
        binding.rlViewPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tile only starts its list screen; this activity is not finished, so it
                // stays beneath it.
                startActivity(new Intent(MainActivity.this, ViewAllPhotoActivity.class));
            }
        });
        binding.rlViewVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ViewAllVideoActivity.class));
            }
        });
    }
}
