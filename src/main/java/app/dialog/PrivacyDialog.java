/*
 * Shows a consent dialog whose message links to the user agreement and privacy policy screens, and
 * reports the user's choice through PrivacyListener. Whether it appears is stored in the
 * LuckyPrivacy SharedPreferences under the key first, and only the agree button clears it.
 * onCreate must bind views before fillContent and bindClickListeners use them. show() runs
 * fillContent again after super.show, so button visibility follows negativeHidden each time the
 * dialog appears.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fkcnial.xudnfe.R;

import tai.mengzhu.circle.activty.PrivacyActivity;

public class PrivacyDialog extends Dialog {
    /**
     * When true, fillContent hides the negative button and its divider.
     */
    public boolean negativeHidden = false;
    public TextView messageView;
    public Button negativeButton;
    public Button confirmButton;
    public View divider;
    public String content;
    public PrivacyListener listener;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Returns true exactly when the dialog was shown. A missing key counts as first, so a fresh
     * install shows it.
     */
    public static boolean showIfFirst(Context context, PrivacyListener listener) {
        boolean first = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .getBoolean("first", true);
        if (first) {
            PrivacyDialog dialog = new PrivacyDialog(context);
            dialog.setListener(listener);
            dialog.show();

        }
        return first;
    }


    public final void bindViews() {
        negativeButton = findViewById(R.id.negtive);
        confirmButton = findViewById(R.id.positive);
        TextView title = findViewById(androidx.media.R.id.title);
        messageView = findViewById(R.id.message);
        divider = findViewById(R.id.column_line);

        String agreementText = "请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(agreementText);

        //用户协议
        ClickableSpan userAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Passes 1 for the user-agreement link and 0 for the privacy link. PrivacyActivity
                // decides what each one shows.
                PrivacyActivity.start(getContext(), 1);

            }
        };
        //隐私政策
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };

        // Span bounds come from the bracket positions. 《 is at index 8 and 》 at 13, so the first
        // span covers 9 to 13: the four characters between them, with the brackets left unlinked.
        // The lastIndexOf pair gives 16 to 20 for the second title, which relies on the text
        // holding exactly two bracketed titles.
        spannableStringBuilder.setSpan(userAgreementClickableSpan, agreementText.indexOf("《") + 1, agreementText.indexOf("》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyClickableSpan, agreementText.lastIndexOf("《") + 1, agreementText.lastIndexOf("》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spannableStringBuilder);
        // Two span objects are needed because one span instance marks a single range; setting it
        // again would move it.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        spannableStringBuilder.setSpan(colorSpan2, agreementText.indexOf("《") + 1, agreementText.indexOf("》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan, agreementText.lastIndexOf("《") + 1, agreementText.lastIndexOf("》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the ClickableSpans react to taps. Without it they display but
        // never fire.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again so the displayed text carries the color spans added after the first setText.
        messageView.setText(spannableStringBuilder);
    }


    public PrivacyDialog setListener(PrivacyListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Needs bindViews to have run, or the buttons are null.
     */
    public final void bindClickListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only agreeing writes first=false, so after a refusal the next showIfFirst shows
                // the dialog again. apply writes in the background.
                getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                        .edit().putBoolean("first", false).apply();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without touching the stored flag, then notifies the listener if one is
                // set.
                dismiss();
                if (listener != null) {
                    listener.onRefuse();
                }
            }
        });
    }


    /**
     * Rebuilds the same linked message as bindViews, then sets the negative button and divider
     * visibility from negativeHidden. It runs from onCreate and again on every show.
     */
    public final void fillContent() {
        messageView.setText(content);
        String agreementText = "请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(agreementText);

        //用户协议
        ClickableSpan userAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(), 1);

            }
        };
        //隐私政策
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };

        spannableStringBuilder.setSpan(userAgreementClickableSpan, agreementText.indexOf("《") + 1, agreementText.indexOf("》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyClickableSpan, agreementText.lastIndexOf("《") + 1, agreementText.lastIndexOf("》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spannableStringBuilder);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        spannableStringBuilder.setSpan(colorSpan2, agreementText.indexOf("《") + 1, agreementText.indexOf("》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan, agreementText.lastIndexOf("《") + 1, agreementText.lastIndexOf("》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spannableStringBuilder);
        if (negativeHidden) {
            divider.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog_layout);
        setCanceledOnTouchOutside(false);
        // With neither outside touches nor back able to close it, the dialog closes only through
        // the two buttons, and each of them notifies the listener.
        setCancelable(false);
        // The order matters: views first, then content that writes into them, then listeners
        // attached to the buttons.
        bindViews();
        fillContent();
        bindClickListeners();
    }

    @Override
    public void show() {
        super.show();
        // super.show runs onCreate on the first showing, so the views exist here. On that first
        // showing, fillContent therefore runs twice.
        fillContent();
    }

    /**
     * onAgree follows the stored acceptance, while onRefuse comes after dismissal with nothing
     * stored.
     */
    public interface PrivacyListener {
        void onAgree();

        void onRefuse();

    }
}
