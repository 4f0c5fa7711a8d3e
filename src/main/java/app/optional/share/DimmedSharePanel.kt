package app.optional.share

import android.app.Activity
import android.os.Bundle
import com.bytedance.ug.sdk.share.impl.ui.panel.GeneralSharePanel

/**
 * GeneralSharePanel subclass that applies the given dim amount to its window
 * after the parent's onCreate() completes.
 */
class DimmedSharePanel(
    activity: Activity,
    private val dimAmount: String?,
) : GeneralSharePanel(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null amount leaves the window's dim unchanged.
        dimAmount?.let {
            // Non-numeric text makes toFloat() throw NumberFormatException; a missing window
            // throws too.
            window!!.setDimAmount(it.toFloat())
        }
    }
}
