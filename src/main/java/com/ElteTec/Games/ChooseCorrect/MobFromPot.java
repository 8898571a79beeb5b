/*
 * A small copy of a figure that pops out of a pot: it rises with a random sideways drift while
 * growing, then falls off the bottom of the screen and removes itself. Only act moves it; the
 * constructor fixes its start point, speeds and scale of 0.4. fAddMob builds the look from the
 * same atlas frame and attribute region as the draggable figure, so the copy matches the kind
 * given.
 */
package com.ElteTec.Games.ChooseCorrect;

import com.ElteTec.Games.MobY;
import com.ElteTec.MyLib.GameActorY;
import com.ElteTec.MyLib.GameGroupY;
import com.ElteTec.MyLib.SizeY;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MobFromPot extends GameGroupY {

    public MobFromPot(GameManager pGameManager, int pKindOfMob, float pX, float pY){
        setPosition(pX, pY);
        fAddMob(pGameManager, pKindOfMob);
        mState = MobFromPotState.MOVING_UP;
        // Sideways speed comes from SizeY.fNextInt(250) shifted by -125, so it can point left or
        // right, then scaled to the display by fGetCurrentSize.
        mSpeedX = SizeY.fGetCurrentSize(SizeY.fNextInt(250) - 125);
        mSpeedY = SizeY.fGetCurrentSize(500.0f);
        setScale(0.4f);
    }
    //XX_STATE ==================================================
    public enum MobFromPotState{WAIT, MOVING_UP, MOVING_DOWN}
    private MobFromPotState mState;
    //XX_STATE end ==============================================
    //XX_SPEED ==================================================
    private float mSpeedX, mSpeedY;
    //XX_SPEED end ==============================================
    //XX_ACT ====================================================
    @Override
    public void act(float delta) {
        super.act(delta);
        // Drift and growth run in every state, e.g. from scale 0.4 the copy reaches 0.9 after one
        // second.
        moveBy(mSpeedX * delta, 0);
        scaleBy(0.5f * delta);
        switch (mState){

            case MOVING_UP:
                // At 0.7 of the screen it is brought to the front with z index 20 and the Y speed
                // is negated, so the same speed carries it down.
                if(fMoveCenterYTo(SizeY.fGetCurrentPositionY(0.7f), mSpeedY * delta)){
                    setZIndex(20);
                    mSpeedY = -mSpeedY;
                    mState = MobFromPotState.MOVING_DOWN;}
                break;

            case MOVING_DOWN:
                // Removed once its center reaches a point below the screen.
                if(fMoveCenterYTo(SizeY.fGetCurrentPositionY(-0.5f), mSpeedY * delta)){
                    remove();}
                break;

            default:
                break;

        }
    }
    //XX_ACT end ================================================
    //XX_ADD_MOB ================================================
    private void fAddMob(GameManager pGameManager, int kindOfMob) {
        LevelsChooseCorrect.Level level = LevelsChooseCorrect.LEVELS[ChooseCorrect.NUM_GAME_ON_MAP];
        TextureAtlas atlasMobs  = pGameManager.fGetMobDataHolderMobs(kindOfMob).mTextureAtlase;
        TextureAtlas.AtlasRegion textureBody = atlasMobs.findRegion(String.valueOf(MobY.FRAME_OPEN_EYE));
        // The body is added first so any attribute added after it is drawn on top.
        GameActorY actorBody = new GameActorY(0, 0, textureBody);
        addActor(actorBody);
        switch (level.mKindsOfGame) {
            case CHANGE_SHAPES_AND_COLORS:
                //bodyY
                break;

            case CHANGE_SHAPES:
                //bodyY
                break;

            case CHANGE_COLORS:
                //bodyY
                break;

            // The hat and glasses kinds add one attribute region chosen by kindOfMob; the shape
            // and color kinds show the body alone.
            case CHANGE_HATS:
                //attributeY
                TextureRegion textureAttribute = pGameManager.fGetAttributeTextureRegion(kindOfMob);
                GameActorY actorAttribute = new GameActorY(0, 0, textureAttribute);
                addActor(actorAttribute);
                break;

            case CHANGE_GLASSES:
                //attributeY
                TextureRegion textureG = pGameManager.fGetAttributeTextureRegion(kindOfMob);
                actorAttribute = new GameActorY(0, 0, textureG);
                addActor(actorAttribute);
                break;

            case CHANGE_HATS_AND_GLASSES:
                //attributeY
                TextureRegion textureA = pGameManager.fGetAttributeTextureRegion(kindOfMob);
                actorAttribute = new GameActorY(0, 0, textureA);
                addActor(actorAttribute);
                break;
        }
    }
    //XX_ADD_MOB end ============================================
}
