/*
 * Collects step labels in insertion order and builds a step progress bar from them, plus the
 * inherited initial value and optional finish listener.
 */
package de.zentetor.vaadin.addons.progress.builder;

import de.zentetor.vaadin.addons.progress.ProgressBarWithSteps;

import java.util.LinkedList;
import java.util.List;

public class ProgressBarWithStepsBuilder extends ProgressComponentBuilder<ProgressBarWithStepsBuilder> {
	private List<String> steps = new LinkedList<>();

	protected ProgressBarWithStepsBuilder() {
		super();
	}

	public ProgressBarWithStepsBuilder withStep(String step) {
		steps.add(step);

		return this;
	}

	public ProgressBarWithSteps build() {
		// Passes a copy, so clearing the builder's list below leaves the built bar's steps intact.
		final ProgressBarWithSteps progressBarWithSteps = new ProgressBarWithSteps(initialValue, new LinkedList<>(steps));
		if (listener != null) {
			progressBarWithSteps.addProgressFinishedListener(listener);
		}
		steps.clear();

		return progressBarWithSteps;
	}
}
