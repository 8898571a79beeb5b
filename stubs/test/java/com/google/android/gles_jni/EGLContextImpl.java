/* Stand-in for the device's GL context (test class path only): the real one loads the GL driver in
 * native static init, which Robolectric lacks. Its GL answers an "OpenGL ES 2.0" version string. */
package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class EGLContextImpl extends EGLContext {
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] {GL10.class}, (proxy, method, args) -> method.getName().equals("glGetString")
					? ((Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "") : null);

	long mEGLContext;

	public EGLContextImpl(long context) {
		mEGLContext = context;
	}

	@Override
	public GL getGL() {
		return GL;
	}
}
