package com.bravara.main.dating.szyx;

import android.app.Activity;

/** 数字迎新：属于完整应用的页面，不在本源码中 (a screen of the larger app, outside this source). */
public class szyx_main extends Activity {
}
