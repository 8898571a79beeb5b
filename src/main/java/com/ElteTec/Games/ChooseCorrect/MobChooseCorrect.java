/*
 * A draggable figure for the sort-into-pots game, driven by the state machine in act. The
 * constructor drops it from above the screen into a bounce that lands it on its numbered place,
 * where it loops its animations. The nested Mob's listener lets the player drag it; on release it
 * either returns to its place or flies up and into the pot under it. In act, a matching pot scores
 * the figure, may spawn a replacement and removes it; a wrong pot makes the pot shake and the
 * figure float back. mDestinationX, mDestinationY and mNumOfPot are written by the listener and
 * read by the pot states in act.
 */
package com.ElteTec.Games.ChooseCorrect;

import com.ElteTec.ColorsAndShapes.MainY;
import com.ElteTec.Games.MobY;
import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.GameGroupY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class MobChooseCorrect extends GameGroupY {

    /**
     * Vertical lift added to every resting Y; it stays 0 except on Android, where it is 0.6 of the
     * ad view height, so places sit above the ad.
     */
    float mAdditionalY = 0;

    // ____________________________________________________________________________________________
    public MobChooseCorrect(GameManager pGameManager, int kindOfMob, int pNumPosition) {
        setOrigin(Align.center);

        //mAdditionalY
        switch (Gdx.app.getType()) {
            case Android: {
                mAdditionalY = MainY.fGetAdmobAndNetworkY().fGetAdViewHeight() * 0.6f;
            } break;
        }

        //mGameManager, mKindOfMob, mNumPosition
        mGameManagerY = pGameManager;
        // The manager and the atlas must be stored before fAddMob runs: the Mob constructor reads
        // mMobTextureAtlas, and the attribute cases call mGameManagerY.
        mKindOfMob = kindOfMob;
        mNumPosition = pNumPosition;

        //mMobTextureAtlase
        mMobTextureAtlas = pGameManager.fGetMobDataHolderMobs(kindOfMob).mTextureAtlase;

        //add Mob
        fAddMob(kindOfMob);

        //up
        setPosition(PositionsChooseCorrect.fGetMobX(pNumPosition), SizeY.DISPLAY_HEIGHT * 1.1f);
        // Both speeds start negative so the first leg of MOVING_TO_CENTER falls downward; act
        // later flips and halves the Y speed for the bounce.
        fSetSpeedXY(-SizeY.DISPLAY_HEIGHT * 1.3f, -SizeY.DISPLAY_HEIGHT * 1.3f);
        fSetState(MobChooseCorrectState.MOVING_TO_CENTER);
    }
    //XX_KIND_OF_MOB ============================================
    private int mKindOfMob;
    public int fGetKindOfMob(){return mKindOfMob;}
    //XX_KIND_OF_MOB end ========================================
    //XX_STATE ==================================================
    private MobChooseCorrectState mState;
    /**
     * DRAGGING has no case in act, so while the finger holds the figure only the listener moves
     * it.
     */
    enum MobChooseCorrectState{WAIT, MOVING_TO_CENTER, BLINKING, DRAGGING, MOVING_ON_PLACE, MOVING_IN_POT_UP, MOVING_IN_POT_DOWN, MOVING_ON_PLACE_UP}
    public MobChooseCorrectState fGetState(){return mState;}
    public void fSetState(MobChooseCorrectState pState){mState = pState;}
    //XX_STATE end ==============================================
    //XX_GAME_MANAGER ===========================================
    private GameManager mGameManagerY;
    //XX_GAME_MANAGER end =======================================
    //XX_REMOVED ================================================
    public boolean mRemoved=false;//this variable sets in public void act(float delta)
    //XX_REMOVED end ============================================
    //XX_NUM_POSITION ===========================================
    public int mNumPosition;
    //XX_NUM_POSITION end =======================================
    //XX_ATTRIBUT ===============================================
    public void fAddAttribute(TextureRegion textureAttribute){
        // The attribute is a sibling of the body inside this group, added after it so it is drawn
        // on top; it ignores touches so grabs reach the Mob's listener.
        mAttribute = new GameActorY(0, 0, textureAttribute);
        mAttribute.setTouchable(Touchable.disabled);
        addActor(mAttribute);}
    /**
     * Also moved by Mob.setX and Mob.setY, so it keeps its offset to the body.
     */
    public GameActorY mAttribute;//this variable sets in public void fAddAttribute(TextureRegion textureAttribute)
    //XX_ATTRIBUT end ===========================================
    //XX_ACT ====================================================
    public void act(float delta){

        super.act(delta);
        switch(mState){

            // Two legs: while mSpeedY is negative the figure heads below its place (place Y minus
            // SizeY.fGetCurrentPositionY(0), plus the lift). On arrival the speed flips and
            // halves, e.g. -1.3 display heights per second becomes +0.65, and it climbs back to
            // the place itself.
            case MOVING_TO_CENTER:
                if (mSpeedY < 0) {
                    if (fMoveCenterYTo(PositionsChooseCorrect.fGetMobY(mNumPosition) - SizeY.fGetCurrentPositionY(0) + mAdditionalY, mSpeedY*delta)) {mSpeedY = -mSpeedY /2;}
                } else {
                    if (fMoveCenterYTo(PositionsChooseCorrect.fGetMobY(mNumPosition) + mAdditionalY, mSpeedY*delta)) {
                        // Touch is switched on only after the drop has landed.
                        fSetState(MobChooseCorrectState.BLINKING);
                        setTouchable(Touchable.enabled);
                    }
                }
                break;

            case MOVING_ON_PLACE:
                fScaleTo(1.0f, 2.9f * delta);
                // The non-short-circuit & runs both axis moves every frame, so X keeps moving even
                // after Y has arrived; the state ends only when both calls return true.
                if (fMoveCenterYTo(PositionsChooseCorrect.fGetMobY(mNumPosition) + mAdditionalY, mSpeedY*delta) & fMoveCenterXTo(PositionsChooseCorrect.fGetMobX(mNumPosition), mSpeedX*delta)){
                    // Snaps to full scale, since fScaleTo may stop just short of 1.0.
                    setScale(1.0f);
                    setZIndex(20);
                    fSetState(MobChooseCorrectState.BLINKING);}
                break;

            case BLINKING:
                // Both animations advance only in BLINKING, so they pause while the figure is
                // dragged or flying.
                mMob.mAnimationMoving.fAnimationGoLoop(delta);
                mMob.mAnimationBlinking.fAnimationGoLoop(delta);
                break;

            case MOVING_ON_PLACE_UP:
                // Reached after a wrong pot: once at the raised point, speeds are reset and aimed
                // at the home place, and MOVING_ON_PLACE brings it back to scale 1.
                if(fMoveCenterYTo(mDestinationY, mSpeedY*delta) & fMoveCenterXTo(mDestinationX, mSpeedX*delta)) {
                    fSetSpeedXY(-SizeY.DISPLAY_HEIGHT * 1.0f, -SizeY.DISPLAY_HEIGHT * 1.0f);
                    fChangeSpeedXYTo(PositionsChooseCorrect.fGetMobX(mNumPosition), PositionsChooseCorrect.fGetMobY(mNumPosition) + mAdditionalY);
                    fSetState(MobChooseCorrectState.MOVING_ON_PLACE);}
                break;

            case MOVING_IN_POT_UP:
                // Second leg of a drop: once the raised point set by touchUp is reached, the
                // target becomes the chosen pot's center.
                fScaleTo(0.9f, -0.08f * delta);
                if(fMoveCenterYTo(mDestinationY, mSpeedY*delta) & fMoveCenterXTo(mDestinationX, mSpeedX*delta)) {
                    fSetSpeedXY(-SizeY.DISPLAY_HEIGHT * 1.0f, -SizeY.DISPLAY_HEIGHT * 1.0f);
                    mDestinationX = mGameManagerY.fGetPots()[mNumOfPot].fGetCenterX();
                    mDestinationY = mGameManagerY.fGetPots()[mNumOfPot].fGetCenterY();
                    fChangeSpeedXYTo(mDestinationX, mDestinationY);
                    fSetState(MobChooseCorrectState.MOVING_IN_POT_DOWN);
                    // Z index 0 draws the figure behind its siblings for the drop into the pot.
                    setZIndex(0);}
                break;

            case MOVING_IN_POT_DOWN:
                fScaleTo(0.35f, -1.7f * delta);
                if(fMoveCenterYTo(mDestinationY, mSpeedY*delta) & fMoveCenterXTo(mDestinationX, mSpeedX*delta)){
                    // A match means the pot's kind equals this figure's kind.
                    if (mGameManagerY.fGetPots()[mNumOfPot].fGetKindOfPot() == mKindOfMob){

                        LevelsChooseCorrect.Level level = LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP];
                        mGameManagerY.fGetDistance().fAddNextStep();
                        // A replacement of random kind is spawned at the same place while the
                        // manager's mob count has not passed the level's limit.
                        if(mGameManagerY.mCountOfMobInLevel<=level.mCountOfMobsOnInLevel){
                            int kindOfNewMob = SizeY.fNextInt(level.mCountOfPotsOnScene);
                            mGameManagerY.fAddNewMob(kindOfNewMob, mNumPosition);}

                        // When this countdown drops below zero, the manager switches to
                        // SHOW_ANIMATION and the win sound plays.
                        mGameManagerY.mCountOfRemovingMobInLevel--;
                        if(mGameManagerY.mCountOfRemovingMobInLevel < 0) {
                            mGameManagerY.fSetState(GameManager.GameManagerState.SHOW_ANIMATION);
                            MainY.fGetSoundY().fPlayWin();}
                        mGameManagerY.fGetPots()[mNumOfPot].fStartBonus();

                        MainY.fGetSoundY().fPlayRight();
                        // mRemoved is set before remove(), so other code can tell the figure has
                        // left the game.
                        mRemoved = true;
                        remove();
                        if(mGameManagerY.mHandHelpCorrectY != null){
                            mGameManagerY.mHandHelpCorrectY.fSetTwoPoints();
                        }
                    } else {
                        // Wrong pot: the target X is 20% of the way from the current center back
                        // toward home, e.g. center 100 and home 600 give 100 + 500 * 0.2 = 200, at
                        // 0.8 of the display height; MOVING_ON_PLACE_UP then finishes the trip
                        // home.
                        mGameManagerY.fGetPots()[mNumOfPot].fSetState(Pot.PotState.SHAKE);
                        fSetSpeedXY(-SizeY.DISPLAY_HEIGHT * 1.5f, -SizeY.DISPLAY_HEIGHT * 1.5f);
                        mDestinationX = PositionsChooseCorrect.fGetMobX(mNumPosition);
                        mDestinationY = PositionsChooseCorrect.fGetMobY(mNumPosition);
                        mDestinationX = (mDestinationX - fGetCenterX()) * 0.2f + fGetCenterX();
                        mDestinationY = SizeY.DISPLAY_HEIGHT * 0.8f;
                        fChangeSpeedXYTo(mDestinationX, mDestinationY);
                        fSetState(MobChooseCorrectState.MOVING_ON_PLACE_UP);
                        // Shows the sad frame until the next touchDown restores the open-eye one.
                        mMob.fSetTextureRegion(mMobTextureAtlas.findRegion(String.valueOf(MobY.FRAME_SAD)));
                        MainY.fGetSoundY().fPlayDrop();}}
                break;

            default:
                break;
        }
    }
    //XX_ACT end ================================================
    //XX_ADD_MOB ================================================
    private void fAddMob(int kindOfMob) {
        LevelsChooseCorrect.Level level = LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP];
        // Every listed kind builds the same body from the open-eye frame; only the hat and glasses
        // kinds also add the attribute region chosen by kindOfMob.
        switch (level.mKindsOfGame) {

            case CHANGE_SHAPES_AND_COLORS:
                addActor(mMob = new Mob(this, 0, 0, mMobTextureAtlas.findRegion(String.valueOf(MobY.FRAME_OPEN_EYE))));
                break;

            case CHANGE_SHAPES:
                addActor(mMob = new Mob(this, 0, 0, mMobTextureAtlas.findRegion(String.valueOf(MobY.FRAME_OPEN_EYE))));
                break;

            case CHANGE_COLORS:
                addActor(mMob = new Mob(this, 0, 0, mMobTextureAtlas.findRegion(String.valueOf(MobY.FRAME_OPEN_EYE))));
                break;

            case CHANGE_HATS:
                addActor(mMob = new Mob(this, 0, 0, mMobTextureAtlas.findRegion(String.valueOf(MobY.FRAME_OPEN_EYE))));
                fAddAttribute(mGameManagerY.fGetAttributeTextureRegion(kindOfMob));
                break;

            case CHANGE_GLASSES:
                addActor(mMob = new Mob(this, 0, 0, mMobTextureAtlas.findRegion(String.valueOf(MobY.FRAME_OPEN_EYE))));
                fAddAttribute(mGameManagerY.fGetAttributeTextureRegion(kindOfMob));
                break;

            case CHANGE_HATS_AND_GLASSES:
                addActor(mMob = new Mob(this, 0, 0, mMobTextureAtlas.findRegion(String.valueOf(MobY.FRAME_OPEN_EYE))));
                fAddAttribute(mGameManagerY.fGetAttributeTextureRegion(kindOfMob));
                break;
        }
    }
    //XX_ADD_MOB end ============================================
    //XX_MOB ====================================================
    public static class Mob extends MobY {

        //XX_CONSTRUCTOR ============================================
        public Mob(final MobChooseCorrect pMobChooseCorrect, float inX, float inY, TextureRegion textureRegion){
            super(inX, inY, textureRegion);
            // The parent reference is stored first because the listener and the blinking setup
            // both read fields of it.
            mMobChooseCorrect = pMobChooseCorrect;
            fAddInputListener(mMobChooseCorrect);
            fSetAnimationBlinking(mMobChooseCorrect.mMobTextureAtlas);
            fSetAnimationMoving(0.0f);
        }
        //XX_CONSTRUCTOR end ========================================
        //XX_PARENT =================================================
        private MobChooseCorrect mMobChooseCorrect;
        //XX_PARENT end =============================================
        //XX_SET_X__ =================================================
        private float mDeltaAtX;
        public void setX(float inX) {
            // Forwards the move to the attribute so it tracks the body, e.g. getX 10 and setX(15)
            // shift the attribute by 5. The null check covers any call made before the constructor
            // assigns mMobChooseCorrect.
            mDeltaAtX = inX-getX();
            super.setX(inX);
            if(mMobChooseCorrect!=null && mMobChooseCorrect.mAttribute!=null) {
                mMobChooseCorrect.mAttribute.setX(mMobChooseCorrect.mAttribute.getX() + mDeltaAtX);}
        }
        //XX_SET_X__ end =============================================
        //XX_SET_Y__ =================================================
        private float mDeltaAtY;
        public void setY(float inY) {
            // Same forwarding as setX, on the vertical axis.
            mDeltaAtY = inY-getY();
            super.setY(inY);
            if(mMobChooseCorrect!=null && mMobChooseCorrect.mAttribute!=null) {
                mMobChooseCorrect.mAttribute.setY(mMobChooseCorrect.mAttribute.getY() + mDeltaAtY);}
        }
        //XX_SET_Y__ end =============================================
        //XX_LISTENER ===============================================
        private void fAddInputListener(final MobChooseCorrect pMobChooseCorrect){
            this.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    //mTextureRegionSelected
                    fSetTextureRegion(mMobChooseCorrect.mMobTextureAtlas.findRegion(String.valueOf(MobY.FRAME_OPEN_EYE)));
                    //mGameManager hand
                    if(mMobChooseCorrect.mGameManagerY.mHandHelpCorrectY != null){
                        mMobChooseCorrect.mGameManagerY.mHandHelpCorrectY.setVisible(false);
                    }
                    //mDelta
                    mDeltaX = x-getWidth()/2; mDeltaY = y-getHeight()/2;
                    //mPrev
                    mPrevX = getX() + getWidth(); mPrevY = getY() + getHeight();
                    //mState
                    mMobChooseCorrect.fSetState(MobChooseCorrectState.DRAGGING);
                    // Returning true claims the touch; scene2d then sends touchDragged and touchUp
                    // to this listener.
                    return true;
                }
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    if(mMobChooseCorrect.mGameManagerY.mHandHelpCorrectY != null){
                        mMobChooseCorrect.mGameManagerY.mHandHelpCorrectY.setVisible(true);
                        mMobChooseCorrect.mGameManagerY.mHandHelpCorrectY.fSetTwoPoints();
                    }
                    // Released low enough on screen (below 0.3 of the display height plus 1.6
                    // times the lift) means dropped on the pots. The pot is picked by strips of
                    // equal width, e.g. with 3 pots on a 900-wide display a center X of 500 is not
                    // below 300 but is below 600, so pot 1. With any other pot count mNumOfPot
                    // keeps its previous value.
                    if(mMobChooseCorrect.fGetCenterY() < SizeY.DISPLAY_HEIGHT*0.3f + mMobChooseCorrect.mAdditionalY*1.6f) {
                        int countOfPots = LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP].mCountOfPotsOnScene;
                        if(countOfPots==3){
                            if(mMobChooseCorrect.fGetCenterX()<SizeY.DISPLAY_WIDTH/3){mMobChooseCorrect.mNumOfPot=0;}
                            else if(mMobChooseCorrect.fGetCenterX()<SizeY.DISPLAY_WIDTH*2/3){mMobChooseCorrect.mNumOfPot=1;}
                            else{mMobChooseCorrect.mNumOfPot=2;}}
                        else if(countOfPots==2){
                            if(mMobChooseCorrect.fGetCenterX()<SizeY.DISPLAY_WIDTH/2){mMobChooseCorrect.mNumOfPot=0;}
                            else{mMobChooseCorrect.mNumOfPot=1;}}
                        mMobChooseCorrect.fSetSpeedXY(-SizeY.DISPLAY_HEIGHT * 1.5f, -SizeY.DISPLAY_HEIGHT * 1.5f);
                        mMobChooseCorrect.mDestinationX = mMobChooseCorrect.mGameManagerY.fGetPots()[mMobChooseCorrect.mNumOfPot].fGetCenterX();
                        mMobChooseCorrect.mDestinationY = mMobChooseCorrect.mGameManagerY.fGetPots()[mMobChooseCorrect.mNumOfPot].fGetCenterY();
                        // The raised point lies 90% of the way toward the pot horizontally, e.g.
                        // center 100 and pot center 500 give 100 + 400 * 0.9 = 460, at 0.7 of the
                        // display height.
                        mMobChooseCorrect.mDestinationX = (mMobChooseCorrect.mDestinationX-mMobChooseCorrect.fGetCenterX())*0.9f + mMobChooseCorrect.fGetCenterX();
                        mMobChooseCorrect.mDestinationY = SizeY.DISPLAY_HEIGHT*0.7f;
                        mMobChooseCorrect.fChangeSpeedXYTo(mMobChooseCorrect.mDestinationX, mMobChooseCorrect.mDestinationY);
                        mMobChooseCorrect.fSetState(MobChooseCorrectState.MOVING_IN_POT_UP);
                        MainY.fGetSoundY().fPlayBouncy();
                    } else {
                        // Released too high: fly straight back to the lifted home place and
                        // rescale to 1 in MOVING_ON_PLACE.
                        mMobChooseCorrect.fSetSpeedXY(-SizeY.DISPLAY_HEIGHT * 1.6f, -SizeY.DISPLAY_HEIGHT * 1.6f);
                        float placeX = PositionsChooseCorrect.fGetMobX(mMobChooseCorrect.mNumPosition);
                        float placeY = PositionsChooseCorrect.fGetMobY(mMobChooseCorrect.mNumPosition) + mMobChooseCorrect.mAdditionalY;
                        mMobChooseCorrect.fChangeSpeedXYTo(placeX, placeY);
                        mMobChooseCorrect.fSetState(MobChooseCorrectState.MOVING_ON_PLACE);
                        MainY.fGetSoundY().fPlayDrop();
                    }
                }
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    super.touchDragged(event, x, y, pointer);
                    // The whole group is moved, not just the body, so the attribute follows. The
                    // step is the touch X minus the stored previous corner and the grab offset;
                    // the corner is refreshed after each move.
                    pMobChooseCorrect.moveBy(x - mPrevX - mDeltaX, y - mPrevY - mDeltaY);
                    mPrevX = getX()+getWidth(); mPrevY = getY()+getHeight();
                }
                private float mDeltaX, mDeltaY, mPrevX, mPrevY;
            });
        }
        //XX_LISTENER end ===========================================
    }
    //XX_MOB end ================================================

    //XX_DESTINATION ============================================
    public float mDestinationX, mDestinationY;
    //XX_DESTIANTION end ========================================
    //XX_NUM_OF_POT =============================================
    private int mNumOfPot;
    //XX_NUM_OF_POT end =========================================
    //XX_SHAPE ==================================================
    private Mob mMob;
    //XX_MOB end ================================================
    //XX_MOB_ATLASE =============================================
    private TextureAtlas mMobTextureAtlas;
    //XX_MOB_TEXTURE_ATLASE end =================================
}
