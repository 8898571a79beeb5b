/*
 * Holds asset path constants for the choose-extra scene and a preload routine that requests every
 * background, map, mob and pot texture from the shared AssetManagerY in one pass. fLoadAll reaches
 * the asset manager through MainY's static getter, so it can only run after MainY.create has built
 * it. PreloadY calls it once during its countdown. The returned regions and atlases are discarded;
 * the calls are made only for their effect inside AssetManagerY.
 */
package com.ElteTec.ColorsAndShapes;

public class DataY {
	// GENERAL //

	public static final String CHOOSE_EXTRA_BACK = "gfx/choose_extra/back.png";
	/**
	 * Paired with CHOOSE_EXTRA_BACK, following the same back.png plus back_images.pack pairing
	 * that each game_backs folder uses below.
	 */
	public static final String CHOOSE_EXTRA_BACK_IMAGES = "gfx/choose_extra/back_images.pack";


	public static void fLoadAll() {
		// Backgrounds 0 to 2 each load a back image and a matching atlas, so adding a background
		// means adding both paths here.
		MainY.fGetAssetManagerY().fGetTextureRegion("gfx/game_backs/0/back.png");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/game_backs/0/back_images.pack");
		MainY.fGetAssetManagerY().fGetTextureRegion("gfx/game_backs/1/back.png");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/game_backs/1/back_images.pack");
		MainY.fGetAssetManagerY().fGetTextureRegion("gfx/game_backs/2/back.png");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/game_backs/2/back_images.pack");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/game_backs/distance.pack");
		MainY.fGetAssetManagerY().fGetTextureRegion("gfx/map/back.png");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/map/points.pack");
		// Mob atlases follow gfx/mobs/<set>/<index>/<index>.pack, three sets with indices 0 to 2
		// each, nine atlases in all.
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/mobs/0/0/0.pack");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/mobs/0/1/1.pack");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/mobs/0/2/2.pack");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/mobs/1/0/0.pack");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/mobs/1/1/1.pack");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/mobs/1/2/2.pack");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/mobs/2/0/0.pack");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/mobs/2/1/1.pack");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/mobs/2/2/2.pack");
		// Each pot set 0 to 2 has three single images and a shapes atlas, while the colors and
		// pots atlases are shared by all sets.
		MainY.fGetAssetManagerY().fGetTextureRegion("gfx/pots/0/0.png");
		MainY.fGetAssetManagerY().fGetTextureRegion("gfx/pots/0/1.png");
		MainY.fGetAssetManagerY().fGetTextureRegion("gfx/pots/0/2.png");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/pots/0/shapes.pack");
		MainY.fGetAssetManagerY().fGetTextureRegion("gfx/pots/1/0.png");
		MainY.fGetAssetManagerY().fGetTextureRegion("gfx/pots/1/1.png");
		MainY.fGetAssetManagerY().fGetTextureRegion("gfx/pots/1/2.png");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/pots/1/shapes.pack");
		MainY.fGetAssetManagerY().fGetTextureRegion("gfx/pots/2/0.png");
		MainY.fGetAssetManagerY().fGetTextureRegion("gfx/pots/2/1.png");
		MainY.fGetAssetManagerY().fGetTextureRegion("gfx/pots/2/2.png");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/pots/2/shapes.pack");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/pots/colors.pack");
		MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/pots/pots.pack");
	}

}
