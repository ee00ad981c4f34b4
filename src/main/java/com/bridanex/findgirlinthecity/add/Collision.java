/*
 * Tests whether a point lies strictly inside a sprite's current bounds; a point exactly on any
 * edge counts as outside.
 */
package com.bridanex.findgirlinthecity.add;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Collision {

	public static boolean boxS(Sprite obj1, float point_x, float point_y) {
		
		if((point_x >= obj1.getX() + obj1.getWidth()) ||
		   (point_x <= obj1.getX()) ||
		   (point_y >= obj1.getY() + obj1.getHeight()) ||
		   (point_y <= obj1.getY()))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
}
