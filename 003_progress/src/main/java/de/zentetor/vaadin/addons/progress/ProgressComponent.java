package de.zentetor.vaadin.addons.progress;

import com.vaadin.flow.component.ComponentEventListener;
import com.vaadin.flow.component.dependency.CssImport;
import com.vaadin.flow.component.html.Div;
import com.vaadin.flow.shared.Registration;

import de.zentetor.vaadin.addons.progress.event.ProgressFinishedEvent;

/**
 * Shows a progress in percent; the stylesheet draws it from the custom property --value.
 */
@CssImport("./progress.css")
public abstract class ProgressComponent extends Div {
	private static final long serialVersionUID = 1L;

	private int value;
	private boolean finished;

	protected ProgressComponent(final int initialValue) {
		value = initialValue;
		// A start at 100 or above counts as finished already, so no event is ever fired for it.
		finished = initialValue >= 100;
		getStyle().set("--value", String.valueOf(initialValue));
	}

	public int getValue() {
		return value;
	}

	/**
	 * Fires the finished event once, when the value first comes up to 100.
	 */
	public void setValue(final int value) {
		this.value = value;
		// There is no range check, so values like 110 or -5 reach the stylesheet as they are.
		getStyle().set("--value", String.valueOf(value));
		// The finished flag never resets. Dropping below 100 and rising again fires nothing.
		if (value >= 100 && !finished) {
			finished = true;
			fireEvent(new ProgressFinishedEvent(this, false));
		}
	}

	public Registration addProgressFinishedListener(final ComponentEventListener<ProgressFinishedEvent> listener) {
		return addListener(ProgressFinishedEvent.class, listener);
	}
}
