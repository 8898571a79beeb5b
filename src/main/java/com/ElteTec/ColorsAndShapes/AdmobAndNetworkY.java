/*
 * Declares four platform calls the game code makes through MainY.
 */
package com.ElteTec.ColorsAndShapes;

public interface AdmobAndNetworkY {
	void fLogo();

	int fGetAdViewHeight();

	void fShowInterstitional();

	void fRate();
}
