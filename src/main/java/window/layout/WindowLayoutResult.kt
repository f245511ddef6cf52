package window.layout

/** The layout of an activity's window as the window host reports it: androidx.window's WindowLayoutInfo. */
typealias WindowLayoutResult = androidx.window.layout.WindowLayoutInfo
