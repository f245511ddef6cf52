package checks

/** A parsed VAST <Icon> (vast.IconImpl). */
interface Icon
