package com.bravara.main.dating.school_card;

import android.app.Activity;

/** 校园卡记录：属于完整应用的页面，不在本源码中 (a screen of the larger app, outside this source). */
public class XiaoYuanKa_XFJL extends Activity {
}
