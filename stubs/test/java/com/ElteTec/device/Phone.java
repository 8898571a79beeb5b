/* The start: stands in for the phone's screen and finger on the Robolectric host. It launches
 * AndroidLauncher, runs the game in frames, takes a user's input from -Dinput and prints what the
 * screen shows after the start and after each step:
 *   mvn -q test -Dtest=Phone -Dinput="wait 3; tap 400 420; wait 2"
 * Steps: "wait S" (seconds of game time), "tap X Y", "drag X1 Y1 X2 Y2", "key back"; view pixels,
 * origin top left. Tests drive the game through the same methods. */
package com.ElteTec.device;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ElteTec.ColorsAndShapes.AndroidLauncher;
import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.MyLib.GameActorY;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Phone {
	public ActivityController<AndroidLauncher> mController;
	public AndroidLauncher mActivity;
	private int mLogsShown;

	@Test
	public void run() {
		fStart();
		fPrint("start");
		for (String step : System.getProperty("input", "wait 3").split(";")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			String[] word = step.split("\\s+");
			switch (word[0]) {
				case "wait":
					fWait(Float.parseFloat(word[1]));
					break;
				case "tap":
					fTap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
					break;
				case "drag":
					fDrag(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Float.parseFloat(word[3]), Float.parseFloat(word[4]));
					break;
				case "key":
					fKeyBack();
					break;
				default:
					throw new IllegalArgumentException("Unknown step: " + step);
			}
			fPrint(step);
		}
	}

	/** Launches the activity and runs until the game has created its first screen. */
	public Phone fStart() {
		mController = Robolectric.buildActivity(AndroidLauncher.class).setup();
		mActivity = mController.get();
		fWait(0.1f);
		return this;
	}

	/** Runs the main looper, and so the game's frames, for this many seconds of game time. */
	public void fWait(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public void fFrame() {
		fWait(ShadowDeviceGLSurfaceView.FRAME_MILLIS / 1000f);
	}

	/** The game view, inside the launcher's FrameLayout in the content. */
	public View fGameView() {
		ViewGroup content = mActivity.findViewById(android.R.id.content);
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	private void fTouch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		fGameView().dispatchTouchEvent(event);
		event.recycle();
		fFrame();
	}

	public void fTap(float x, float y) {
		fTouch(MotionEvent.ACTION_DOWN, x, y);
		fTouch(MotionEvent.ACTION_UP, x, y);
		fFrame();
	}

	/** Presses at the start, moves there in ten steps, one a frame, and lifts at the end. */
	public void fDrag(float x1, float y1, float x2, float y2) {
		fTouch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			fTouch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		fTouch(MotionEvent.ACTION_UP, x2, y2);
		fFrame();
	}

	public void fKeyBack() {
		fGameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		fGameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		fFrame();
		fFrame();
	}

	public Stage fStage() {
		try {
			Field stage = com.ElteTec.MyLib.GameScreenY.class.getDeclaredField("mStage");
			stage.setAccessible(true);
			return (Stage) stage.get(((Game) Gdx.app.getApplicationListener()).getScreen());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** One textured actor as the screen shows it: its image and its bounds in view pixels. */
	public static class Shown {
		public final GameActorY mActor;
		public final String mImage;
		public final float mLeft, mTop, mRight, mBottom;

		Shown(GameActorY actor, String image, float left, float top, float right, float bottom) {
			mActor = actor;
			mImage = image;
			mLeft = left;
			mTop = top;
			mRight = right;
			mBottom = bottom;
		}

		public float fCenterX() {
			return (mLeft + mRight) / 2;
		}

		public float fCenterY() {
			return (mTop + mBottom) / 2;
		}

		@Override
		public String toString() {
			return String.format("%s [%.0f,%.0f - %.0f,%.0f]", mImage, mLeft, mTop, mRight, mBottom);
		}
	}

	/** Every visible textured actor in draw order. */
	public List<Shown> fScreen() {
		List<Shown> shown = new ArrayList<>();
		fCollect(fStage().getRoot(), shown);
		return shown;
	}

	public List<Shown> fFind(String image) {
		List<Shown> found = new ArrayList<>();
		for (Shown shown : fScreen()) {
			if (shown.mImage.equals(image)) {
				found.add(shown);
			}
		}
		return found;
	}

	private void fCollect(Actor actor, List<Shown> shown) {
		if (!actor.isVisible()) {
			return;
		}
		if (actor instanceof GameActorY) {
			GameActorY gameActor = (GameActorY) actor;
			float left = Float.MAX_VALUE, right = -Float.MAX_VALUE, low = Float.MAX_VALUE, high = -Float.MAX_VALUE;
			for (float[] corner : new float[][] {{0, 0}, {1, 0}, {0, 1}, {1, 1}}) {
				Vector2 point = actor.localToStageCoordinates(new Vector2(corner[0] * actor.getWidth(), corner[1] * actor.getHeight()));
				left = Math.min(left, point.x);
				right = Math.max(right, point.x);
				low = Math.min(low, point.y);
				high = Math.max(high, point.y);
			}
			int height = Gdx.graphics.getHeight();
			shown.add(new Shown(gameActor, fImage(gameActor.fGetTextureRegion()), left, height - high, right, height - low));
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				fCollect(child, shown);
			}
		}
	}

	private static String fImage(TextureRegion region) {
		Texture texture = region.getTexture();
		String file = texture.getTextureData() instanceof FileTextureData
				? ((FileTextureData) texture.getTextureData()).getFileHandle().path() : "(generated)";
		return region instanceof TextureAtlas.AtlasRegion ? file + "#" + ((TextureAtlas.AtlasRegion) region).name : file;
	}

	public void fPrint(String step) {
		System.out.println("== after: " + step);
		System.out.println("scene: " + MainY.fGetCurrentScene());
		for (Shown shown : fScreen()) {
			System.out.println("  " + shown);
		}
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (int i = mLogsShown; i < logs.size(); i++) {
			ShadowLog.LogItem item = logs.get(i);
			if (!item.tag.startsWith("Android") && !item.tag.equals("OverlayConfig") && !item.tag.equals("LifecycleMonitor")) {
				System.out.println("  log " + item.tag + ": " + item.msg);
			}
		}
		mLogsShown = logs.size();
		Intent intent;
		while ((intent = shadowOf(mActivity).getNextStartedActivity()) != null) {
			System.out.println("  started: " + intent);
		}
		System.out.println("finishing: " + mActivity.isFinishing());
	}
}
