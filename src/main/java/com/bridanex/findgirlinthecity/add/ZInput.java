/*
 * Maps the touch position into a 320 by 480 space with y counted upward from the bottom.
 */
package com.bridanex.findgirlinthecity.add;

import com.badlogic.gdx.Gdx;

public class ZInput  {

	public static float X()
	{
		return Gdx.input.getX() / (float) Gdx.graphics.getWidth() * 320f;
	}
	
	public static float Y()
	{
		return 480f - Gdx.input.getY() / (float) Gdx.graphics.getHeight() * 480f;
	}
	
}
