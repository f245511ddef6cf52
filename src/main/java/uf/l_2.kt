package uf

/** A request that aa.e_2 makes for a request call to send. */
interface l_2
