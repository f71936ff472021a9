// Stand-in for the AndroidPicker library, not served by the registry: a bottom dialog with a header
// (cancel, title, ok) over a body view that the subclass builds. It is a DialogFragment because the
// project's subclasses have no constructor (a no-argument one is needed) and override
// onDismiss(DialogInterface). The member names are the ones the project's subclasses use:
// RZndVxĔRZndVxٽĔ() builds the body, YX8hgăYX8hgཛă() runs once the views exist, qrHOrġqrHOrးġ() / iKUG7ģiKUG7֛ģ() are the cancel and
// ok hooks (each tap runs its hook, then dismisses), mit2S6Ċmit2S6ॕĊ(int) sets the background colour of the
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
    protected Activity KBuidEąKBuidEதą;
    /** The context the dialog is built with (the host activity). */
    protected Context Z3fZ0iĆZ3fZ0iॉĆ;
    /** Header: cancel, title, ok. */
    protected TextView aLumNĉaLumN฿ĉ;
    protected TextView mit2S6Ċmit2S6ॕĊ;
    protected TextView GuGoaċGuGoaߤċ;
    private LinearLayout contentView;

    /** Builds the body shown under the header. */
    @NonNull
    public abstract View RZndVxĔRZndVxٽĔ();

    /** Runs when cancel is tapped, before the dialog closes. */
    public abstract void qrHOrġqrHOrးġ();

    /** Runs when ok is tapped, before the dialog closes. */
    public abstract void iKUG7ģiKUG7֛ģ();

    /** Runs once the header and body exist; sets the header's default texts. */
    public void YX8hgăYX8hgཛă() {
        aLumNĉaLumN฿ĉ.setText(android.R.string.cancel);
        GuGoaċGuGoaߤċ.setText(android.R.string.ok);
    }

    /** Sets the background colour of the whole content (header and body). */
    public void mit2S6Ċmit2S6ॕĊ(int color) {
        contentView.setBackgroundColor(color);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        KBuidEąKBuidEதą = requireActivity();
        Z3fZ0iĆZ3fZ0iॉĆ = KBuidEąKBuidEதą;
        Dialog dialog = new Dialog(Z3fZ0iĆZ3fZ0iॉĆ);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                Z3fZ0iĆZ3fZ0iॉĆ.getResources().getDisplayMetrics());
        LinearLayout header = new LinearLayout(Z3fZ0iĆZ3fZ0iॉĆ);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        aLumNĉaLumN฿ĉ = new TextView(Z3fZ0iĆZ3fZ0iॉĆ);
        mit2S6Ċmit2S6ॕĊ = new TextView(Z3fZ0iĆZ3fZ0iॉĆ);
        GuGoaċGuGoaߤċ = new TextView(Z3fZ0iĆZ3fZ0iॉĆ);
        aLumNĉaLumN฿ĉ.setPadding(padding, padding, padding, padding);
        GuGoaċGuGoaߤċ.setPadding(padding, padding, padding, padding);
        mit2S6Ċmit2S6ॕĊ.setGravity(Gravity.CENTER);
        header.addView(aLumNĉaLumN฿ĉ, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        header.addView(mit2S6Ċmit2S6ॕĊ, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(GuGoaċGuGoaߤċ, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        aLumNĉaLumN฿ĉ.setOnClickListener(v -> {
            qrHOrġqrHOrးġ();
            dismiss();
        });
        GuGoaċGuGoaߤċ.setOnClickListener(v -> {
            iKUG7ģiKUG7֛ģ();
            dismiss();
        });

        contentView = new LinearLayout(Z3fZ0iĆZ3fZ0iॉĆ);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        contentView.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.addView(RZndVxĔRZndVxٽĔ(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        YX8hgăYX8hgཛă();
        return dialog;
    }
}
