package app.ads.support

/** Runs the components' tasks (AppComponentProvider.getScheduler). */
interface Scheduler
