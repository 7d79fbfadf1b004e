package com.alralor.statusdownloader.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of every screen of the app.
 */
public class TopParentActivity extends AppCompatActivity {
}
