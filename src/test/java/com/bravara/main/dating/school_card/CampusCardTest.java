package com.bravara.main.dating.school_card;

import static com.bravara.Campus.openHall;
import static com.bravara.Campus.settle;
import static com.bravara.Campus.signIn;
import static com.bravara.Campus.start;
import static com.bravara.Campus.tap;
import static com.bravara.Campus.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bravara.Campus;
import com.example.fragmenttabhost_njlg.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Campus.Runner.class)
public class CampusCardTest {

	@BeforeClass
	public static void server() throws Exception {
		Campus.startServer();
	}

	/** Signs the holder in and opens the card from the hall's 校园卡 module, as a user does. */
	private static XiaoYuanKa openCard(String username) throws Exception {
		signIn(username, "张三");
		XiaoYuanKa card = (XiaoYuanKa) start(tap(openHall(), R.id.gv_ydhq_dating_more_fwdt, 8));
		waitFor(() -> text(card, R.id.xyk_guashi).length() > 0);
		return card;
	}

	private static String text(XiaoYuanKa card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}

	@Test
	public void cardInUseShowsTheHolderAndOffersToReportItLost() throws Exception {
		XiaoYuanKa card = openCard("20230001");
		assertEquals("100200301", text(card, R.id.xyk_kh));
		assertEquals("张三", text(card, R.id.xyk_xm));
		assertEquals("128.50", text(card, R.id.xyk_kye));
		assertEquals("2023-09-01", text(card, R.id.xyk_zcsj));
		assertEquals("2027-06-30", text(card, R.id.xyk_sxsj));
		assertEquals("2026-12-15 12:05:33", text(card, R.id.xyk_scsk));
		assertEquals("在用", text(card, R.id.xyk_kzt));

		Intent records = tap(card, R.id.xyk_rl1);
		assertEquals(XiaoYuanKa_XFJL.class.getName(), records.getComponent().getClassName());
		assertEquals("20230001", records.getStringExtra("username"));
		assertEquals("1", records.getStringExtra("leixing"));
		assertEquals("-1", tap(card, R.id.xyk_rl2).getStringExtra("leixing"));

		Intent loss = tap(card, R.id.xyk_rl3);
		assertEquals(XiaoYuanKa_GuaShi.class.getName(), loss.getComponent().getClassName());
		assertEquals("我要挂失", loss.getStringExtra("title"));
		assertEquals("guashi", loss.getStringExtra("action"));
		assertEquals("100200301", loss.getStringExtra("kahao"));
	}

	@Test
	public void cardNotInUseOffersToUnblockIt() throws Exception {
		XiaoYuanKa card = openCard("20230002");
		assertEquals("挂失", text(card, R.id.xyk_kzt));
		Intent loss = tap(card, R.id.xyk_rl3);
		assertEquals("我要解挂", loss.getStringExtra("title"));
		assertEquals("jiegua", loss.getStringExtra("action"));
	}

	@Test
	public void cardTheServerDoesNotGiveOffersNoUnblocking() throws Exception {
		signIn("20239999", "李四");
		XiaoYuanKa card = (XiaoYuanKa) start(tap(openHall(), R.id.gv_ydhq_dating_more_fwdt, 8));
		settle();
		assertEquals("", text(card, R.id.xyk_guashi));
		assertEquals("", text(card, R.id.xyk_kzt));
	}

	@Test
	public void backClosesTheCard() throws Exception {
		XiaoYuanKa card = openCard("20230001");
		tap(card, R.id.xyk_fh);
		assertTrue(card.isFinishing());
	}
}
