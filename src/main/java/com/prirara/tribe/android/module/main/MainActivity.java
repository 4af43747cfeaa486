package com.prirara.tribe.android.module.main;

import com.prirara.tribe.android.module.base.BaseActivity;

/**
 * The main screen. Its views come in a later part.
 */
public class MainActivity extends BaseActivity {
}
