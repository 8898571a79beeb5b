package com.ElteTec.MyLib;

import com.ElteTec.ColorsAndShapes.MainY;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TiledTextureRegionY {
	private TextureRegion mRegions[];
	private TextureRegion mTextureSource;
	private int mWidthItem, mHeightItem;

	public TiledTextureRegionY(String regionName, int cols, int rows) {
		mTextureSource = MainY.fGetAssetManagerY().fGetTextureRegion(
				regionName);
		fCreateTextureRegions(cols, rows);
	}

	public int fGetHeightItem() {
		return mHeightItem;
	}
	
	public int fGetWidthItem() {
		return mWidthItem;
	}

	/**
	 * Creates the specified Regions
	 */
	private void fCreateTextureRegions(int cols, int rows) {
		int colCount = 0;
		int rowCount = 0;

		// Cells are sized from the named region, which the cells below are cut from. Integer division
		// drops leftover pixels, e.g. 100 px over 3 columns gives 33. Zero cols or rows throws
		// ArithmeticException.
		mWidthItem = mTextureSource.getRegionWidth() / cols;
		mHeightItem = mTextureSource.getRegionHeight() / rows;

		mRegions = new TextureRegion[cols * rows];

		for (rowCount = 0; rowCount < rows; rowCount++) {
			for (colCount = 0; colCount < cols; colCount++) {
				int textureX = colCount * mWidthItem;
				int textureY = rowCount * mHeightItem;

				// Row-major order: with 4 columns, row 1 column 2 is index 6.
				mRegions[rowCount * cols + colCount] = new TextureRegion(
						mTextureSource, textureX, textureY, mWidthItem,
						mHeightItem);
			}
		}
	}

	/**
	 * Returns the internal array itself, so changes to it affect this object.
	 */
	public TextureRegion[] fGetTextureRegion() {
		return mRegions;
	}

	public TextureRegion fGetTextureRegionByIndex(int index) {
		return mRegions[index];
	}
	
	public int fGetTextureRegionSize() {
		return mRegions.length;
	}
}
