/*
 * Chooses an infinite progress variant by type and builds it; glowing text goes through its own
 * builder so its texts can be set.
 */
package de.zentetor.vaadin.addons.progress.builder;

import de.zentetor.vaadin.addons.progress.InfiniteProgress;

public class ProgressInfiniteBuilder {
	private InfiniteProgress.InfinityType type;

	public ProgressInfiniteBuilder withType(final InfiniteProgress.InfinityType type) {
		this.type = type;

		return this;
	}

	public GlowingTextBuilder glowingText() {
		return new GlowingTextBuilder();
	}

	public InfiniteProgress build() {
		InfiniteProgress ip = null;
		// withType must be called first, since a switch on a null enum throws
		// NullPointerException; types with no case, such as GlowingText, leave the result null.
		switch (type) {
			case SquidGame:
				ip = new InfiniteProgress.SquidGame(type);
				break;
			case Spinner:
				ip = new InfiniteProgress.Spinner(type);
				break;
			case Circle:
				ip = new InfiniteProgress.Circle(type);
				break;
			case Ring:
				ip = new InfiniteProgress.Ring(type);
				break;
			case Roller:
				ip = new InfiniteProgress.Roller(type);
				break;
			case Ripple:
				ip = new InfiniteProgress.Ripple(type);
				break;
			case DualRing:
				ip = new InfiniteProgress.DualRing(type);
				break;
			default:
				break;
		}
		return ip;
	}
}
