package com.bravara.main.dating.dc;

import android.app.Activity;

/** 订餐类型选择：属于完整应用的页面，不在本源码中 (a screen of the larger app, outside this source). */
public class DC_LeiXingXuanZe extends Activity {
}
