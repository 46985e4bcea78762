package com.dalnenor.fw.ad;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad service (interstitials, the banner and the consent form), which can't be
 * had here. It shows nothing and records what the game asked of it.
 */
public class AdManager {

	/** The consent button is offered, so OptionsScreen shows it and its call runs. */
	public boolean isEnabledAgreeButton = true;
	/** How often loadInterstitial was asked. */
	public int interstitialLoads;
	/** The argument of each showInterstitial call, in order. */
	public final List<Integer> interstitials = new ArrayList<Integer>();
	/** The argument of each checkGDPR call, in order. */
	public final List<Boolean> consentChecks = new ArrayList<Boolean>();
	/** Whether the banner is up: it follows the current screen's isOutBannerAd(). */
	public boolean bannerVisible;

	public void loadInterstitial() {
		interstitialLoads++;
	}

	public void showInterstitial(final int frequency) {
		interstitials.add(frequency);
	}

	public void checkGDPR(final boolean isFromSettings) {
		consentChecks.add(isFromSettings);
	}

	public void setBannerVisible(final boolean visible) {
		bannerVisible = visible;
	}
}
