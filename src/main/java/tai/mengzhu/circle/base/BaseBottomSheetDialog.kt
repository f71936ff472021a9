package tai.mengzhu.circle.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.fkcnial.xudnfe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Defaults give a full-height sheet that is not draggable and that the user cannot dismiss.
 * Subclasses supply the layout and initView.
 */
abstract class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.Theme_BottomSheetDialog_Base) {

    open fun getPeekHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun isCancelableByUser(): Boolean = false

    open fun shouldApplyPeekHeight(): Boolean = true

    open fun isDraggable(): Boolean = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    fun setupBottomSheet() {
        val peekHeight = getPeekHeight()
        val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
        // The drag flag applies at any height, the default MATCH_PARENT included.
        bottomSheet?.let { BottomSheetBehavior.from(it).isDraggable = isDraggable() }
        // MATCH_PARENT is -1, so with the default height this block is skipped; only a positive
        // pixel height configures the rest of the behavior.
        if (peekHeight > 0) {
            bottomSheet?.let {
                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(it)
                behavior.peekHeight = peekHeight
                // Caps the width at the full physical screen width.
                behavior.maxWidth = Resources.getSystem().displayMetrics.widthPixels

                // Apply custom height if specified
                val layoutParams = it.layoutParams
                if (shouldApplyPeekHeight()) {
                    // With this turned off, only the peek height changes and the sheet keeps its
                    // own height.
                    layoutParams.height = peekHeight
                }
                // Reassigning the params makes the new height take effect.
                it.layoutParams = layoutParams
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the settings are applied again each time the dialog is shown.
        setupBottomSheet()

        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getPeekHeight() // Use the same height for window
            )
            // Ensure the dialog is anchored at the bottom
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

            // Apply cancelable settings
            setCanceledOnTouchOutside(isCancelableByUser())
            // Back press follows the same rule as touches outside.
            setCancelable(isCancelableByUser())
        }
    }
}
