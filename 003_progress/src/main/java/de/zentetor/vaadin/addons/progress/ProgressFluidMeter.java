package de.zentetor.vaadin.addons.progress;

/**
 * A round vessel filled with liquid up to the value, with the percentage on it.
 */
public class ProgressFluidMeter extends ProgressComponent {
	private static final long serialVersionUID = 1L;

	public ProgressFluidMeter(final int initialValue) {
		super(initialValue);
		// Only this class name sets it apart from the other progress components.
		addClassName("progress-fluid");
	}
}
