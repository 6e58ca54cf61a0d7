package com.bravara.gongyu;

import android.app.Activity;

/** 公寓安排：属于完整应用的页面，不在本源码中 (a screen of the larger app, outside this source). */
public class Activity_gongyu extends Activity {
}
