/* Stand-in for the device's display (test class path only): no GL thread; the renderer runs on the
 * main looper. Attached, it gets its surface at the view's size, then a frame every 16 ms while
 * resumed. GL events run at once. When the activity finishes, libGDX waits on the UI thread for one
 * more frame, which a helper thread then gives. */
package com.ElteTec.device;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(GLSurfaceView.class)
public class ShadowDeviceGLSurfaceView extends ShadowSurfaceView {
	public static final long FRAME_MILLIS = 16;

	private static final GL10 GL = (GL10) EGL10.EGL_NO_CONTEXT.getGL();

	@RealObject
	private GLSurfaceView mView;
	private GLSurfaceView.Renderer mRenderer;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mResumed = true;
	private boolean mSurface;
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			if (!mResumed) {
				return;
			}
			mRenderer.onDrawFrame(GL);
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		mRenderer = renderer;
	}

	@Implementation
	protected void setRenderMode(int renderMode) {
	}

	@Implementation
	protected void requestRender() {
	}

	@Implementation
	protected void queueEvent(Runnable event) {
		event.run();
		if (((Activity) mView.getContext()).isFinishing()) {
			fGiveLastFrame();
		}
	}

	@Override
	@Implementation
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mSurface) {
					return;
				}
				mSurface = true;
				mRenderer.onSurfaceCreated(GL, null);
				int width = mView.getWidth() > 0 ? mView.getWidth() : mView.getResources().getDisplayMetrics().widthPixels;
				int height = mView.getHeight() > 0 ? mView.getHeight() : mView.getResources().getDisplayMetrics().heightPixels;
				mRenderer.onSurfaceChanged(GL, width, height);
				fStartFrames();
			}
		});
	}

	@Implementation
	protected void onDetachedFromWindow() {
		mResumed = false;
	}

	@Implementation
	protected void onPause() {
		mResumed = false;
		mHandler.removeCallbacks(mFrame);
	}

	@Implementation
	protected void onResume() {
		mResumed = true;
		if (mSurface) {
			fStartFrames();
		}
	}

	private void fStartFrames() {
		mHandler.removeCallbacks(mFrame);
		mHandler.postDelayed(mFrame, FRAME_MILLIS);
	}

	/** Waits, off the UI thread, for the renderer to ask for its destroy frame, then draws it. */
	private void fGiveLastFrame() {
		Thread thread = new Thread(() -> {
			try {
				Field destroy = mRenderer.getClass().getDeclaredField("destroy");
				destroy.setAccessible(true);
				long end = System.currentTimeMillis() + 10000;
				while (!destroy.getBoolean(mRenderer) && System.currentTimeMillis() < end) {
					Thread.sleep(5);
				}
				mRenderer.onDrawFrame(GL);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		thread.setDaemon(true);
		thread.start();
	}
}
