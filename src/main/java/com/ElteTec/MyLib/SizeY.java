/*
 * Static helpers that turn screen fractions and design-sized lengths into pixel values, plus
 * bounded random numbers. fInit must run once the graphics size is known; until then indexScale is
 * 0 and fGetCurrentSize returns 0.
 */
package com.ElteTec.MyLib;

import com.badlogic.gdx.Gdx;

import java.util.Random;

public class SizeY {
	
	public static float indexScale;
	public static int DISPLAY_WIDTH, DISPLAY_HEIGHT;
	
	private static Random mRandom = new Random();
	
	public static int fGetCurrentPositionX(float x){
		// Truncates toward zero: 0.5 on a width of 1080 gives 540.
		return (int) (Gdx.graphics.getWidth() * x);
	}
	
	public static int fGetCurrentPositionY(float y){		
		return (int) (Gdx.graphics.getHeight() * y);
	}
	
	public static int fGetCurrentSize(float size){
		return (int) (indexScale * size);
	}
	
	public static void fInit(int sizeDesign) {
		DISPLAY_HEIGHT = Gdx.graphics.getHeight();
		DISPLAY_WIDTH = Gdx.graphics.getWidth();
		// A 1080 pixel height with sizeDesign 720 gives 1.5, so a design size of 40 becomes 60.
		indexScale = (float)Gdx.graphics.getHeight() / sizeDesign;
	}
	
	// ===========================================================
	// Math
	// ===========================================================
	public static int fNextInt(int min, int max){
		// min is inclusive and max exclusive; a max that is not above min makes Random.nextInt
		// throw IllegalArgumentException.
		return mRandom.nextInt(max - min) + min;
	}
	
	public static int fNextInt(int max){
		return fNextInt(0, max);
	}
	
	public static float fNextFloat(float min, float max){
		// Works in hundredths: 0.5 to 1.5 picks 50..149 and returns 0.50 to 1.49.
		return fNextInt((int)(min * 100), (int)(max * 100)) / 100f;
	}
	
	public static float fNextFloat(float max){
		return fNextFloat(0, max);
	}
}
