package com.talvinia.cms;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int cms_CircleIndicator_cms_ci_animator = 0;
        public static final int cms_CircleIndicator_cms_ci_animator_reverse = 1;
        public static final int cms_CircleIndicator_cms_ci_drawable = 2;
        public static final int cms_CircleIndicator_cms_ci_drawable_unselected = 3;
        public static final int cms_CircleIndicator_cms_ci_gravity = 4;
        public static final int cms_CircleIndicator_cms_ci_height = 5;
        public static final int cms_CircleIndicator_cms_ci_margin = 6;
        public static final int cms_CircleIndicator_cms_ci_orientation = 7;
        public static final int cms_CircleIndicator_cms_ci_width = 8;
        public static final int cms_DiscreteScrollView_cms_dsv_orientation = 0;
        public static final int cms_pickerview_cms_wheelview_dividerColor = 0;
        public static final int cms_pickerview_cms_wheelview_gravity = 1;
        public static final int cms_pickerview_cms_wheelview_lineSpacingMultiplier = 2;
        public static final int cms_pickerview_cms_wheelview_textColorCenter = 3;
        public static final int cms_pickerview_cms_wheelview_textColorOut = 4;
        public static final int cms_pickerview_cms_wheelview_textSize = 5;
        public static final int[] cms_CircleIndicator = new int[]{R.attr.cms_ci_animator, R.attr.cms_ci_animator_reverse, R.attr.cms_ci_drawable, R.attr.cms_ci_drawable_unselected, R.attr.cms_ci_gravity, R.attr.cms_ci_height, R.attr.cms_ci_margin, R.attr.cms_ci_orientation, R.attr.cms_ci_width};
        public static final int[] cms_DiscreteScrollView = new int[]{R.attr.cms_dsv_orientation};
        public static final int[] cms_pickerview = new int[]{R.attr.cms_wheelview_dividerColor, R.attr.cms_wheelview_gravity, R.attr.cms_wheelview_lineSpacingMultiplier, R.attr.cms_wheelview_textColorCenter, R.attr.cms_wheelview_textColorOut, R.attr.cms_wheelview_textSize};

        private styleable() {
        }
    }

    public static final class style {
        public static final int cms_default_dialog = 2131689866;
        public static final int cms_dialog = 2131689867;
        public static final int cms_item_icon_red_flayout = 2131689868;
        public static final int cms_item_icon_red_textview = 2131689869;

        private style() {
        }
    }

    public static final class layout {
        public static final int cms_cell_banner_with_text = 2131427396;
        public static final int cms_item_banner = 2131427400;
        public static final int cms_item_banner_with_title = 2131427401;
        public static final int cms_item_discovery_icon = 2131427402;

        private layout() {
        }
    }

    public static final class id {
        public static final int banner_imageView = 2131230846;
        public static final int banner_parent = 2131230847;
        // 居中
        public static final int center = 2131230934;
        public static final int cms_sensors_analytics_tag_view_activity = 2131230975;
        public static final int cms_sensors_analytics_tag_view_fragment_name = 2131230976;
        public static final int cms_sensors_analytics_tag_view_fragment_name2 = 2131230977;
        public static final int cms_sensors_analytics_tag_view_id = 2131230978;
        public static final int cms_sensors_analytics_tag_view_ignored = 2131230979;
        public static final int cms_sensors_analytics_tag_view_onclick_timestamp = 2131230980;
        public static final int cms_sensors_analytics_tag_view_properties = 2131230981;
        public static final int cms_sensors_analytics_tag_view_value = 2131230982;
        public static final int content_textView = 2131231000;
        public static final int discovery_icon_item1 = 2131231068;
        public static final int discovery_icon_item1_imageView = 2131231069;
        public static final int discovery_icon_item1_textView = 2131231070;
        public static final int discovery_icon_item2 = 2131231071;
        public static final int discovery_icon_item2_imageView = 2131231072;
        public static final int discovery_icon_item2_textView = 2131231073;
        public static final int discovery_icon_item3 = 2131231074;
        public static final int discovery_icon_item3_imageView = 2131231075;
        public static final int discovery_icon_item3_textView = 2131231076;
        public static final int discovery_icon_item4 = 2131231077;
        public static final int discovery_icon_item4_imageView = 2131231078;
        public static final int discovery_icon_item4_textView = 2131231079;
        // 线性布局——横向
        public static final int horizontal = 2131231153;
        public static final int icon_lLayout1 = 2131231160;
        public static final int icon_lLayout2 = 2131231161;
        public static final int icon_lLayout3 = 2131231162;
        public static final int icon_lLayout4 = 2131231163;
        public static final int information_red1_rLayout = 2131231213;
        public static final int information_red1_textView = 2131231214;
        public static final int information_red2_fLayout = 2131231215;
        public static final int information_red2_textView = 2131231216;
        public static final int information_red3_fLayout = 2131231217;
        public static final int information_red3_textView = 2131231218;
        public static final int information_red4_fLayout = 2131231219;
        public static final int information_red4_textView = 2131231220;
        public static final int invite_red_point1_textView = 2131231223;
        public static final int invite_red_point2_textView = 2131231224;
        public static final int invite_red_point3_textView = 2131231225;
        public static final int invite_red_point4_textView = 2131231226;
        // 居左
        public static final int left = 2131231281;
        // 居右
        public static final int right = 2131231434;
        public static final int title_textView = 2131231646;
        // 线性布局——纵向
        public static final int vertical = 2131231818;

        private id() {
        }
    }

    public static final class drawable {
        public static final int cms_bg_blue_big_circle_radius = 2131165746;
        public static final int cms_bg_check = 2131165747;
        public static final int cms_bg_check_sel = 2131165748;
        public static final int cms_bg_circle_red = 2131165749;
        public static final int cms_bg_white_big_circle_radius = 2131165750;
        public static final int cms_dialog_close = 2131165751;
        public static final int cms_dot_deep_gray_circle = 2131165752;
        public static final int cms_dot_gray_circle = 2131165753;
        public static final int cms_dot_white_radius = 2131165754;
        public static final int cms_find_tip = 2131165755;
        public static final int cms_ic_assets_eye_close = 2131165756;
        public static final int cms_ic_assets_eye_see = 2131165757;
        public static final int cms_ic_discovery_gift = 2131165758;
        public static final int cms_ic_discovery_help = 2131165759;
        public static final int cms_ic_discovery_money = 2131165760;
        public static final int cms_ic_discovery_partner = 2131165761;
        public static final int cms_ic_discovery_sign = 2131165762;
        public static final int cms_ic_find_arrow = 2131165763;
        public static final int cms_ic_lost_pic = 2131165764;
        public static final int cms_ic_round = 2131165765;
        public static final int cms_index_popup_closeicon = 2131165766;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int cms_pickerview_textsize = 2131099745;
        public static final int cms_pickerview_topbar_btn_textsize = 2131099746;
        public static final int cms_pickerview_topbar_height = 2131099747;
        public static final int cms_pickerview_topbar_padding = 2131099748;
        public static final int cms_pickerview_topbar_title_textsize = 2131099749;

        private dimen() {
        }
    }

    public static final class attr {
        public static final int cms_ci_animator = 2130903145;
        public static final int cms_ci_animator_reverse = 2130903146;
        public static final int cms_ci_drawable = 2130903147;
        public static final int cms_ci_drawable_unselected = 2130903148;
        public static final int cms_ci_gravity = 2130903149;
        public static final int cms_ci_height = 2130903150;
        public static final int cms_ci_margin = 2130903151;
        public static final int cms_ci_orientation = 2130903152;
        public static final int cms_ci_width = 2130903153;
        public static final int cms_dsv_orientation = 2130903154;
        public static final int cms_wheelview_dividerColor = 2130903158;
        public static final int cms_wheelview_gravity = 2130903159;
        public static final int cms_wheelview_lineSpacingMultiplier = 2130903160;
        public static final int cms_wheelview_textColorCenter = 2130903161;
        public static final int cms_wheelview_textColorOut = 2130903162;
        public static final int cms_wheelview_textSize = 2130903163;

        private attr() {
        }
    }

    public static final class animator {
        public static final int cms_scale_with_alpha = 2130837504;

        private animator() {
        }
    }

    public static final class anim {
        public static final int cms_notice_in = 2130771997;
        public static final int cms_notice_out = 2130771998;

        private anim() {
        }
    }
}
