package com.bravara.main.dating.fwjd;

import android.app.Activity;

/** 服务监督：属于完整应用的页面，不在本源码中 (a screen of the larger app, outside this source). */
public class YDHQ_FWJD extends Activity {
}
