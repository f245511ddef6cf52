package models

/** An item that a ResultListener is given; its tracker keeps it under its hash code. */
interface Item
