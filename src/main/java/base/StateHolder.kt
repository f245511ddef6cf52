package base

/** A base of plain state holders; [kind] says which holder it is (media.video.SurfaceState's is 0). */
open class StateHolder(@JvmField val kind: Int)
