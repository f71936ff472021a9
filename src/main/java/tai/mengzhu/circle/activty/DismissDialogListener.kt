package tai.mengzhu.circle.activty

import uikit.widget.core.dialog.common.DialogAction

import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/**
 * Shared listener for actions that only close the dialog.
 */
object DismissDialogListener : DialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, dialogAction: Int) {
        dialog.dismiss()
    }
}
