package de.zentetor.vaadin.addon.compani.event;

/**
 * Base interface for all animations available through Compani
 */
public interface Effect {
	/**
	 * Returns the names that are used in the css classes
	 * @return The name of the animation used in css
	 */
	String name();
}
