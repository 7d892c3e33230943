package de.zentetor.vaadin.addons.progress;

/**
 * A ring filled clockwise up to the value, with the percentage in its middle.
 */
public class ProgressCircle extends ProgressComponent {
	private static final long serialVersionUID = 1L;

	public ProgressCircle(final int initialValue) {
		super(initialValue);
		// Only this class name sets it apart from the other progress components.
		addClassName("progress-circle");
	}
}
