package com.business.postermaker.activity;

/** The app's privacy policy. (a skeleton: its screen issue fills it.) */
public class PrivacyPolicyActivity extends BaseActivity {
}
