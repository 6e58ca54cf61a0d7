package com.bravara;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bravara.main.dating.more.YDHQ_Main_DT_More;
import com.example.fragmenttabhost_njlg.R;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** The tests' way into the app: the campus servers' stand-in (stubs/), the launcher, taps and waits. */
public final class Campus {

	private static Process server;

	/**
	 * Robolectric, with org.apache.http all from httpclient, as on a device it is all Android's own
	 * Apache client: android-all holds a few of its classes (SSLSocketFactory among them) that don't
	 * fit httpclient's, and the card call is https.
	 */
	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
					.doNotAcquirePackage("org.apache.http.").build();
		}
	}

	/** Starts stubs/CampusServer.java on its shipped data, unless it is listening already. */
	public static void startServer() throws Exception {
		if (listening(80) && listening(443)) {
			return;
		}
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/CampusServer.java").inheritIO().start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		long end = System.currentTimeMillis() + 30000;
		while (!(listening(80) && listening(443))) {
			assertTrue("the stand-in did not start", server.isAlive() && System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
	}

	/** Stops the stand-in that startServer started, so that the app's calls fail. */
	public static void stopServer() throws InterruptedException {
		server.destroy();
		server.waitFor();
	}

	private static boolean listening(int port) {
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Waits a few seconds at most for the background loads, idling the main looper between tries. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/** Idles the main looper for a second, long enough for a load that is to change nothing. */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/** What the larger app's login screen writes. */
	public static void signIn(String username, String name) {
		RuntimeEnvironment.getApplication().getSharedPreferences("passwordFile", Context.MODE_PRIVATE).edit()
				.putString("loginState", "true").putString("username", username).putString("name", name).commit();
	}

	/** Starts the app as the launcher does and waits for the hall's modules. */
	public static YDHQ_Main_DT_More openHall() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		YDHQ_Main_DT_More hall = (YDHQ_Main_DT_More) start(launch);
		AdapterView<?> grid = hall.findViewById(R.id.gv_ydhq_dating_more_fwdt);
		waitFor(() -> grid.getChildCount() > 0);
		return hall;
	}

	/** Starts the activity an intent of the app names. */
	public static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps an item of a list or grid and returns the intent that the tap started, if any. */
	public static Intent tap(Activity activity, int listId, int position) {
		AdapterView<?> list = activity.findViewById(listId);
		list.performItemClick(list.getChildAt(position), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Taps a view and returns the intent that the tap started, if any. */
	public static Intent tap(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The texts that a list or grid shows, one a row or cell. */
	public static List<String> texts(Activity activity, int listId, int textId) {
		AdapterView<?> list = activity.findViewById(listId);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View text = list.getChildAt(i).findViewById(textId);
			texts.add(((TextView) text).getText().toString());
		}
		return texts;
	}
}
