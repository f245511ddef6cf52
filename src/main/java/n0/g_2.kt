package n0

import android.widget.TextView

/**
 * The emoji helper of a text view (MultiHandler kind 18 is an EmojiTextViewHelper; emoji2 keeps its
 * helpers private): it holds the [textView] whose text and filters get emoji support.
 */
class g_2(val textView: TextView)
