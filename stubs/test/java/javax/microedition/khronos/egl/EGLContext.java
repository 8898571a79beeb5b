/* Stand-in for the device's EGL (test class path only): Robolectric has no EGL, and the real class
 * fails in native static init. Its EGL answers one RGBA 8888 config with a 16-bit depth buffer. */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
				if (method.getName().equals("eglGetConfigAttrib")) {
					int attribute = (Integer) args[2];
					boolean color = attribute == EGL10.EGL_RED_SIZE || attribute == EGL10.EGL_GREEN_SIZE
							|| attribute == EGL10.EGL_BLUE_SIZE || attribute == EGL10.EGL_ALPHA_SIZE;
					((int[]) args[3])[0] = color ? 8 : attribute == EGL10.EGL_DEPTH_SIZE ? 16 : 0;
					return true;
				}
				if (method.getName().equals("eglChooseConfig") && args[4] != null) {
					((int[]) args[4])[0] = 1;
				}
				return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
