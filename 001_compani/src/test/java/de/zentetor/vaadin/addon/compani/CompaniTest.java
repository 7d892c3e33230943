/*
 * Drives Compani.animate against a real element tree under a UI, then fakes the browser's
 * animationend event by firing it through the element's listener map. The tests check two
 * server-side results: whether the component stays in its parent, and which effect names were sent
 * in the class-adding and clearing scripts.
 */
package de.zentetor.vaadin.addon.compani;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vaadin.flow.component.UI;
import com.vaadin.flow.component.html.Div;
import com.vaadin.flow.component.html.Span;
import com.vaadin.flow.dom.DomEvent;
import com.vaadin.flow.internal.nodefeature.ElementListenerMap;
import com.vaadin.flow.server.VaadinSession;

import de.zentetor.vaadin.addon.compani.event.AnimationEffect;
import de.zentetor.vaadin.addon.compani.event.ExitEffect;

import elemental.json.Json;
import elemental.json.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CompaniTest {
	private final UI ui = new UI();
	private final Div parent = new Div();
	private final Span component = new Span("animated");

	@BeforeEach
	void attach() {
		// The session has no service; overriding hasLock makes the framework's lock checks pass
		// while the tests change the tree outside a request.
		ui.getInternals().setSession(new VaadinSession(null) {
			@Override
			public boolean hasLock() {
				return true;
			}
		});
		UI.setCurrent(ui);
		// Attaching gives an exit effect a parent to leave, and gives executeJs a UI to queue its
		// scripts on.
		ui.add(parent);
		parent.add(component);
	}

	@AfterEach
	void detach() {
		UI.setCurrent(null);
	}

	/** Delivers the browser's animationend event of the named animation to the component. */
	private void end(final String animationName) {
		final JsonObject data = Json.createObject();
		// The key must match the event data that Compani registers and reads, or its name filter
		// drops the event.
		data.put("event.animationName", animationName);
		component.getElement().getNode().getFeature(ElementListenerMap.class)
				.fireEvent(new DomEvent(component.getElement(), "animationend", data));
	}

	/** The effect names that the scripts sent to the browser since the last call name. */
	private List<Object> scripts(final String expressionPart) {
		// Runs the tasks queued before a client response, so scripts queued on the element show up
		// as pending invocations.
		ui.getInternals().getStateTree().runExecutionsBeforeClientResponse();
		return ui.getInternals().dumpPendingJavaScriptInvocations().stream().map(i -> i.getInvocation())
				.filter(i -> i.getExpression().contains(expressionPart)).flatMap(i -> i.getParameters().stream())
				.filter(String.class::isInstance).collect(Collectors.toList());
	}

	@Test
	void exitEffectRemovesTheComponentFromItsParentWhenItEnds() {
		Compani.animate(component, ExitEffect.fadeOut);
		assertTrue(component.getParent().isPresent());
		end("fadeOut");
		assertFalse(component.getParent().isPresent());
	}

	@Test
	void attentionEffectPlaysAndIsClearedWhenItEnds() {
		Compani.animate(component, AnimationEffect.bounce);
		assertEquals(List.of("bounce"), scripts("this.classList.add('animated'"));
		end("bounce");
		assertEquals(List.of("bounce"), scripts("clearAnimation("));
		assertEquals(parent, component.getParent().get());
	}

	@Test
	void exitEffectOnComponentWithoutParentOnlyClears() {
		parent.remove(component);
		Compani.animate(component, ExitEffect.zoomOut);
		end("zoomOut");
		assertEquals(List.of("zoomOut"), scripts("clearAnimation("));
	}

	@Test
	void eachListenerActsOnTheEndOfItsOwnAnimationOnce() {
		Compani.animate(component, AnimationEffect.bounce);
		end("bounce");
		Compani.animate(component, ExitEffect.fadeOut);
		// The bounce listener removed itself at the first end, and the fadeOut listener ignores
		// other names, so this repeated bounce end leaves the component in place.
		end("bounce");
		assertEquals(parent, component.getParent().get());
		end("fadeOut");
		assertFalse(component.getParent().isPresent());

		parent.add(component);
		Compani.animate(component, AnimationEffect.bounce);
		end("bounce");
		assertEquals(parent, component.getParent().get());
		// The fadeOut listener already ran and removed itself, so a second fadeOut end changes
		// nothing after re-adding.
		end("fadeOut");
		assertEquals(parent, component.getParent().get());
	}
}
