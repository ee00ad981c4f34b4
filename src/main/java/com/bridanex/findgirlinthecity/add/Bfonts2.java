/*
 * Same drawing and hit-test logic as Bfonts, but with its own font and its own stored box, so text
 * drawn by one class never changes the other's hit area.
 */
package com.bridanex.findgirlinthecity.add;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

public class Bfonts2 {

	public static BitmapFont font;

	public static void load() 
	{
	   
	}

	static GlyphLayout layout = new GlyphLayout();

	
	private static float textWidth;
	private static float textHeight;

	private static float originX;
	private static float originY;

	// render -----------------------------
	public static void render(SpriteBatch spriteBatch,CharSequence str, float x, float y,float w,String align) {
		
			layout.setText(font, str);
	
			textWidth = layout.width;
			textHeight = layout.height;
		
			// Only the exact literals CENTER and RIGHT match, because the comparison is by
			// reference. Centring x 0, w 320 with text 100 wide puts originX at 110.
			if(align=="CENTER") {
				font.draw(spriteBatch, str, x, y,w,Align.center,false);
				originX = x + w/2f - textWidth/2;
				originY = y;
			} else if(align=="RIGHT") {
				font.draw(spriteBatch, str, x, y,w,Align.right,false);
				originX = w + x - textWidth;
				originY = y;
					
			} else {
				font.draw(spriteBatch, str, x, y,w,Align.left,false);
				originX = x;
				originY = y;
			}
	}
	
	// touch check text ------------------------
	public static boolean overRect(float point_x, float point_y) {
		
		// Tests against the box of the most recent render call only; the bottom edge is originY
		// minus textHeight, and edges are inclusive.
		if(point_x >= originX && point_x <= originX + textWidth &&
		   point_y <= originY && point_y >= originY - textHeight) 
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	// set new scale
	public static void setScale(float scale) {
		
		font.getData().setScale(scale);
	}
	
	// set new color
	public static void setColor(float r,float g,float b,float a) {
		
		font.setColor(r, g, b, a);
	}
	
	public static boolean overRect2Rect(float point_x_min, float point_y_min,
			   float point_x_max, float point_y_max)
	{
		// Any separating side means no overlap, so boxes that only share an edge return false.
		if((point_x_min >= originX + textWidth) ||
		   (point_x_max <= originX) ||
		   (point_y_min >= originY) ||
		   (point_y_max <= originY - textHeight))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	
}
