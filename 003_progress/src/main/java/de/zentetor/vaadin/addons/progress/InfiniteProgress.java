/*
 * Builds a loading indicator drawn by CSS alone. The constructor tags the div with a general class
 * and a per-type class, then adds a fixed number of empty part divs, each numbered in its inline
 * style so the stylesheet can offset them. Each nested subclass only fixes that part count, and
 * GlowingText adds two text spans instead of parts.
 */
package de.zentetor.vaadin.addons.progress;

import com.vaadin.flow.component.dependency.CssImport;
import com.vaadin.flow.component.html.Div;
import com.vaadin.flow.component.html.Span;

/**
 * An endless loading indicator, animated by the stylesheet alone. The parts are the child elements
 * the animation of its type needs, each numbered by the custom property --i.
 */
@CssImport("./progress.css")
public class InfiniteProgress extends Div {
	private static final long serialVersionUID = 1L;

	public enum InfinityType {
		SquidGame, Spinner, Circle, Ring, Roller, Ripple, DualRing, GlowingText
	}

	/**
	 * The class name comes from the type argument, not from the subclass, so a Spinner built with
	 * InfinityType.Spinner gets the classes infinite and infinite-Spinner.
	 */
	protected InfiniteProgress(final InfinityType type, final int parts) {
		addClassNames("infinite", "infinite-" + type.name());
		for (int i = 0; i < parts; i++) {
			final Div part = new Div();
			// For parts 3 the children get --i 0, 1 and 2.
			part.getStyle().set("--i", String.valueOf(i));
			add(part);
		}
	}

	public static class SquidGame extends InfiniteProgress {
		public SquidGame(final InfinityType type) {
			super(type, 3);
		}
	}

	public static class Spinner extends InfiniteProgress {
		public Spinner(final InfinityType type) {
			super(type, 12);
		}
	}

	public static class Circle extends InfiniteProgress {
		public Circle(final InfinityType type) {
			super(type, 0);
		}
	}

	public static class Ring extends InfiniteProgress {
		public Ring(final InfinityType type) {
			super(type, 0);
		}
	}

	public static class Roller extends InfiniteProgress {
		public Roller(final InfinityType type) {
			super(type, 8);
		}
	}

	public static class Ripple extends InfiniteProgress {
		public Ripple(final InfinityType type) {
			super(type, 2);
		}
	}

	public static class DualRing extends InfiniteProgress {
		public DualRing(final InfinityType type) {
			super(type, 0);
		}
	}

	public static class GlowingText extends InfiniteProgress {
		private final Span topText = new Span();
		private final Span bottomText = new Span();

		/**
		 * With zero parts the two spans are the only children, top first, so the text order is top
		 * then bottom.
		 */
		public GlowingText(final InfinityType type) {
			super(type, 0);
			add(topText, bottomText);
		}

		public GlowingText withTopText(final String text) {
			topText.setText(text);
			return this;
		}

		public GlowingText withBottomText(final String text) {
			bottomText.setText(text);
			return this;
		}
	}
}
