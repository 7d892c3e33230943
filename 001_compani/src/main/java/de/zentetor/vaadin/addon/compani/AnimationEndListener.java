/*
 * Reacts to the DOM event that ends a component's animation. Exit animations remove the component
 * from its parent. Every other case runs the client-side clearAnimation script on the event's
 * source element, passing the stored effect name.
 */
package de.zentetor.vaadin.addon.compani;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HasComponents;
import com.vaadin.flow.component.UI;
import com.vaadin.flow.dom.DomEvent;
import com.vaadin.flow.dom.DomEventListener;

import java.util.Optional;

public class AnimationEndListener implements DomEventListener {

	private static final long serialVersionUID = 1L;

	private Component component;
	private AnimationType animationType;
	private String effectName;

	public enum AnimationType {
		ANIMATION,
		ENTRANCE,
		EXIT
	}

	public AnimationEndListener(Component component, AnimationType animationType, String effectName) {
		this.component = component;
		this.animationType = animationType;
		this.effectName = effectName;
	}

	@Override
	public void handleEvent(DomEvent event) {
		Optional<Component> optionalParent = component.getParent();

		// An EXIT whose component has no parent, or whose parent cannot hold children, falls
		// through to clearing instead.
		if (animationType == AnimationType.EXIT && optionalParent.isPresent() && optionalParent.get() instanceof HasComponents) {
			HasComponents parent = (HasComponents) optionalParent.get();
			parent.remove(component);

		} else {

			// let the client side script clear the animation of the element

			UI.getCurrent().getPage().executeJavaScript("clearAnimation($0, $1)", event.getSource(), effectName);
		}
	}
}
