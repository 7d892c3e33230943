// Removes an effect's classes, so that the same effect can play again.
window.clearAnimation = (element, effectName) => element.classList.remove('animated', effectName);
