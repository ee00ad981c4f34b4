package com.bridanex.findgirlinthecity;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Device stand-in (tests and the start only): the GL driver's answers that libGDX asks for.
 * Shaders compile and programs link, and the version is OpenGL ES 2.0; every other call stays
 * Robolectric's no-op.
 */
@Implements(GLES20.class)
public class ShadowGLES20Driver extends ShadowGLES20 {

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		// Success is reported without compiling anything, as link status is below; any other pname
		// reads 0.
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
	}

	@Implementation
	protected static String glGetString(int name) {
		return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
	}
}
