/*
 * In-place animation effects; each constant's name is its CSS class.
 */
package de.zentetor.vaadin.addon.compani.event;

public enum AnimationEffect implements Effect {
	bounce,
	flash,
	headShake,
	heartBeat,
	jello,
	pulse,
	rubberBand,
	shake,
	swing,
	tada,
	wobble,
	flip
}
