/*
 * Names the ways a video creative's autoplay setting can be set.
 */
package com.zenvitec.selberen.benefit.core.models

enum class AutoplayType { ENABLED, DISABLED, ON_WIFI }
