package de.zentetor.vaadin.addon.compani;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.dependency.CssImport;
import com.vaadin.flow.component.dependency.JsModule;
import com.vaadin.flow.component.dependency.NpmPackage;
import com.vaadin.flow.dom.DomListenerRegistration;

import de.zentetor.vaadin.addon.compani.AnimationEndListener.AnimationType;
import de.zentetor.vaadin.addon.compani.event.Effect;
import de.zentetor.vaadin.addon.compani.event.EntranceEffect;
import de.zentetor.vaadin.addon.compani.event.ExitEffect;

/**
 * Plays the animate.css effects on any component.
 */
@NpmPackage(value = "animate.css", version = "3.7.2")
@CssImport("animate.css/animate.css")
@JsModule("./compani.js")
public final class Compani {

	/**
	 * The browser evaluates this expression on each animationend event and sends the result as
	 * event data under the same key.
	 */
	private static final String ANIMATION_NAME = "event.animationName";

	private Compani() {
	}

	/**
	 * Starts the effect on the component in the browser. An exit effect removes the component from
	 * its parent when it ends; any other effect is cleared, so that it can play again.
	 */
	public static void animate(Component component, Effect effect) {
		// The effect's own type decides what happens at its end. An effect that is neither an
		// entrance nor an exit plays as a plain animation.
		final AnimationType type = effect instanceof EntranceEffect ? AnimationType.ENTRANCE
				: effect instanceof ExitEffect ? AnimationType.EXIT : AnimationType.ANIMATION;
		final AnimationEndListener listener = new AnimationEndListener(component, type, effect.name());
		// The classes are added in the browser, where clearAnimation removes them again.
		component.getElement().executeJs("this.classList.add('animated', $0)", effect.name());

		// Each listener handles the end of its own animation, once.
		final DomListenerRegistration[] registration = new DomListenerRegistration[1];
		// A lambda can only capture effectively final locals, and the registration exists only
		// once addEventListener returns, so it is held in a one-element array.
		registration[0] = component.getElement().addEventListener("animationend", event -> {
			// The element may get animationend events for other animations, and events bubbling up
			// from its children. Only the event for this effect's own name is handled.
			if (effect.name().equals(event.getEventData().getString(ANIMATION_NAME))) {
				// The registration is removed before handling, so the listener acts once even if
				// the same name ends again.
				registration[0].remove();
				listener.handleEvent(event);
			}
		}).addEventData(ANIMATION_NAME);
	}
}
