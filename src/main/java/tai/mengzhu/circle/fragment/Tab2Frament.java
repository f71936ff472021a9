package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

import app.dialog.ArticleDialog;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.entity.ArticleModel;

/**
 * 拜神: coverView and img2 to img9, each showing its own deity, pick a deity, shown in coverView
 * and tv_name; the detail button shows its article, and byb_btn pays respect to it.
 */
public class Tab2Frament extends AdFragment {
    /** The tiles img2 to img9: the tile at i picks gods.get(i + 1). */
    private static final int[] TILE_IDS = {R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7, R.id.img8, R.id.img9};

    public FrameLayout fl_feed;
    public QMUIRadiusImageView2 coverView;
    public TextView tv_name;
    public QMUIAlphaImageButton byb_btnView;

    public List<ArticleModel> gods;
    public ArticleModel selected;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    public void initView() {
        setupAdContainer(fl_feed);
    }

    @Override
    public void initData() {
        gods = ArticleModel.getBaiShen();
        View root = coverView.getRootView();
        for (int i = 0; i < TILE_IDS.length; i++) {
            ImageView tile = root.findViewById(TILE_IDS[i]);
            Glide.with(this).load(gods.get(i + 1).img).placeholder(R.mipmap.default_icon).into(tile);
        }
        select(0);
    }

    /**
     * coverView picks the first deity and imgN the N-th, so img9 picks the ninth.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.shen_detail_btn) {
            ArticleDialog.showArticle(context, selected);
        } else if (id == R.id.coverView) {
            select(0);
        } else {
            for (int i = 0; i < TILE_IDS.length; i++) {
                if (id == TILE_IDS[i]) {
                    select(i + 1);
                }
            }
        }
    }

    public void select(int index) {
        selected = gods.get(index);
        tv_name.setText(selected.title);
        Glide.with(this).load(selected.img).placeholder(R.mipmap.default_icon).into(coverView);
    }

    public void bybClick() {
        Toast.makeText(context, "已向" + selected.title + "敬香祈福", Toast.LENGTH_SHORT).show();
    }
}
