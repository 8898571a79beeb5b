/*
 * Swaps a SoundY sound field, or each element of a Sound[] field, for a dynamic proxy that counts
 * play calls and forwards every call to the wrapped sound. The swap is made on the live
 * MainY.fGetSoundY() instance, so only plays after fCount returns are counted.
 */
package com.ElteTec.ColorsAndShapes;

import com.badlogic.gdx.audio.Sound;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

/** Counts the plays of one of SoundY's sounds (or of all sounds of an array field). */
public class PlayCounter {
	public int mPlays;

	public static PlayCounter fCount(String soundField) {
		PlayCounter counter = new PlayCounter();
		try {
			Field field = SoundY.class.getDeclaredField(soundField);
			field.setAccessible(true);
			Object value = field.get(MainY.fGetSoundY());
			// Array elements are replaced in place, so SoundY's own array now holds the proxies.
			if (value instanceof Sound[]) {
				Sound[] sounds = (Sound[]) value;
				for (int i = 0; i < sounds.length; i++) {
					sounds[i] = counter.fWrap(sounds[i]);
				}
			} else {
				field.set(MainY.fGetSoundY(), counter.fWrap((Sound) value));
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return counter;
	}

	private Sound fWrap(Sound sound) {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class}, (proxy, method, args) -> {
			// Every play overload matches by name, so each call counts once whatever its
			// arguments.
			if (method.getName().equals("play")) {
				mPlays++;
			}
			return method.invoke(sound, args);
		});
	}
}
