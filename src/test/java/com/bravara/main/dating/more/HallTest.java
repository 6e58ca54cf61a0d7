package com.bravara.main.dating.more;

import static com.bravara.Campus.openHall;
import static com.bravara.Campus.signIn;
import static com.bravara.Campus.tap;
import static com.bravara.Campus.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bravara.Campus;
import com.bravara.YDHQ_Login;
import com.bravara.main.dating.essc.YDHQ_ESSC;
import com.bravara.main.dating.school_card.XiaoYuanKa;
import com.example.fragmenttabhost_njlg.R;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(Campus.Runner.class)
public class HallTest {

	private static final int GRID = R.id.gv_ydhq_dating_more_fwdt;

	@BeforeClass
	public static void server() throws Exception {
		Campus.startServer();
	}

	@Test
	public void launcherOpensHallWithNavOneModulesAndBackClosesIt() throws Exception {
		YDHQ_Main_DT_More hall = openHall();
		assertEquals(Arrays.asList("二手市场", "失物招领", "网络报修", "服务监督", "更多服务", "订餐服务", "外卖服务",
				"订水服务", "校园卡", "公寓安排", "数字迎新", "新闻通知", "校园地图"),
				texts(hall, GRID, R.id.dating_more_item_name));
		tap(hall, R.id.dt_more_back);
		assertTrue(hall.isFinishing());
	}

	@Test
	public void appModuleOpensItsScreenWithItsExtras() throws Exception {
		Intent intent = tap(openHall(), GRID, 0);
		assertEquals(YDHQ_ESSC.class.getName(), intent.getComponent().getClassName());
		assertEquals("二手市场", intent.getStringExtra("biaoti"));
	}

	@Test
	public void cardModuleAsksAStrangerToSignIn() throws Exception {
		Intent intent = tap(openHall(), GRID, 8);
		assertEquals(YDHQ_Login.class.getName(), intent.getComponent().getClassName());
		assertEquals("亲！你还没有登录，请登录!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cardModuleOpensTheCardForASignedInUser() throws Exception {
		signIn("20230001", "张三");
		Intent intent = tap(openHall(), GRID, 8);
		assertEquals(XiaoYuanKa.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void signingInFromThePromptLetsTheSameHallOpenTheCard() throws Exception {
		YDHQ_Main_DT_More hall = openHall();
		assertEquals(YDHQ_Login.class.getName(), tap(hall, GRID, 8).getComponent().getClassName());
		signIn("20230001", "张三");
		assertEquals(XiaoYuanKa.class.getName(), tap(hall, GRID, 8).getComponent().getClassName());
	}

	@Test
	public void newsAndHtmlModulesViewTheirHtmlurl() throws Exception {
		YDHQ_Main_DT_More hall = openHall();
		Intent news = tap(hall, GRID, 11);
		assertEquals(Intent.ACTION_VIEW, news.getAction());
		assertEquals("http://campus-services.example/news/list.html", news.getDataString());
		Intent html = tap(hall, GRID, 12);
		assertEquals(Intent.ACTION_VIEW, html.getAction());
		assertEquals("http://campus-services.example/map/index.html", html.getDataString());
	}
}
