/*
 * Modal dialog whose body is a five-wheel lunar calendar layout. On confirm it reads the current
 * item of each wheel and hands all five to the listener.
 */
package tai.mengzhu.circle.view.lunarcalender;

import android.view.View;

import androidx.annotation.NonNull;

import base.ui.widget.picker.lunar.DensityUtil;

import com.github.gzuliyujiang.dialog.ModalDialog;

/**
 * 自定义选择器
 */
public class LunarCLinkagePicker extends ModalDialog {
    public LunarCalenderWheelLayout wheelLayout;
    public DensityUtil confirmListener;

    @NonNull
    @Override
    public View createBodyView() {
         // The layout is assigned here, so onOk depends on the body view having been created
         // before confirm.
         wheelLayout = new LunarCalenderWheelLayout(activity);
        return wheelLayout;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onOk() {
        // With no listener set, confirming reads nothing and reports nothing.
        if (confirmListener != null){

            Object yearItem = wheelLayout.getFirstWheelView().getCurrentItem();
            Object monthItem = wheelLayout.getSecondWheelView().getCurrentItem();
            Object dayItem = wheelLayout.getThirdWheelView().getCurrentItem();
            Object hourItem = wheelLayout.getFourthWheelView().getCurrentItem();
            Object minuteItem = wheelLayout.getFifthWheelView().getCurrentItem();
            // Items are passed untyped, in year, month, day, hour, minute order.
            confirmListener.onSelected(yearItem,monthItem,dayItem, hourItem, minuteItem);
        }
    }
}
