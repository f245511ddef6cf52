package model

import android.widget.Toast

/** The toast a posted show() shows. */
class ToastHolder(val toast: Toast?)
