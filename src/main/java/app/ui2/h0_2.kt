package app.ui2

/** A callback type MultiHandler stands for; its calls are all another supertype's members. */
interface h0_2
