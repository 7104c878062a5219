/*
 * Builds the look of the ShanYan one-tap login screen as a ShanYanUIConfig assembled from app
 * drawables, fixed layout numbers, privacy-policy text and two extra views. One extra view is a
 * looping Lottie loading animation; the other is a centred text link that opens the code-login
 * route from the current top activity and records an analytics event when clicked. dpToPx converts
 * the link's top margin so it sits at the same physical position at every screen density.
 */
package com.elvodex.middlemodule.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.elvodex.middlemodule.R;
import com.elvodex.middlemodule.router.RouterUtils;
import com.elvodex.middlemodule.sensorsdata.SensorsManager;
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean;

public class ConfigUtils {

    /**
     * 自定义UI配置
     */
    public static ShanYanUIConfig buildShanYanUIConfig(Context context) {
        Drawable bgDrawable = context.getResources().getDrawable(R.drawable.bg_shanyan_auth_bt);
        Drawable logDrawable = context.getResources().getDrawable(R.drawable.icon_login_logo);
        Drawable checkDrawable = context.getResources().getDrawable(R.drawable.checkbox_login_checked);
        Drawable unCheckDrawable = context.getResources().getDrawable(R.drawable.checkbox_normal);

        // The link is a plain TextView built in code, so its text, colour and 13sp size are set
        // here rather than in a layout file.
        TextView customView = new TextView(context);
        customView.setText("使用其他方式登录");
        customView.setTextColor(Color.parseColor("#0032A1"));
        customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 325dp top margin is converted to pixels, e.g. at density 3.0 it becomes 325 × 3.0 +
        // 0.5 = 975.5, truncated to 975 px.
        layoutParams.setMargins(0, ConfigUtils.dpToPx(context, 325), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        customView.setLayoutParams(layoutParams);
        // The privacy-policy URL is read from HttpUtils when this method runs, so a later change
        // to that URL only shows up in a config built afterwards.
        return new ShanYanUIConfig.Builder()
                .a("")
                .c(logDrawable)
                .f(77)
                .l(77)
                .p(95)
                .t(200)
                .v(27)
                .m(false)
                .y(260)
                .D(45)
                .d(bgDrawable)
                .z(true)
                .p(false)
                .f(checkDrawable)
                .e(unCheckDrawable)
                .a(20, 20)
                .q(false)
                .b(0, 0)
                .F(385)
                .E(12)
                .c(Color.parseColor("#666666"), Color.parseColor("#0032A1"))
                .b("隐私政策协议", HttpUtils.INSTANCE.getPromoPageUrlTwo())
                .a("登录注册即代表同意", "", "", "", "")
                .e("请先阅读并勾选相关协议")
                //加载视图
                .a(createLoadingView(context))
                .a(customView, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void a(Context context, View view) {
                        // The handler ignores the context and view it is given and navigates from
                        // whichever activity StackManager reports on top, with CLEAR_TOP so
                        // activities above an existing instance of that page are cleared.
                        RouterUtils.INSTANCE.navigate(StackManager.getInstance().getTopActivity(), "/app/page_login_with_code", null,
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        );
                        // The analytics event is sent after navigation is requested; its event
                        // name and labels are fixed strings.
                        SensorsManager.INSTANCE.trackObject(
                                "Submit_data_process_v33_huayajq",
                                new SubmitDataStatusBean("闪验授信页点击其他登录方式", "闪验", "示例商城"));
                    }
                }).a();

    }

    /**
     * 自定义加载视图
     */
    public static View createLoadingView(Context context) {
        // Inflated without a parent, so the layout's own root params are dropped and replaced
        // below.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_lottile, null);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) linearLayout.findViewById(R.id.lottie);
        // Images referenced by loading_data.json are looked up in the images2 assets folder.
        lottieAnimationView.setImageAssetsFolder("images2");
        lottieAnimationView.setAnimation("loading_data.json");
        // repeat forever
        lottieAnimationView.setRepeatCount(-1);
        RelativeLayout.LayoutParams lottieLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // These are RelativeLayout params, so the centring rule takes effect when the view's
        // parent is a RelativeLayout.
        lottieLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(lottieLayoutParams);
        // Playback starts here, before the view is attached, so the animation is already running
        // whenever it is displayed.
        lottieAnimationView.playAnimation();
        return linearLayout;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 325dp at density 2.75
     * gives 893.75 + 0.5 = 894.25, which becomes 894.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
