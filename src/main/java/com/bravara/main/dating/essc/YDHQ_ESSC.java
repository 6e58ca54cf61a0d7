package com.bravara.main.dating.essc;

import android.app.Activity;

/** 二手市场：属于完整应用的页面，不在本源码中 (a screen of the larger app, outside this source). */
public class YDHQ_ESSC extends Activity {
}
