package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1), as an article screen does.
 */
public class PrivacyActivity extends ArticleDetailActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        boolean agreement = getIntent().getIntExtra("type", 0) == 1;
        show(agreement ? "用户协议" : "隐私政策", agreement ? "privacy/agreement.txt" : "privacy/privacy.txt");
    }
}
