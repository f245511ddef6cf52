package P0

/** What app.bridge.TaggedWrapper's tag 24 wraps: made with one number (14 there); nothing reads it yet. */
class x_2(@JvmField val value: Int)
