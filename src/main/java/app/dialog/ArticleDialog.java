/*
 * Shows an article's title and image in a dialog whose positive button opens the article's detail
 * screen. showArticle builds the dialog and shows it. Dialog runs onCreate on the first show,
 * which sets the layout and then calls initViews to bind the article fields and the button.
 * initViews therefore needs setContentView to have run first.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import tai.mengzhu.circle.activty.ArticleDetailActivity;
import tai.mengzhu.circle.entity.ArticleModel;

public class ArticleDialog extends Dialog {
    public ArticleModel article;

    public ArticleDialog(Context context, ArticleModel article) {
        super(context, R.style.CustomDialog);
        this.article = article;
    }

    public static void showArticle(Context context,ArticleModel article) {
        new ArticleDialog(context, article).show();
    }

    public final void initViews() {
        QMUIAlphaImageButton okButton = findViewById(R.id.positive);
        TextView title = findViewById(androidx.media.R.id.title);
        QMUIRadiusImageView2 imageView = findViewById(R.id.img);
        title.setText(article.title);
        // Glide shows the default_icon mipmap until article.img loads.
        Glide.with(imageView.getContext()).load(article.img).placeholder(R.mipmap.default_icon).into(imageView);

        okButton.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is started before the dialog dismisses itself. The listener
                // reads the article field at click time.
                ArticleDetailActivity.start(getContext(), article);
                ArticleDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_dialog_layout);
        // Touches outside do not close it. Back still can, since setCancelable keeps its default.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    @Override
    public void show() {
        super.show();
    }
}
