package com.bravara.main.dating.dingshui;

import android.app.Activity;

/** 订水下单：属于完整应用的页面，不在本源码中 (a screen of the larger app, outside this source). */
public class XiadanActivity extends Activity {
}
