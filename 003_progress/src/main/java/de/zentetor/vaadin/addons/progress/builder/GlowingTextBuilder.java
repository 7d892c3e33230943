/*
 * Builds a glowing-text infinite progress indicator, setting its top and bottom text in one call.
 */
package de.zentetor.vaadin.addons.progress.builder;

import de.zentetor.vaadin.addons.progress.InfiniteProgress;

public class GlowingTextBuilder {
	public InfiniteProgress build(String topText, String bottomText) {
		return new InfiniteProgress.GlowingText(InfiniteProgress.InfinityType.GlowingText).withTopText(topText)
				.withBottomText(bottomText);
	}
}
