/*
 * Acts as the libGDX Game and as a static access point for shared services. create() stores the
 * instance in SELF, builds the asset manager and opens the preload screen. Every static getter and
 * setter goes through SELF, so all of them need create() to have run first. Music and sound stay
 * null until PreloadY calls fSetMusic and fSetSound.
 */
package com.ElteTec.ColorsAndShapes;

import com.ElteTec.Games.ChooseCorrect.ChooseCorrect;
import com.ElteTec.Games.ChooseExtra.ChooseExtraY;
import com.ElteTec.Menu.MenuY;
import com.ElteTec.MyLib.AssetManagerY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.Game;

import java.util.Random;

public class MainY extends Game {

	public static Random RANDOM = new Random();
	public enum ScenesY {
		PRELOAD,
		MENU,
		UNITE_SHAPES,
		CHOOSE_EXTRA,
		CHOOSE_CORRECT,
	}

	/**
	 * Set in create(); any static call before then throws NullPointerException.
	 */
	private static MainY SELF;

	private ScenesY CURRENT_SCENE;

	private AssetManagerY mAssetManagerY;
	private AdmobAndNetworkY mAdmobAndNetworkY;
	private MusicY mMusicY;
	private SoundY mSoundY;

	public MainY() {}
	/**
	 * The no-argument constructor leaves the ad bridge null, so fGetAdmobAndNetworkY returns null
	 * for that instance.
	 */
	public MainY(AdmobAndNetworkY admobAndNetworkY) {
		mAdmobAndNetworkY = admobAndNetworkY;
	}

	public static AssetManagerY fGetAssetManagerY() {
		return SELF.mAssetManagerY;
	}
	public static AdmobAndNetworkY fGetAdmobAndNetworkY() {
		return SELF.mAdmobAndNetworkY;
	}
	public static ScenesY fGetCurrentScene() {
		return SELF.CURRENT_SCENE;
	}

	public static MusicY fGetMusicY() {
		return SELF.mMusicY;
	}
	public static SoundY fGetSoundY() {
		return SELF.mSoundY;
	}

	public static void fSetMusic() {
		SELF.mMusicY = new MusicY();
	}
	public static void fSetSound() {
		SELF.mSoundY = new SoundY();
	}

	/**
	 * A new screen object is built on every call, so returning to a scene starts it from its
	 * initial state.
	 */
	public static void fSetScreen(ScenesY scene) {
		SELF.CURRENT_SCENE = scene;
		switch (scene) {
			case PRELOAD: {
				SELF.setScreen(new PreloadY());
				break;
			}
			case MENU: {
				SELF.setScreen(new MenuY());
				break;
			}
			case CHOOSE_EXTRA: {
				SELF.setScreen(new ChooseExtraY());
				break;
			}
			case CHOOSE_CORRECT: {
				SELF.setScreen(new ChooseCorrect());
				break;
			}
		}
	}

	@Override
	public void create() {
		SELF = this;
		SizeY.fInit(800);

		// Must exist before the preload screen, whose render later reaches it through
		// DataY.fLoadAll and the audio constructors.
		mAssetManagerY = new AssetManagerY();

		fSetScreen(ScenesY.PRELOAD);
	}

}
