package com.google.gson

/** The Gson-side object whose [f] the shared helper's Gson constructor reads; nothing in the tree names it further. */
class i_2(@JvmField val f: Any?)
