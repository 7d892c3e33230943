/*
 * Exit animation effects. Each constant's name() supplies the CSS class name, so constants keep
 * the exact spelling and case of those classes, and renaming one changes the class it selects.
 */
package de.zentetor.vaadin.addon.compani.event;

public enum ExitEffect implements Effect {
	bounceOut,
	bounceOutDown,
	bounceOutLeft,
	bounceOutRight,
	bounceOutUp,
	fadeOut,
	fadeOutDown,
	fadeOutDownBig,
	fadeOutLeft,
	fadeOutLeftBig,
	fadeOutRight,
	fadeOutRightBig,
	fadeOutUp,
	fadeOutUpBig,
	flipOutX,
	flipOutY,
	lightSpeedOut,
	rotateOut,
	rotateOutDownLeft,
	rotateOutDownRight,
	rotateOutUpLeft,
	rotateOutUpRight,
	slideOutUp,
	slideOutDown,
	slideOutLeft,
	slideOutRight,
	zoomOut,
	zoomOutDown,
	zoomOutLeft,
	zoomOutRight,
	zoomOutUp,
	hinge,
	rollOut
}
