/*
 * Builds a fluid meter progress component from the inherited initial value, adding the finish
 * listener only if one was set beforehand.
 */
package de.zentetor.vaadin.addons.progress.builder;

import de.zentetor.vaadin.addons.progress.ProgressFluidMeter;

public class ProgressFluidMeterBuilder extends ProgressComponentBuilder<ProgressFluidMeterBuilder> {

	protected ProgressFluidMeterBuilder() {
		super();
	}

	public ProgressFluidMeter build() {
		final ProgressFluidMeter progressFluidMeter = new ProgressFluidMeter(initialValue);
		if (listener != null) {
			progressFluidMeter.addProgressFinishedListener(listener);
		}

		return progressFluidMeter;
	}
}
