package com.business.postermaker.activity;

import android.os.Bundle;

import com.business.postermaker.R;

/** The app's privacy policy: its text from the resources, in the app's typeface. */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        applyStyle(findViewById(android.R.id.content));
    }
}
