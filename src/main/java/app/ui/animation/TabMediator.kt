package app.ui.animation

/** Holds a tab row's indicator: the Animatable (Float) that animateToFloat and animateToZero move. */
class TabMediator(val indicator: Any)
