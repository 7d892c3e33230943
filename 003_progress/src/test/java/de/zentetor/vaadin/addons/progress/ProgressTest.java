/*
 * Checks the progress add-on through its builders. It covers the single firing of the finished
 * event, how step labels are marked done as the value moves, and that the infinite builder picks
 * the nested class matching each type.
 */
package de.zentetor.vaadin.addons.progress;

import static de.zentetor.vaadin.addons.progress.builder.ProgressComponentBuilder.barWithSteps;
import static de.zentetor.vaadin.addons.progress.builder.ProgressComponentBuilder.circular;
import static de.zentetor.vaadin.addons.progress.builder.ProgressComponentBuilder.infinite;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.vaadin.flow.component.Component;

import de.zentetor.vaadin.addons.progress.InfiniteProgress.InfinityType;
import de.zentetor.vaadin.addons.progress.builder.ProgressBarWithStepsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ProgressTest {

	private static List<String> texts(final Component component) {
		return component.getChildren().map(child -> child.getElement().getText()).collect(Collectors.toList());
	}

	private static List<Boolean> done(final Component bar) {
		return bar.getChildren().map(step -> step.getElement().getClassList().contains("done")).collect(Collectors.toList());
	}

	@Test
	void finishedListenerRunsOnceWhenTheValueReaches100() {
		final List<ProgressComponent> finished = new ArrayList<>();
		final ProgressCircle circle = circular().withInitialValue(80)
				.withProgressFinishedListener(event -> finished.add(event.getSource())).build();
		circle.setValue(99);
		assertEquals(List.of(), finished);
		circle.setValue(100);
		// finished is never reset, so dropping to 90 and then rising to 110 must not fire a second
		// event.
		circle.setValue(90);
		circle.setValue(110);
		assertEquals(List.of(circle), finished);
	}

	@Test
	void oneStepsBuilderBuildsBarsWithSeparateSteps() {
		final ProgressBarWithStepsBuilder builder = barWithSteps().withInitialValue(50);
		final ProgressBarWithSteps first = builder.withStep("Order").withStep("Pay").build();
		// The builder is reused here; the test expects the second bar to get only the step added
		// after the first build.
		final ProgressBarWithSteps second = builder.withStep("Ship").build();
		assertEquals(List.of("Order", "Pay"), texts(first));
		assertEquals(List.of("Ship"), texts(second));
		// Step i of n is done when value*n >= (i+1)*100. At 50 with two steps, 50*2=100 reaches
		// 100 for the first step but not 200 for the second; at 100 both are reached.
		assertEquals(List.of(true, false), done(first));
		first.setValue(100);
		assertEquals(List.of(true, true), done(first));
	}

	@Test
	void infiniteBuildsTheIndicatorOfEachType() {
		for (final InfinityType type : InfinityType.values()) {
			if (type != InfinityType.GlowingText) {
				// GlowingText is left out because its builder path takes the two texts; every
				// other type must build the nested class of the same simple name.
				assertEquals(type.name(), infinite().withType(type).build().getClass().getSimpleName());
			}
		}
	}

	@Test
	void glowingTextHoldsTopAndBottomText() {
		final InfiniteProgress progress = infinite().glowingText().build("Loading", "please wait");
		assertEquals(InfiniteProgress.GlowingText.class, progress.getClass());
		assertEquals(List.of("Loading", "please wait"), texts(progress));
	}
}
