/*
 * Base for the progress builders: holds the initial value, which defaults to 0, and an optional
 * finish listener, and offers static factories for the circle, fluid meter, step bar and infinite
 * builders.
 */
package de.zentetor.vaadin.addons.progress.builder;

import com.vaadin.flow.component.ComponentEventListener;

import de.zentetor.vaadin.addons.progress.event.ProgressFinishedEvent;

public abstract class ProgressComponentBuilder<T extends ProgressComponentBuilder<?>> {
	protected ComponentEventListener<ProgressFinishedEvent> listener;
	protected int initialValue = 0;

	public T withProgressFinishedListener(ComponentEventListener<ProgressFinishedEvent> listener) {
		this.listener = listener;

		// The unchecked cast returns the concrete builder only if each subclass passes itself as
		// T, so chained calls keep subclass methods.
		return (T) this;
	}

	public T withInitialValue(int value) {
		initialValue = value;

		return (T) this;
	}

	public static ProgressCircleBuilder circular() {
		return new ProgressCircleBuilder();
	}

	public static ProgressFluidMeterBuilder fluid() {
		return new ProgressFluidMeterBuilder();
	}

	public static ProgressBarWithStepsBuilder barWithSteps() {
		return new ProgressBarWithStepsBuilder();
	}

	public static ProgressInfiniteBuilder infinite() {
		return new ProgressInfiniteBuilder();
	}
}
