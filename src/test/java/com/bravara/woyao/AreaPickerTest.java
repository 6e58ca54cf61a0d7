package com.bravara.woyao;

import static com.bravara.Campus.openHall;
import static com.bravara.Campus.settle;
import static com.bravara.Campus.start;
import static com.bravara.Campus.tap;
import static com.bravara.Campus.texts;
import static com.bravara.Campus.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.bravara.Campus;
import com.example.fragmenttabhost_njlg.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(Campus.Runner.class)
public class AreaPickerTest {

	private static final int TOP = R.id.woyao_baoxiu_arealist_left;
	private static final int SUB = R.id.woyao_baoxiu_arealist_right;

	@Before
	public void server() throws Exception {
		Campus.startServer();
	}

	@Test
	public void pickedAreaIsStoredBroadcastAndShownOnTheRepairScreen() throws Exception {
		WY_BaoXiu repair = (WY_BaoXiu) start(tap(openHall(), R.id.gv_ydhq_dating_more_fwdt, 2));
		AreaListActivity picker = (AreaListActivity) start(tap(repair, R.id.woyao_baoxiu_area));
		List<String> east = Arrays.asList("1号楼", "2号楼");
		waitFor(() -> texts(picker, SUB, R.id.list_contect1).equals(east));
		assertEquals(Arrays.asList("东区", "西区", "南区"), texts(picker, TOP, R.id.tv_item));
		assertEquals("东区", ((TextView) picker.findViewById(R.id.woyao_baoxiu_arealist_name)).getText().toString());

		tap(picker, TOP, 1);
		List<String> west = Arrays.asList("图书馆", "体育馆");
		waitFor(() -> texts(picker, SUB, R.id.list_contect1).equals(west));

		tap(picker, SUB, 0);
		SharedPreferences area = picker.getSharedPreferences("Area", 0);
		assertEquals("西区图书馆", area.getString("area_name", null));
		assertEquals("0201", area.getString("area_no", null));
		assertTrue(picker.isFinishing());
		waitFor(() -> ((TextView) repair.findViewById(R.id.woyao_baoxiu_area)).getText().toString().equals("西区图书馆"));
	}

	@Test
	public void pickerStaysOpenAndEmptyWhenTheAreasCannotBeFetched() throws Exception {
		WY_BaoXiu repair = (WY_BaoXiu) start(tap(openHall(), R.id.gv_ydhq_dating_more_fwdt, 2));
		Campus.stopServer();
		AreaListActivity picker = (AreaListActivity) start(tap(repair, R.id.woyao_baoxiu_area));
		settle();
		assertEquals(Collections.emptyList(), texts(picker, TOP, R.id.tv_item));
		assertFalse(picker.isFinishing());
	}

	@Test
	public void tappingATopAreaOfflineEndsTheLoadingAndEmptiesTheSubAreas() throws Exception {
		WY_BaoXiu repair = (WY_BaoXiu) start(tap(openHall(), R.id.gv_ydhq_dating_more_fwdt, 2));
		AreaListActivity picker = (AreaListActivity) start(tap(repair, R.id.woyao_baoxiu_area));
		waitFor(() -> texts(picker, SUB, R.id.list_contect1).size() == 2);
		shadowOf((ConnectivityManager) picker.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(picker, TOP, 1);
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(Collections.emptyList(), texts(picker, SUB, R.id.list_contect1));
	}
}
