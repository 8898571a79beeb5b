/*
 * Runs one round of the choose-extra game: it spawns the current level's mobs, waits for them to
 * match, releases them, then starts the next round or goes back to the map. The constructor copies
 * the level's mob counts, builds one MobDataHolder per mob kind and starts in MOVING_TO_CENTER,
 * where act spawns a mob every 0.17 s until the counts run out and the state drops to WAIT.
 * fCheckOnMatch then switches to MOVING_FROM_CENTER, and fFinishCountPlus ends the round once
 * every mob has finished. The level comes from the static NUM_GAME_ON_MAP and
 * NUM_GAME_IN_LEVEL_GAME as they stand at each call.
 */
package com.ElteTec.Games.ChooseExtra;

import static com.ElteTec.Games.ChooseExtra.ChooseExtraY.NUM_GAME_IN_LEVEL_GAME;
import static com.ElteTec.Games.ChooseExtra.ChooseExtraY.NUM_GAME_ON_MAP;
import static com.ElteTec.Games.ChooseExtra.LevelsChooseExtra.LEVELS;

import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.Games.ChooseExtra.LevelsChooseExtra.Level;
import com.ElteTec.Games.ChooseExtra.MobChooseExtra.MobChooseExtraState;
import com.ElteTec.Games.DistanceY;
import com.ElteTec.Games.MobDataHolder;
import com.ElteTec.Map.MapY;
import com.ElteTec.MyLib.GameGroupY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MobManagerY extends GameGroupY {
    public boolean mIsStudyMode;
    /**
     * Spawns left for each kind, indexed by kind; a clone, so the decrements leave the LEVELS
     * table unchanged.
     */
    int[] mCountsOfEachMob;
    private MobDataHolder[] mMobDataHolders;
    private TextureRegion mTextureRegionStar;
    private MobManagerState mState;
    private DistanceY mDistanceY;
    private GameGroupY mStarHolder;
    private MapY mMapY;
    /**
     * One timer shared by the spawn, release and map-return delays; it is reset to 0 whenever its
     * interval fires.
     */
    private float mTime;
    /**
     * Next mob number while spawning; fCheckOnMatch resets it to 0 and act then uses it as the
     * index of the next child to release.
     */
    private int mNumPos;
    private int mCountOfFinished;

    public MobManagerY(DistanceY distanceY, GameGroupY starHolder, MapY mapY) {
        mDistanceY = distanceY;
        mStarHolder = starHolder;
        mMapY = mapY;

        mCountsOfEachMob = LEVELS[NUM_GAME_ON_MAP][NUM_GAME_IN_LEVEL_GAME].mCountsOfEachMob.clone();
        fCreateMobDataHolder();
        fCreateTextureRegionStar();
        fSetState(MobManagerState.MOVING_TO_CENTER);

        if (NUM_GAME_ON_MAP == 0 && NUM_GAME_IN_LEVEL_GAME == 0) {
            mIsStudyMode = true;
        }
    }

    public MobDataHolder fGetMobDataHolder(int index) {
        return mMobDataHolders[index];
    }

    public int fGetMobDataHoldersLength() {
        return mMobDataHolders.length;
    }

    public TextureRegion fGetTextureRegionStar() {
        return mTextureRegionStar;
    }

    public DistanceY fGetDistance() {
        return mDistanceY;
    }

    public GameGroupY fGetStarHolder() {
        return mStarHolder;
    }

    public MobManagerState fGetState() {
        return mState;
    }

    public void fSetState(MobManagerState state) {
        mState = state;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // WAIT has no case, so nothing happens until fCheckOnMatch or fFinishCountPlus changes the
        // state.
        switch (mState) {
            case MOVING_TO_CENTER:
                fAddMob(delta);
                break;

            case MOVING_FROM_CENTER:
                // Releases one child every 0.1 s in child order until mCountOfMobsOnScene have
                // been switched, so 5 mobs take about half a second; every child is cast to
                // MobChooseExtra.
                if (mNumPos < LEVELS[NUM_GAME_ON_MAP][NUM_GAME_IN_LEVEL_GAME].mCountOfMobsOnScene) {
                    mTime += delta;
                    if (mTime > 0.1f) {
                        ((MobChooseExtra) getChildren().get(mNumPos)).fSetState(MobChooseExtraState.MOVING_FROM_CENTER);
                        mNumPos++;
                        mTime = 0;
                    }
                }
                break;

            case MOVING_TO_MAP:
                mTime += delta;
                if (mTime > 1f) {
                    // Setting WAIT first keeps the map handover from running again on later
                    // frames.
                    fSetState(MobManagerState.WAIT);
                    NUM_GAME_ON_MAP++;

                    mMapY.mButtonBack.setVisible(false);
                    mMapY.setVisible(true);
                    mMapY.fMoveToNextGame();
                }
                break;
        }
    }

    /**
     * Picks a kind with spawns left and uses one up. The scan starts one past a random index,
     * wraps, and stops after checking the start itself, so each kind is tried once: with 3 kinds
     * and start 1 the order is 2, 0, 1. Returns -1 when every count is zero.
     */
    private int fGetKindOfMob() {
        int iterator = SizeY.fNextInt(mCountsOfEachMob.length);
        final int start = iterator;
        
        do {
            iterator = (iterator + 1) % mCountsOfEachMob.length;
            if (mCountsOfEachMob[iterator] > 0) {
                mCountsOfEachMob[iterator]--;
                return iterator;
            }
        } while (iterator != start);

        return -1;
    }

    /**
     * Each spawned mob takes the next number from mNumPos; when no kind is left the manager goes
     * to WAIT.
     */
    private void fAddMob(float delta) {
        mTime += delta;
        if (mTime > 0.17f) {
            mTime = 0;
            int kind = fGetKindOfMob();
            if (kind != -1) {
                MobChooseExtra mob = new MobChooseExtra(this, kind, mNumPos++);
                addActor(mob);
                if (NUM_GAME_ON_MAP == 0 && NUM_GAME_IN_LEVEL_GAME == 0 && kind == 1) {
                    mob.mIsStudyMob = true;
                }
            } else {
                mTime = 0;
                fSetState(MobManagerState.WAIT);
            }
        }
    }

    /**
     * Atlases are loaded from gfx/mobs/<color>/<shape>/<shape>.pack. Random starts are stepped by
     * the kind index modulo 3, so color start 2 gives kinds 2, 0, 1, and a fourth kind would
     * repeat 2.
     */
    private void fCreateMobDataHolder() {
        Level level = LEVELS[NUM_GAME_ON_MAP][NUM_GAME_IN_LEVEL_GAME];

        mMobDataHolders = new MobDataHolder[level.mKindsOfMobOnScene];
        int startShapePos = SizeY.fNextInt(3);
        int startColorPos = SizeY.fNextInt(3);
        int startSizePos = SizeY.fNextInt(3);

        switch (level.mKindsOfChooseExtraGame) {
            case CHANGE_SHAPES_AND_COLORS:
                for (int i = 0; i < mMobDataHolders.length; i++) {
                    int color = (startColorPos + i) % 3;
                    int shape = (startShapePos + i) % 3;
                    String assetPath = "gfx/mobs/" + String.valueOf(color) + "/" + String.valueOf(shape) + "/"
                            + String.valueOf(shape) + ".pack";
                    mMobDataHolders[i] = new MobDataHolder(MainY.fGetAssetManagerY().fGetTextureAtlas(assetPath),
                            1.0f);
                }
                break;

            // This branch keeps the shape fixed and steps the color.
            case CHANGE_SHAPES:
                for (int i = 0; i < mMobDataHolders.length; i++) {
                    int color = (startColorPos + i) % 3;
                    int shape = startShapePos;
                    String assetPath = "gfx/mobs/" + String.valueOf(color) + "/" + String.valueOf(shape) + "/"
                            + String.valueOf(shape) + ".pack";
                    mMobDataHolders[i] = new MobDataHolder(MainY.fGetAssetManagerY().fGetTextureAtlas(assetPath),
                            1.0f);
                }
                break;

            // This branch keeps the color fixed and steps the shape.
            case CHANGE_COLORS:
                for (int i = 0; i < mMobDataHolders.length; i++) {
                    int color = startColorPos;
                    int shape = (startShapePos + i) % 3;
                    String assetPath = "gfx/mobs/" + String.valueOf(color) + "/" + String.valueOf(shape) + "/"
                            + String.valueOf(shape) + ".pack";
                    mMobDataHolders[i] = new MobDataHolder(MainY.fGetAssetManagerY().fGetTextureAtlas(assetPath),
                            1.0f);
                }
                break;

            // Size is not part of the asset path, so kinds here differ only in the scale passed to
            // MobDataHolder.
            case CHANGE_SIZES:
                for (int i = 0; i < mMobDataHolders.length; i++) {
                    int color = startColorPos;
                    int shape = startShapePos;
                    int size = (startSizePos + i) % 3;
                    String assetPath = "gfx/mobs/" + String.valueOf(color) + "/" + String.valueOf(shape) + "/"
                            + String.valueOf(shape) + ".pack";
                    // scale is 0.75, 1.0 or 1.25
                    float sizeMultiplier = size * 0.25f + 0.75f;
                    mMobDataHolders[i] = new MobDataHolder(MainY.fGetAssetManagerY().fGetTextureAtlas(assetPath),
                            sizeMultiplier);
                }
                break;
        }
    }

    private void fCreateTextureRegionStar() {
        mTextureRegionStar = MainY.fGetAssetManagerY().fGetTextureRegion("gfx/mobs/star.png");
    }

    /**
     * Acts only once every mob has spawned. Comparing each child with the one before means all
     * children must share one kind and each must be BLINKING or SAD; a single child skips the loop
     * and counts as a match.
     */
    public void fCheckOnMatch() {
        if (mNumPos >= LEVELS[NUM_GAME_ON_MAP][NUM_GAME_IN_LEVEL_GAME].mCountOfMobsOnScene) {
            boolean allMatch = true;
            for (int i = 1; i < getChildren().size; i++) {
                MobChooseExtra previous = (MobChooseExtra) (getChildren().get(i - 1));
                MobChooseExtra current = (MobChooseExtra) (getChildren().get(i));
                if (previous.fGetKindOfMob() != current.fGetKindOfMob()
                        || !((previous.fGetState() == MobChooseExtraState.BLINKING || previous.fGetState() == MobChooseExtraState.SAD)
                        && (current.fGetState() == MobChooseExtraState.BLINKING || current.fGetState() == MobChooseExtraState.SAD))) {
                    allMatch = false;
                    break;
                }
            }

            if (allMatch) {
                mNumPos = 0;
                fSetState(MobManagerState.MOVING_FROM_CENTER);
                MainY.fGetSoundY().fPlayYay();
            }
        }
    }

    /**
     * When the finished count reaches mCountOfMobsOnScene the distance advances one step. If
     * NUM_GAME_IN_LEVEL_GAME still indexes a game in the level table, a new manager built from it
     * goes in at child index 2 of the parent before this one removes itself; after remove()
     * getParent() would be null. Otherwise the timer restarts for MOVING_TO_MAP.
     */
    public void fFinishCountPlus() {
        mCountOfFinished++;

        if (mCountOfFinished >= LEVELS[NUM_GAME_ON_MAP][NUM_GAME_IN_LEVEL_GAME].mCountOfMobsOnScene) {
            mDistanceY.fAddNextStep();

            if (NUM_GAME_IN_LEVEL_GAME < LEVELS[NUM_GAME_ON_MAP].length) {
                getParent().addActorAt(2, new MobManagerY(mDistanceY, mStarHolder, mMapY));
                this.remove();
            } else {
                mTime = 0;
                fSetState(MobManagerState.MOVING_TO_MAP);
            }
        }
    }

    public enum MobManagerState {
        WAIT, MOVING_TO_CENTER, MOVING_FROM_CENTER, MOVING_TO_MAP
    }
}
