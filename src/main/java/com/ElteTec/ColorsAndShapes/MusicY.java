/*
 * Loads the looping game track at volume 0.4 and starts it on construction; fPlayMusicGame starts
 * it only when it is not already playing, and fStopAllMusic stops it.
 */
package com.ElteTec.ColorsAndShapes;

import com.badlogic.gdx.audio.Music;

public class MusicY {

	private Music mMusicGame;

	public MusicY() {
		fCreateMusicGame();
		fPlayMusicGame();
	}

	private void fCreateMusicGame() {
		mMusicGame = MainY.fGetAssetManagerY().fGetMusic("sfx/music/game.ogg");
		mMusicGame.setVolume(0.4f);
		mMusicGame.setLooping(true);
	}

	//-------------------------------------------------------------------
	public void fPlayMusicGame() {
		if(!mMusicGame.isPlaying()) mMusicGame.play();
	}

	//-------------------------------------------------------------------
	public void fStopAllMusic() {
		mMusicGame.stop();
	}

}
