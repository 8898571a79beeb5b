/*
 * Wraps the libGDX AssetManager with synchronous get-or-load calls: each getter queues the asset
 * if it is not loaded and blocks until it is before returning it. Textures load with linear
 * filters and mipmaps. Their TextureRegions are cached through soft references, so the same region
 * object is returned until the garbage collector clears it. fDispose releases everything the
 * manager loaded.
 */
package com.ElteTec.MyLib;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class AssetManagerY {
    private AssetManager mAssetManager;
    /**
     * A cleared soft reference leaves its key in the map, so the lookup below has to handle a null
     * result.
     */
    private HashMap<String, SoftReference<TextureRegion>> mHashMapSoftRefTR= new HashMap<>();

    public AssetManagerY() {
        mAssetManager = new AssetManager();
    }

    public TextureRegion fGetTextureRegion(String file) {
        if (!mHashMapSoftRefTR.containsKey(file)) {
            TextureRegion textureRegionZ = new TextureRegion(fGetTexture(file));
            mHashMapSoftRefTR.put(file, new SoftReference<>(textureRegionZ));
            return textureRegionZ;
        }
        // If the region was collected, a new one is built over the still-loaded texture. Holders
        // of the old region still share that same texture.
        TextureRegion textureRegionZ = mHashMapSoftRefTR.get(file).get();
        if (textureRegionZ == null) {
            textureRegionZ = new TextureRegion(fGetTexture(file));
            mHashMapSoftRefTR.put(file, new SoftReference<>(textureRegionZ));
        }
        return textureRegionZ;
    }

    private Texture fGetTexture(String file) {
        if (!mAssetManager.isLoaded(file)) {
            fLoadTexture(file);
            // finishLoadingAsset blocks the calling thread until this one asset has loaded.
            mAssetManager.finishLoadingAsset(file);
        }
        return mAssetManager.get(file, Texture.class);
    }

    public TextureAtlas fGetTextureAtlas(String file) {
        if (!mAssetManager.isLoaded(file)) {
            fLoadTextureAtlas(file);
            mAssetManager.finishLoadingAsset(file);
        }
        return mAssetManager.get(file);
    }

    public Music fGetMusic(String file) {
        if (!mAssetManager.isLoaded(file)) {
            fLoadMusic(file);
            mAssetManager.finishLoadingAsset(file);
        }
        return mAssetManager.get(file, Music.class);
    }

    public Sound fGetSound(String file) {
        if (!mAssetManager.isLoaded(file)) {
            fLoadSound(file);
            mAssetManager.finishLoadingAsset(file);
        }
        return mAssetManager.get(file, Sound.class);
    }

    private void fLoadTexture(String file) {
        TextureLoader.TextureParameter textureParameterZ = new TextureLoader.TextureParameter();
        textureParameterZ.minFilter = Texture.TextureFilter.Linear;
        textureParameterZ.magFilter = Texture.TextureFilter.Linear;
        textureParameterZ.genMipMaps = true;
        mAssetManager.load(file, Texture.class, textureParameterZ);
    }

    private void fLoadTextureAtlas(String file) {
        mAssetManager.load(file, TextureAtlas.class);
    }

    private void fLoadMusic(String file) {
        mAssetManager.load(file, Music.class);
    }

    private void fLoadSound(String file) {
        mAssetManager.load(file, Sound.class);
    }

    /**
     * Disposes every asset the manager loaded, including the textures behind cached regions, so no
     * getter should be called afterwards.
     */
    public void fDispose() {
        mAssetManager.dispose();
    }
}
