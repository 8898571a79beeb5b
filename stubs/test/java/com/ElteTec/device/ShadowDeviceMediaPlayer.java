/* Stand-in for the device's audio decoder (test class path only): every data source is a ten-minute
 * track that prepares at once. Robolectric's player doubles its pending events each time a looping
 * track ends, so tracks are kept longer than any run. */
package com.ElteTec.device;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@Implements(MediaPlayer.class)
public class ShadowDeviceMediaPlayer extends ShadowMediaPlayer {
	@Override
	public void doSetDataSource(DataSource dataSource) {
		addMediaInfo(dataSource, new MediaInfo(600000, 0));
		super.doSetDataSource(dataSource);
	}
}
