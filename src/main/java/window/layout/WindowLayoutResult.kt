package window.layout

/** The layout of an activity's window as the window host reports it: its display features (folds, hinges). */
class WindowLayoutResult(val displayFeatures: List<Any>)
