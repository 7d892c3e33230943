/*
 * Builds a circular progress indicator that starts at the inherited initial value, attaching the
 * finish listener only when one was given.
 */
package de.zentetor.vaadin.addons.progress.builder;

import de.zentetor.vaadin.addons.progress.ProgressCircle;

public class ProgressCircleBuilder extends ProgressComponentBuilder<ProgressCircleBuilder> {

	protected ProgressCircleBuilder() {
		super();
	}

	public ProgressCircle build() {
		final ProgressCircle progressCircle = new ProgressCircle(initialValue);

		if (listener != null) {
			progressCircle.addProgressFinishedListener(listener);
		}

		return progressCircle;
	}
}
