package com.business.postermaker.activity.editingactivity;

import com.business.postermaker.activity.BaseActivity;

/** The poster editor. (a skeleton: its screen issue fills it.) */
public class ThumbnailActivity extends BaseActivity {
}
