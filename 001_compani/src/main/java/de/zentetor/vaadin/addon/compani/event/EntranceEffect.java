/*
 * Entrance animation effects. Each constant's name() supplies the CSS class name, so renaming a
 * constant changes the class it refers to.
 */
package de.zentetor.vaadin.addon.compani.event;

public enum EntranceEffect implements Effect {
	bounceIn,
	bounceInDown,
	bounceInLeft,
	bounceInRight,
	bounceInUp,
	fadeIn,
	fadeInDown,
	fadeInDownBig,
	fadeInLeft,
	fadeInLeftBig,
	fadeInRight,
	fadeInRightBig,
	fadeInUp,
	fadeInUpBig,
	flipInX,
	flipInY,
	lightSpeedIn,
	rotateIn,
	rotateInDownLeft,
	rotateInDownRight,
	rotateInUpLeft,
	rotateInUpRight,
	slideInUp,
	slideInDown,
	slideInLeft,
	slideInRight,
	zoomIn,
	zoomInDown,
	zoomInLeft,
	zoomInRight,
	zoomInUp,
	jackInTheBox,
	rollIn
}
