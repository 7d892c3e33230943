package de.zentetor.vaadin.addons.progress;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.html.Span;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A bar filled up to the value, with the steps spread evenly along it; a step is done once the
 * value reaches its end.
 */
public class ProgressBarWithSteps extends ProgressComponent {
	private static final long serialVersionUID = 1L;

	public ProgressBarWithSteps(final int initialValue, final List<String> steps) {
		super(initialValue);
		addClassName("progress-steps");
		// Every child is treated as a step label by markSteps, in order.
		steps.forEach(step -> add(new Span(step)));
		markSteps();
	}

	@Override
	public void setValue(final int value) {
		super.setValue(value);
		// The done marks follow every value change, whether up or down.
		markSteps();
	}

	private void markSteps() {
		final List<Component> labels = getChildren().collect(Collectors.toList());
		for (int i = 0; i < labels.size(); i++) {
			// Step i of n is done once value ≥ (i+1)·100/n; multiplying avoids integer division.
			// With 2 steps at 50, step 0 has 100 ≥ 100 and is done, while step 1 needs 200.
			labels.get(i).getElement().getClassList().set("done", getValue() * labels.size() >= (i + 1) * 100);
		}
	}
}
