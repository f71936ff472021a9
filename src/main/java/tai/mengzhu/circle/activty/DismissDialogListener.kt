/*
 * Stateless shared dialog-button listener whose only effect is dismissing the dialog whose button
 * was pressed.
 */
package tai.mengzhu.circle.activty

import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import com.qmuiteam.qmui.widget.dialog.QMUIDialog

object DismissDialogListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, dialogAction: Int) {
        dialog.dismiss()
    }
}
