/*
 * Vaadin component event carrying the progress component that finished and whether it came from
 * the client side.
 */
package de.zentetor.vaadin.addons.progress.event;

import com.vaadin.flow.component.ComponentEvent;

import de.zentetor.vaadin.addons.progress.ProgressComponent;

public class ProgressFinishedEvent extends ComponentEvent<ProgressComponent> {
	private static final long serialVersionUID = 1L;

	public ProgressFinishedEvent(final ProgressComponent source, final boolean fromClient) {
		super(source, fromClient);
	}
}
