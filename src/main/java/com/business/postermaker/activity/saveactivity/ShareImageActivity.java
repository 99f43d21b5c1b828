package com.business.postermaker.activity.saveactivity;

import com.business.postermaker.activity.BaseActivity;

/** Shows a saved poster and shares it. (a skeleton: its screen issue fills it.) */
public class ShareImageActivity extends BaseActivity {
}
