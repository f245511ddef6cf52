package media

/**
 * The video controller of a native ad's main media (GfpMediaData.videoController): a renderer's
 * handle on its video. Nothing in the tree calls a member of it yet.
 */
interface ResultParser
