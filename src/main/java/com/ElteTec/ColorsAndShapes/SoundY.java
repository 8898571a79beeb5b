/*
 * Loads every sound effect from the shared asset manager when constructed and exposes one play
 * method per effect. The yay and pop effects each have two variants chosen through SizeY.fNextInt,
 * and some effects play at fixed reduced volumes.
 */
package com.ElteTec.ColorsAndShapes;

import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.audio.Sound;

public class SoundY {

	private Sound[] mYay = new Sound[2];
	private Sound mButton;
	private Sound[] mPop;
	private Sound mJump;
	private Sound mPointGame;
	private Sound mRight;
	private Sound mNo;
	private Sound mBouncy;
	private Sound mDrop;
	private Sound mWin;

	public SoundY() {
		for (int i = 0; i < mYay.length; i++) {
			// Files are named by index, giving yay/0.ogg and yay/1.ogg, so enlarging the array
			// requires matching files.
			mYay[i] = MainY.fGetAssetManagerY().fGetSound("sfx/sound/yay/" + String.valueOf(i) + ".ogg");
		}
		mButton = MainY.fGetAssetManagerY().fGetSound("sfx/sound/up.ogg");

		mPop = new Sound[2];
		for (int i = 0; i < mPop.length; i++) {
			mPop[i] = MainY.fGetAssetManagerY().fGetSound("sfx/sound/pop/" + String.valueOf(i) + ".ogg");
		}
		mJump = MainY.fGetAssetManagerY().fGetSound("sfx/sound/pl_jump1.ogg");
		mPointGame = MainY.fGetAssetManagerY().fGetSound("sfx/sound/checkpoint.ogg");
		mRight = MainY.fGetAssetManagerY().fGetSound("sfx/sound/putim.ogg");
		mNo = MainY.fGetAssetManagerY().fGetSound("sfx/sound/no.ogg");
		mBouncy = MainY.fGetAssetManagerY().fGetSound("sfx/sound/mario_04.ogg");
		mDrop = MainY.fGetAssetManagerY().fGetSound("sfx/sound/dropim.ogg");
		mWin = MainY.fGetAssetManagerY().fGetSound("sfx/sound/win.ogg");
	}

	//-------------------------------------------------------------------
	public void fPlayYay() {
		// The returned value indexes the array directly and so must fall in 0 to length minus 1;
		// variant 0 plays at volume 1 and variant 1 at 0.5.
		int pos = SizeY.fNextInt(mYay.length);
		mYay[pos].play(pos == 0 ? 1f : 0.5f);
	}

	public void fPlayButton() {
		mButton.play();
	}

	public void fPlayPop() {
		int pos = SizeY.fNextInt(mPop.length);
		mPop[pos].play();
	}

	public void fPlayJump() {
		mJump.play();
	}

	public void fPlayPointGame() {
		// Plays at volume 0.7, and fPlayRight below at 0.9; the other single effects use full
		// volume.
		mPointGame.play(0.7f);
	}

	public void fPlayRight() {
		mRight.play(0.9f);
	}

	public void fPlayNo() {
		mNo.play();
	}

	public void fPlayBouncy() {
		mBouncy.play();
	}

	public void fPlayDrop() {
		mDrop.play();
	}

	public void fPlayWin() {
		mWin.play();
	}

}
