/* Stand-in for the device's GPU driver (test class path only): GLES20 answers as a driver whose
 * shaders always compile and link, with no extensions and no active attributes or uniforms. */
package com.ElteTec.device;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowDeviceGLES20 extends ShadowGLES20 {
	@Implementation
	protected static String glGetString(int name) {
		return "";
	}

	@Implementation
	protected static void glGetShaderiv(int shader, int name, IntBuffer params) {
		params.put(params.position(), name == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int name, IntBuffer params) {
		boolean status = name == GLES20.GL_LINK_STATUS || name == GLES20.GL_VALIDATE_STATUS;
		params.put(params.position(), status ? GLES20.GL_TRUE : 0);
	}
}
