/*
 * Lays out one route with three demo sections, each wired to buttons. The Compani buttons play an
 * attention, entrance or exit effect on one span. The carousel buttons drive the selection,
 * autoplay and orientation, then print the current selection. The progress section raises three
 * percentage indicators together and shows every infinite indicator type.
 */
package de.zentetor.vaadin.example;

import static de.zentetor.vaadin.addons.progress.builder.ProgressComponentBuilder.barWithSteps;
import static de.zentetor.vaadin.addons.progress.builder.ProgressComponentBuilder.circular;
import static de.zentetor.vaadin.addons.progress.builder.ProgressComponentBuilder.fluid;
import static de.zentetor.vaadin.addons.progress.builder.ProgressComponentBuilder.infinite;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.ComponentEventListener;
import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.component.dependency.NpmPackage;
import com.vaadin.flow.component.html.Div;
import com.vaadin.flow.component.html.H3;
import com.vaadin.flow.component.html.Span;
import com.vaadin.flow.component.notification.Notification;
import com.vaadin.flow.component.orderedlayout.HorizontalLayout;
import com.vaadin.flow.component.orderedlayout.VerticalLayout;
import com.vaadin.flow.router.Route;

import de.zentetor.vaadin.addon.compani.Compani;
import de.zentetor.vaadin.addon.compani.event.AnimationEffect;
import de.zentetor.vaadin.addon.compani.event.EntranceEffect;
import de.zentetor.vaadin.addon.compani.event.ExitEffect;
import de.zentetor.vaadin.addons.Carousel;
import de.zentetor.vaadin.addons.progress.InfiniteProgress.InfinityType;
import de.zentetor.vaadin.addons.progress.ProgressComponent;
import de.zentetor.vaadin.addons.progress.event.ProgressFinishedEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One page that tries every job of the three add-ons. The type definitions of node are pinned to
 * ones that Vaadin 23's TypeScript reads.
 */
@NpmPackage(value = "@types/node", version = "18.15.0")
@Route("")
public class ExampleView extends VerticalLayout {

	public ExampleView() {
		final Span target = new Span("Animate me");
		final HorizontalLayout stage = new HorizontalLayout(target);
		add(new H3("Compani"), stage, new HorizontalLayout(
				new Button("Bounce", e -> Compani.animate(target, AnimationEffect.bounce)),
				new Button("Enter", e -> {
					// An exit effect removes the span from stage when it ends, so Enter puts it
					// back before playing the entrance effect.
					stage.add(target);
					Compani.animate(target, EntranceEffect.bounceInLeft);
				}),
				new Button("Exit", e -> Compani.animate(target, ExitEffect.fadeOutRight))));

		final Carousel carousel = Carousel.create().withBorder();
		final Button shown = new Button("A button cell");
		// Adding the four cells in this order puts the button at index 1, so after Show the button
		// the report reads Selected 1: A button cell.
		carousel.add("First text");
		carousel.add(shown);
		carousel.add(new Div(new Span("A div cell")));
		carousel.add("Last text");
		final Span selected = new Span();
		final Runnable report = () -> {
			final Component component = carousel.getSelectedComponent();
			selected.setText("Selected " + carousel.getSelectedIndex() + ": " + component.getElement().getTextRecursively());
		};
		report.run();
		final HorizontalLayout controls = new HorizontalLayout(
				new Button("Prev", e -> carousel.prev()),
				new Button("Next", e -> carousel.next()),
				new Button("Show the button", e -> carousel.show(shown)),
				new Button("Autoplay", e -> carousel.withDuration(2, TimeUnit.SECONDS).withAutoplay()),
				new Button("Stop", e -> carousel.stop()),
				new Button("Vertical", e -> carousel.withHorizontalOrientation(false)),
				new Button("Horizontal", e -> carousel.withHorizontalOrientation(true)),
				new Button("Read selection"));
		// Every control gets the report as a further click listener, registered after its own
		// action listener. This includes Read selection, which has no action of its own.
		controls.getChildren().forEach(button -> ((Button) button).addClickListener(e -> report.run()));
		add(new H3("Carousel"), carousel, selected, controls);

		// The event's source is the component that reached 100, so the notification names its
		// class, such as ProgressCircle.
		final ComponentEventListener<ProgressFinishedEvent> finished = e -> Notification
				.show(e.getSource().getClass().getSimpleName() + " finished");
		// Add 10 raises each value with no upper limit, and finished fires once per component:
		// after 7 clicks for the circle (30 to 100), 5 for the fluid meter and 9 for the bar.
		final List<ProgressComponent> progresses = List.of(
				circular().withInitialValue(30).withProgressFinishedListener(finished).build(),
				fluid().withInitialValue(50).withProgressFinishedListener(finished).build(),
				barWithSteps().withInitialValue(10).withStep("Order").withStep("Pay").withStep("Ship")
						.withProgressFinishedListener(finished).build());
		final HorizontalLayout indicators = new HorizontalLayout();
		for (final InfinityType type : InfinityType.values()) {
			if (type != InfinityType.GlowingText) {
				indicators.add(infinite().withType(type).build());
			}
		}
		// Glowing text is built on its own because it takes its top and bottom texts; the loop
		// above skips it.
		indicators.add(infinite().glowingText().build("Loading", "please wait"));
		add(new H3("Progress"), new HorizontalLayout(progresses.toArray(Component[]::new)),
				new Button("Add 10", e -> progresses.forEach(progress -> progress.setValue(progress.getValue() + 10))),
				indicators);
	}
}
