/*
 * Creates Options and configures it in the block, like a builder.
 */
package com.zenvitec.imageloader

fun imageLoaderOptions(block: Options.() -> Unit): Options = Options().apply(block)
