/*
 * An EditText that removes IME_FLAG_NO_ENTER_ACTION from its editor info, so the keyboard shows
 * the configured action key instead of a newline key, even for multi-line input.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText

class ActionEditText (context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)
        // ANDing with the inverted flag clears only that bit and keeps the other options.
        outAttrs.imeOptions = outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
        return connection
    }
}
