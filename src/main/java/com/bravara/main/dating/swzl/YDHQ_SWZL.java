package com.bravara.main.dating.swzl;

import android.app.Activity;

/** 失物招领：属于完整应用的页面，不在本源码中 (a screen of the larger app, outside this source). */
public class YDHQ_SWZL extends Activity {
}
