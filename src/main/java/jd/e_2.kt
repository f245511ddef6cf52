package jd

/**
 * A zip coordinator's zipper [c], which builds one result from one value of each source (RxJava
 * keeps ObservableZip's coordinator package-private).
 */
class e_2(@JvmField val c: Any)
