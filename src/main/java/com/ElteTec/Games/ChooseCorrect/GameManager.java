/*
 * Builds and runs one round of the ChooseCorrect level selected by ChooseCorrect.NUM_GAME_ON_MAP,
 * in which mobs are paired with pots of the same kind. The constructor draws colour and figure
 * offsets from SizeY.fNextInt. With them it fills a table of mob atlases with one row per pot,
 * optional attribute pictures, and the pots themselves, so that row i and pot i share a colour or
 * figure index. act() then steps a timed state machine: MOVING_TO_CENTER adds one mob per pot
 * position, SHOW_ANIMATION releases waves of MobFromPot actors from every pot, and MOVING_TO_MAP
 * advances NUM_GAME_ON_MAP and shows the map again. Mobs read their sprites back through
 * fGetMobDataHolderMobs and fGetAttributeTextureRegion.
 */
package com.ElteTec.Games.ChooseCorrect;

import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.Games.DistanceY;
import com.ElteTec.Games.MobDataHolder;
import com.ElteTec.Map.MapY;
import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.GameGroupY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GameManager extends GameGroupY {

    /**
     * One slot per pot, created lazily in fAddMob and filled in order by fAddNewMob;
     * HandHelpCorrectY walks it to find mobs that are not yet removed.
     */
    public MobChooseCorrect[] mMobsOnStartForStudy;
    /**
     * Pot i is built from the same offsets as row i of mMobDataHolderMobs, so index i links a pot
     * to the mobs it accepts.
     */
    public Pot[] mPots;
    /**
     * Holds the colour offset colorNext drawn in the constructor.
     */
    public int mStartFigure;
    /**
     * Incremented once per fAddNewMob call, so it counts every mob created, not only those
     * recorded in mMobsOnStartForStudy.
     */
    public int mCountOfMobInLevel;
    public int mCountOfRemovingMobInLevel;

    public HandHelpCorrectY mHandHelpCorrectY;

    /**
     * Indexed like the pots; filled only for the hat, glasses and combined levels, and left null
     * otherwise.
     */
    private TextureRegion[] mMobAttributes;

    /**
     * Row = pot index; each row has 1 entry on CHANGE_SHAPES_AND_COLORS and CHANGE_SHAPES levels
     * and figureLen entries on the others, and one entry is picked per mob.
     */
    private MobDataHolder[][] mMobDataHolderMobs;

    /**
     * Next free start position; fAddMob post-increments it until it reaches the level's pot count.
     */
    public int mNumPos;
    /**
     * Counts 0.45 s ticks in SHOW_ANIMATION; ticks 1 to 6 each spawn one wave and tick 7 leaves
     * the state.
     */
    private int mAnimationCounter;

    /**
     * Shared accumulator for every timed state; each state resets or compares it against its own
     * threshold.
     */
    private float mTime;

    private DistanceY mDistanceY;
    private GameManagerState mState;
    private GameGroupY mStarHolder;
    private MapY mMapY;

    public GameManager(DistanceY distanceY, GameGroupY starHolder, MapY mapY, GameGroupY handHolder) {
        mDistanceY = distanceY;
        mStarHolder = starHolder;
        mMapY = mapY;

        // Every level in LevelsChooseCorrect currently sets this to 15.
        mCountOfRemovingMobInLevel = LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP].mCountOfMobsOnInLevel;
        fSetState(GameManagerState.MOVING_TO_CENTER);

        int figureNext = SizeY.fNextInt(3);
        int colorNext = SizeY.fNextInt(3);
        int hatNext = SizeY.fNextInt(2);
        int glassesNext = SizeY.fNextInt(2);

        // Despite the name, the colour offset is stored here.
        mStartFigure = colorNext;

        // Both builders receive the same offsets, which keeps mob row i and pot i on the same
        // colour or figure index.
        fCreateMobDataHolder(figureNext, colorNext, 3, hatNext, glassesNext, 2);
        fCreatePotDataHolder(figureNext, colorNext, 3, hatNext, glassesNext, 2);

        // The helper hand is only created on the first level of the map.
        if (ChooseCorrect.NUM_GAME_ON_MAP == 0) {
            handHolder.addActor(mHandHelpCorrectY = new HandHelpCorrectY("gfx/hand.png", this));
        }
    }

    /**
     * Picks one holder from the row for numberOfVisibleMob; with a single-entry row this always
     * returns that entry, and with 3 entries it returns whichever index SizeY.fNextInt(3) yields.
     */
    public MobDataHolder fGetMobDataHolderMobs(int numberOfVisibleMob) {
        MobDataHolder[] dataHolders = mMobDataHolderMobs[numberOfVisibleMob];
        return dataHolders[SizeY.fNextInt(dataHolders.length)];
    }

    public TextureRegion fGetAttributeTextureRegion(int numberOfSmallElement) {
        return mMobAttributes[numberOfSmallElement];
    }

    public DistanceY fGetDistance() {
        return mDistanceY;
    }

    public Pot[] fGetPots() {
        return mPots;
    }

    public void fSetState(GameManagerState state) {
        mState = state;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        switch (mState) {
            case MOVING_TO_CENTER:
                // Mobs are added here every 0.17 s; fAddMob itself switches to WAIT once all
                // positions are filled.
                fAddMob(delta);
 // Движемся в центр
                break;
            case SHOW_ANIMATION:
                // mTime is zeroed before the counter check, so MOVING_TO_MAP starts measuring its
                // 1 s from zero.
                if ((mTime += delta) > 0.45f) {
                    mTime = 0;

                    mAnimationCounter++;
                    if (mAnimationCounter < 7) {
                        for (int i = 0; i < mPots.length; i++) {
                            // Adding at index 0 puts each MobFromPot behind actors already in the
                            // group, pots included.
                            addActorAt(0, new MobFromPot(this, i,
                                    mPots[i].fGetCenterX(),
                                    mPots[i].fGetCenterY()));
                        }
                    } else {
                        //Переходим на карту
                        fSetState(GameManagerState.MOVING_TO_MAP);
                    }
                }
                break;
            case MOVING_TO_MAP:
                if ((mTime += delta) > 1.0f) {
                    fSetState(GameManagerState.WAIT);
                    // Advancing NUM_GAME_ON_MAP here means the next GameManager constructed reads
                    // the following entry of LevelsChooseCorrect.LEVELS.
                    ChooseCorrect.NUM_GAME_ON_MAP++;

                    mMapY.mButtonBack.setVisible(false);
                    mMapY.setVisible(true);
                    mMapY.fMoveToNextGame();
                }
            break;
        }
    }

    /**
     * With 2 pots: at 0.17 s position 0 gets a mob, at 0.34 s position 1, and at 0.51 s mNumPos
     * equals 2, so the state becomes WAIT.
     */
    private void fAddMob(float delta) {
        if ((mTime += delta) > 0.17f) {
            mTime = 0;

            // The kind is drawn on every tick, including the final tick that only switches to
            // WAIT; it selects a row of mMobDataHolderMobs, so it stays below the pot count.
            int numberOfVisibleMob =
                    SizeY.fNextInt(LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP].mCountOfPotsOnScene);

            if (mMobsOnStartForStudy == null) {
                mMobsOnStartForStudy = new MobChooseCorrect[LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP].mCountOfPotsOnScene];
            }

            if (mNumPos <
                    LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP].mCountOfPotsOnScene) {
                fAddNewMob(numberOfVisibleMob, mNumPos++);
            } else {
                fSetState(GameManagerState.WAIT);
            }
        }
    }

    /**
     * Expects mMobsOnStartForStudy to exist already, as fAddMob creates it; when every slot is
     * taken, the mob is still added to the scene but not recorded.
     */
    public void fAddNewMob(int kindOfMobs, int numPos) {
        mCountOfMobInLevel++;

        MobChooseCorrect mobChooseCorrect = new MobChooseCorrect(this, kindOfMobs, numPos);

        for (int i = 0; i < mMobsOnStartForStudy.length; i++) {
            if (mMobsOnStartForStudy[i] == null) {
                mMobsOnStartForStudy[i] = mobChooseCorrect;
                break;
            }
        }

        this.addActor(mobChooseCorrect);
    }

    //Диффереенцируем типы уровней уровни
    private void fCreateMobDataHolder(int figureNext, int colorNext, int figureLen, int hatNext, int glassesNext, int length) {
        LevelsChooseCorrect.Level level = LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP];
        switch (level.mKindsOfGame) {
            case CHANGE_SHAPES_AND_COLORS:
                fCreateMobChangeShapesAndColors(level, figureNext, colorNext, figureLen);

                break;
            case CHANGE_COLORS:
                fCreateMobChangeColors(level, figureNext, colorNext, figureLen);

                break;
            case CHANGE_SHAPES:
                fCreateMobChangeShapes(level, figureNext, colorNext, figureLen);

                break;
            case CHANGE_HATS:
                // Attribute levels first build mob rows of one colour each with all three figures,
                // then load one attribute picture per pot with the matching colour.
                fCreateMobChangeFewShapes(level, figureNext, colorNext, figureLen);
                fCreateMobChangeHats(level, colorNext, figureLen, hatNext, length);
                break;
            case CHANGE_GLASSES:
                fCreateMobChangeFewShapes(level, figureNext, colorNext, figureLen);
                fCreateMobChangeGlasses(level, colorNext, figureLen, glassesNext, length);
                break;
            case CHANGE_HATS_AND_GLASSES:
                fCreateMobChangeFewShapes(level, figureNext, colorNext, figureLen);
                fCreateMobChangeAttributes(level, figureNext, colorNext, figureLen, hatNext, glassesNext, length);
                break;
        }
    }

    /**
     * Both colour and figure vary with the row; for colorNext 2, figureNext 1 and 2 pots, row 0
     * loads gfx/mobs/2/1/1.pack and row 1 loads gfx/mobs/0/2/2.pack.
     */
    private void fCreateMobChangeShapesAndColors(LevelsChooseCorrect.Level level, int figureNext, int colorNext, int figureLen) {
        mMobDataHolderMobs = new MobDataHolder[level.mCountOfPotsOnScene][1];
        for (int i = 0; i < mMobDataHolderMobs.length; i++) {

            int colorIndex = (colorNext + i) % figureLen;
            String color = String.valueOf(colorIndex);

            int figure = (figureNext + i) % figureLen;
            String figureName = String.valueOf(figure);
            String path = "gfx/mobs/" + color + "/" + figureName + "/" + figureName + ".pack";

            mMobDataHolderMobs[i][0] = new MobDataHolder(MainY.fGetAssetManagerY().fGetTextureAtlas(path), 1.0f);
        }
    }

    /**
     * The figure stays at figureNext and only the colour changes per row, matching the
     * CHANGE_SHAPES pots, which use that same figure on pot backgrounds of colour (colorNext + i)
     * % 3.
     */
    private void fCreateMobChangeShapes(LevelsChooseCorrect.Level level, int figureNext, int colorNext, int figureLen) {
        mMobDataHolderMobs = new MobDataHolder[level.mCountOfPotsOnScene][1];
        for (int i = 0; i < mMobDataHolderMobs.length; i++) {
            int colorIndex = (colorNext + i) % figureLen;
            String color = String.valueOf(colorIndex);

            String figureName = String.valueOf(figureNext);
            String path = "gfx/mobs/" + color + "/" + figureName + "/" + figureName + ".pack";

            mMobDataHolderMobs[i][0] = new MobDataHolder(MainY.fGetAssetManagerY().fGetTextureAtlas(path), 1.0f);
        }
    }

    /**
     * Row j keeps figure (figureNext + j) % 3 and its columns cycle through all three colours, so
     * a row differs by figure only; pot j shows that same figure index from colors.pack.
     */
    private void fCreateMobChangeColors(LevelsChooseCorrect.Level level, int figureNext, int colorNext, int figureLen) {
        mMobDataHolderMobs = new MobDataHolder[level.mCountOfPotsOnScene][figureLen];
        // The outer loop runs over colours and the inner over rows, so entries are written column
        // by column into [j][i].
        for (int i = 0; i < figureLen; i++) {
            for (int j = 0; j < level.mCountOfPotsOnScene; j++) {

                int colorIndex = (colorNext + i) % figureLen;
                String color = String.valueOf(colorIndex);

                int figure = (figureNext + j) % figureLen;
                String figureName = String.valueOf(figure);
                String path = "gfx/mobs/" + color + "/" + figureName + "/" + figureName + ".pack";

                mMobDataHolderMobs[j][i] = new MobDataHolder(MainY.fGetAssetManagerY().fGetTextureAtlas(path), 1.0f);
            }
        }

    }

    /**
     * Row i keeps colour (colorNext + i) % 3 and its columns hold all three figures, so on
     * attribute levels only colour ties a mob to its pot.
     */
    private void fCreateMobChangeFewShapes(LevelsChooseCorrect.Level level, int figureNext, int colorNext, int figureLen) {
        mMobDataHolderMobs = new MobDataHolder[level.mCountOfPotsOnScene][figureLen];
        for (int i = 0; i < level.mCountOfPotsOnScene; i++) {
            for (int j = 0; j < figureLen; j++) {
                int colorIndex = (colorNext + i) % figureLen;
                String color = String.valueOf(colorIndex);

                int figure = (figureNext + j) % figureLen;
                String figureName = String.valueOf(figure);
                String path = "gfx/mobs/" + color + "/" + figureName + "/" + figureName + ".pack";

                mMobDataHolderMobs[i][j] = new MobDataHolder(MainY.fGetAssetManagerY().fGetTextureAtlas(path), 1.0f);
            }
        }
    }

    private void fCreateMobChangeHats(LevelsChooseCorrect.Level level, int colorNext, int figureLen, int hatNext, int length) {
        // Picture i is the hat of colour (colorNext + i) % 3, the same colour as mob row i and pot
        // i.
        mMobAttributes = new TextureRegion[level.mCountOfPotsOnScene];
        for (int i = 0; i < mMobAttributes.length; i++) {
            int colorIndex = (colorNext + i) % figureLen;
            String color = String.valueOf(colorIndex);

            String path = "gfx/attributes/hats/" + color + ".png";
            mMobAttributes[i] = MainY.fGetAssetManagerY().fGetTextureRegion(path);
        }
    }

    private void fCreateMobChangeGlasses(LevelsChooseCorrect.Level level, int colorNext, int figureLen, int glassesNext, int length) {
        mMobAttributes = new TextureRegion[level.mCountOfPotsOnScene];
        for (int i = 0; i < mMobAttributes.length; i++) {
            int colorIndex = (colorNext + i) % figureLen;
            String color = String.valueOf(colorIndex);

            String path = "gfx/attributes/glasses/" + color + ".png";
            mMobAttributes[i] = MainY.fGetAssetManagerY().fGetTextureRegion(path);
        }
    }

    /**
     * The attribute type depends on the index: 0 gets mustaches, 1 hats and 2 glasses, each in
     * colour (colorNext + i) % 3; any higher index stays null.
     */
    private void fCreateMobChangeAttributes(LevelsChooseCorrect.Level level, int figureNext, int colorNext, int figureLen, int hatNext, int glassesNext, int length) {
        mMobAttributes = new TextureRegion[level.mCountOfPotsOnScene];
        for (int i = 0; i < mMobAttributes.length; i++) {

            if (i == 0) {
                int colorIndex = (colorNext + i) % figureLen;
                String color = String.valueOf(colorIndex);

                String path = "gfx/attributes/mustaches/" + color + ".png";
                mMobAttributes[i] = MainY.fGetAssetManagerY().fGetTextureRegion(path);
            } else if (i == 1) {
                int colorIndex = (colorNext + i) % figureLen;
                String color = String.valueOf(colorIndex);

                String path = "gfx/attributes/hats/" + color + ".png";
                mMobAttributes[i] = MainY.fGetAssetManagerY().fGetTextureRegion(path);
            } else if (i == 2) {
                int colorIndex = (colorNext + i) % figureLen;
                String color = String.valueOf(colorIndex);

                String path = "gfx/attributes/glasses/" + color + ".png";
                mMobAttributes[i] = MainY.fGetAssetManagerY().fGetTextureRegion(path);
            }
        }
    }

    /**
     * Every pot is added to this group and receives one GameActorY child at (0, 0) that shows what
     * the pot accepts; its background region comes from pots.pack.
     */
    private void fCreatePotDataHolder(int figureNext, int colorNext, int figureLen, int hatNext, int glassesNext, int length) {
        LevelsChooseCorrect.Level level = LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP];
        TextureAtlas textureAtlasCircle = MainY.fGetAssetManagerY().fGetTextureAtlas("gfx/pots/" + "pots" + ".pack");
        mPots = new Pot[level.mCountOfPotsOnScene];
        switch (level.mKindsOfGame) {
            case CHANGE_SHAPES_AND_COLORS:
                for (int i = 0; i < level.mCountOfPotsOnScene; i++) {
                    int colorIndex = (colorNext + i) % figureLen;
                    String color = String.valueOf(colorIndex);
                    TextureRegion textureRegion = textureAtlasCircle.findRegion(color);
                    mPots[i] = new Pot(this, i, i, textureRegion);
                    this.addActor(mPots[i]);

                    // Same formula as fCreateMobChangeShapesAndColors, so pot i shows the figure
                    // of mob row i.
                    int figure = (figureNext + i) % figureLen;

                    TextureAtlas textureAtlasFigure = MainY.fGetAssetManagerY().fGetTextureAtlas
                            ("gfx/pots/" + color + "/" + "shapes" + ".pack");
                    GameActorY gameActorY = new GameActorY(0, 0, textureAtlasFigure.findRegion(String.valueOf(figure)));
                    mPots[i].addActor(gameActorY);
                }
                break;
            case CHANGE_SHAPES:
                for (int i = 0; i < level.mCountOfPotsOnScene; i++) {
                    int colorIndex = (colorNext + i) % figureLen;
                    String color = String.valueOf(colorIndex);
                    TextureRegion textureRegion = textureAtlasCircle.findRegion(color);
                    mPots[i] = new Pot(this, i, i, textureRegion);
                    this.addActor(mPots[i]);

                    TextureAtlas textureAtlasFigure = MainY.fGetAssetManagerY().fGetTextureAtlas
                            ("gfx/pots/" + color + "/" + "shapes" + ".pack");
                    GameActorY gameActorY = new GameActorY(0, 0, textureAtlasFigure.findRegion(String.valueOf(figureNext)));
                    mPots[i].addActor(gameActorY);
                }
                break;
            case CHANGE_COLORS:
                for (int i = 0; i < level.mCountOfPotsOnScene; i++) {

                    // Colour-neutral pot levels use background region 3 for every pot, so only the
                    // child picture tells the pots apart.
                    String color = String.valueOf(3);
                    TextureRegion textureRegion = textureAtlasCircle.findRegion(color);
                    mPots[i] = new Pot(this, i, i, textureRegion);
                    this.addActor(mPots[i]);

                    TextureAtlas textureAtlasFigure = MainY.fGetAssetManagerY().fGetTextureAtlas
                            ("gfx/pots/" + "colors" + ".pack");
                    GameActorY gameActorY = new GameActorY(0, 0, textureAtlasFigure.findRegion(String.valueOf((figureNext + i) % figureLen)));
                    mPots[i].addActor(gameActorY);
                }
                break;
            case CHANGE_HATS:
                for (int i = 0; i < level.mCountOfPotsOnScene; i++) {

                    String color = String.valueOf(3);
                    TextureRegion textureRegion = textureAtlasCircle.findRegion(color);
                    mPots[i] = new Pot(this, i, i, textureRegion);
                    this.addActor(mPots[i]);

                    // Hat pots load picture 0.png from the folder of colour (colorNext + i) % 3;
                    // glasses use 1.png and mustaches 2.png.
                    TextureRegion textureRegionFigure = MainY.fGetAssetManagerY().fGetTextureRegion
                            ("gfx/pots/" + String.valueOf((colorNext + i) % figureLen) + "/" + "0" + ".png");
                    GameActorY gameActorY = new GameActorY(0, 0, textureRegionFigure);
                    mPots[i].addActor(gameActorY);
                }
                break;
            case CHANGE_GLASSES:
                String color = String.valueOf(3);
                TextureRegion textureRegion = textureAtlasCircle.findRegion(color);

                for (int i = 0; i < level.mCountOfPotsOnScene; i++) {
                    mPots[i] = new Pot(this, i, i, textureRegion);
                    this.addActor(mPots[i]);

                    TextureRegion textureRegionFigure = MainY.fGetAssetManagerY().fGetTextureRegion
                            ("gfx/pots/" + String.valueOf((colorNext + i) % figureLen) + "/" + "1" + ".png");
                    GameActorY gameActorY = new GameActorY(0, 0, textureRegionFigure);
                    mPots[i].addActor(gameActorY);
                }
                break;
            case CHANGE_HATS_AND_GLASSES:
                String color1 = String.valueOf(3);
                TextureRegion textureRegion1 = textureAtlasCircle.findRegion(color1);

                for (int i = 0; i < level.mCountOfPotsOnScene; i++) {
                    mPots[i] = new Pot(this, i, i, textureRegion1);
                    this.addActor(mPots[i]);

                    // The same index-to-type order as fCreateMobChangeAttributes: pot 0 shows the
                    // mustache picture (2.png), pot 1 the hat (0.png) and pot 2 the glasses
                    // (1.png).
                    if (i == 0) {
                        TextureRegion textureRegionFigure = MainY.fGetAssetManagerY().fGetTextureRegion
                                ("gfx/pots/" + String.valueOf((colorNext + i) % figureLen) + "/" + "2" + ".png");
                        GameActorY gameActorY = new GameActorY(0, 0, textureRegionFigure);
                        mPots[i].addActor(gameActorY);
                    } else if (i == 1) {
                        TextureRegion textureRegionFigure = MainY.fGetAssetManagerY().fGetTextureRegion
                                ("gfx/pots/" + String.valueOf((colorNext + i) % figureLen) + "/" + "0" + ".png");
                        GameActorY gameActorY = new GameActorY(0, 0, textureRegionFigure);
                        mPots[i].addActor(gameActorY);
                    } else if (i == 2) {
                        TextureRegion textureRegionFigure = MainY.fGetAssetManagerY().fGetTextureRegion
                                ("gfx/pots/" + String.valueOf((colorNext + i) % figureLen) + "/" + "1" + ".png");
                        GameActorY gameActorY = new GameActorY(0, 0, textureRegionFigure);
                        mPots[i].addActor(gameActorY);
                    }
                }
                break;
        }
    }

    /**
     * WAIT performs nothing in act(); the other three states are driven by mTime.
     */
    public enum GameManagerState {
        WAIT,
        MOVING_TO_CENTER,
        SHOW_ANIMATION,
        MOVING_TO_MAP
    }
}
