// Stand-in for the AndroidPicker library, not served by the registry: a bottom dialog with a header
// (cancel, title, ok) over a body view that the subclass builds. It is a DialogFragment because the
// project's subclasses have no constructor (a no-argument one is needed) and override
// onDismiss(DialogInterface). The member names are the ones the project's subclasses use:
// createBodyView() builds the body, initView() runs once the views exist, onCancel() / onOk() are the cancel and
// ok hooks (each tap runs its hook, then dismisses), setBackgroundColor(int) sets the background colour of the
// dialog's content; the fields are the header views and the host activity/context.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class ModalDialog extends DialogFragment {
    /** The host activity, set when the dialog is built. */
    protected Activity activity;
    /** The context the dialog is built with (the host activity). */
    protected Context context;
    /** Header: cancel, title, ok. */
    protected TextView cancelView;
    protected TextView titleView;
    protected TextView okView;
    private LinearLayout contentView;

    /** Builds the body shown under the header. */
    @NonNull
    public abstract View createBodyView();

    /** Runs when cancel is tapped, before the dialog closes. */
    public abstract void onCancel();

    /** Runs when ok is tapped, before the dialog closes. */
    public abstract void onOk();

    /** Runs once the header and body exist; sets the header's default texts. */
    public void initView() {
        cancelView.setText(android.R.string.cancel);
        okView.setText(android.R.string.ok);
    }

    /** Sets the background colour of the whole content (header and body). */
    public void setBackgroundColor(int color) {
        contentView.setBackgroundColor(color);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        activity = requireActivity();
        context = activity;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = new TextView(context);
        titleView = new TextView(context);
        okView = new TextView(context);
        cancelView.setPadding(padding, padding, padding, padding);
        okView.setPadding(padding, padding, padding, padding);
        titleView.setGravity(Gravity.CENTER);
        header.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(okView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cancelView.setOnClickListener(v -> {
            onCancel();
            dismiss();
        });
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });

        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        contentView.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.addView(createBodyView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
        return dialog;
    }
}
