package com.zenrovel.cashblock.domain.support.extension

import android.app.Activity

/** An activity that is neither finishing nor destroyed can still show and bind views. */
fun Activity.isAlive(): Boolean = !isFinishing && !isDestroyed
