/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding object
 * for the app's own layouts, and answers the reverse lookups from tag to layout and from BR id to
 * name. getDataBinder first translates the resource id to a dense internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the one string that layout
 * accepts before constructing the binding. getLayoutId and convertBrIdToString read two tables
 * held in nested classes that are only built on first use. The layout constants, the static table,
 * the switch cases and the tag map must stay in step, so adding a layout means touching all four.
 */
package com.elvodex.credit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.databinding.ActivityAboutBindingImpl;
import com.elvodex.credit.databinding.ActivityBankcardInfoBindingImpl;
import com.elvodex.credit.databinding.ActivityBindBankcardBindingImpl;
import com.elvodex.credit.databinding.ActivityCashConfirmBindingImpl;
import com.elvodex.credit.databinding.ActivityCashProgressBindingImpl;
import com.elvodex.credit.databinding.ActivityCodeInputBindingImpl;
import com.elvodex.credit.databinding.ActivityCodeLoginBindingImpl;
import com.elvodex.credit.databinding.ActivityCreditBindingImpl;
import com.elvodex.credit.databinding.ActivityCreditIngBindingImpl;
import com.elvodex.credit.databinding.ActivityCreditResultBindingImpl;
import com.elvodex.credit.databinding.ActivityDevBindingImpl;
import com.elvodex.credit.databinding.ActivityGetcashBindingImpl;
import com.elvodex.credit.databinding.ActivityIdcardScanPrepareBindingImpl;
import com.elvodex.credit.databinding.ActivityIdcardScanPrepareYxBindingImpl;
import com.elvodex.credit.databinding.ActivityLivenessPrepareBindingImpl;
import com.elvodex.credit.databinding.ActivityLivenessPrepareYxBindingImpl;
import com.elvodex.credit.databinding.ActivityLogBindingImpl;
import com.elvodex.credit.databinding.ActivityMyBankcardBindingImpl;
import com.elvodex.credit.databinding.ActivityOrderListBindingImpl;
import com.elvodex.credit.databinding.ActivityPhoneVerifyBindingImpl;
import com.elvodex.credit.databinding.ActivityPreCreditBindingImpl;
import com.elvodex.credit.databinding.ActivityQuotaCenterBindingImpl;
import com.elvodex.credit.databinding.ActivitySettingBindingImpl;
import com.elvodex.credit.databinding.ActivityShopDetailBindingImpl;
import com.elvodex.credit.databinding.ActivityShopListBindingImpl;
import com.elvodex.credit.databinding.FragmentBindBankcardStep1BindingImpl;
import com.elvodex.credit.databinding.FragmentBindBankcardStep2BindingImpl;
import com.elvodex.credit.databinding.FragmentBindBankcardStep3BindingImpl;
import com.elvodex.credit.databinding.FragmentHomeBindingImpl;
import com.elvodex.credit.databinding.FragmentRepaymentBindingImpl;
import com.elvodex.credit.databinding.FragmentShopCarBindingImpl;
import com.elvodex.credit.databinding.FragmentSortBindingImpl;
import com.elvodex.credit.databinding.FragmentUsercenterBindingImpl;
import com.elvodex.credit.databinding.LayoutCard50dayStatusLimitBindingImpl;
import com.elvodex.credit.databinding.LayoutCard50dayStatusOverdueBindingImpl;
import com.elvodex.credit.databinding.LayoutCard50dayStatusProgressTipBindingImpl;
import com.elvodex.credit.databinding.LayoutCardStatusProgressTipBindingImpl;
import com.elvodex.credit.databinding.LayoutCashconfirmContractItemBindingImpl;
import com.elvodex.credit.databinding.LayoutCashconfirmContractsBindingImpl;
import com.elvodex.credit.databinding.LayoutCashconfirmRepaymentPlanBindingImpl;
import com.elvodex.credit.databinding.LayoutCashconfirmRepaymentPlanItemBindingImpl;
import com.elvodex.credit.databinding.LayoutCashconfirmVerifycodeBindingImpl;
import com.elvodex.credit.databinding.LayoutContactServerBindingImpl;
import com.elvodex.credit.databinding.LayoutDefCardStatusBindingImpl;
import com.elvodex.credit.databinding.LayoutGetLimitStrategyItemBindingImpl;
import com.elvodex.credit.databinding.LayoutGetcashBankcardItemBindingImpl;
import com.elvodex.credit.databinding.LayoutGetcashBankcardListBindingImpl;
import com.elvodex.credit.databinding.LayoutGetcashRejectBindingImpl;
import com.elvodex.credit.databinding.LayoutGuideItemBindingImpl;
import com.elvodex.credit.databinding.LayoutImproveLimitStrategyItemBindingImpl;
import com.elvodex.credit.databinding.LayoutMyBankcardItemBindingImpl;
import com.elvodex.credit.databinding.LayoutOauthRejectBindingImpl;
import com.elvodex.credit.databinding.LayoutQuotaCardStatusLimitBindingImpl;
import com.elvodex.credit.databinding.LayoutQuotaCardStatusProgressTipBindingImpl;
import com.elvodex.credit.databinding.LayoutQuotaDefCardStatusBindingImpl;
import com.elvodex.credit.databinding.LayoutShopDetailDialogBindingImpl;
import com.elvodex.credit.databinding.TemplateBannerViewItemBindingImpl;
import com.elvodex.credit.databinding.TemplateBottomLabelItemBindingImpl;
import com.elvodex.credit.databinding.TemplateCard50dayStatusItemBindingImpl;
import com.elvodex.credit.databinding.TemplateCardEmptyItemBindingImpl;
import com.elvodex.credit.databinding.TemplateCardStatusItemBindingImpl;
import com.elvodex.credit.databinding.TemplateCustomerSampleDetailItemBindingImpl;
import com.elvodex.credit.databinding.TemplateCustomerSampleItemBindingImpl;
import com.elvodex.credit.databinding.TemplateMessageItemBindingImpl;
import com.elvodex.credit.databinding.TemplateNewGuideDetailItemBindingImpl;
import com.elvodex.credit.databinding.LayoutCardStatusLimitBindingImpl;
import com.elvodex.credit.databinding.LayoutCardStatusOverdueBindingImpl;
import com.elvodex.credit.databinding.LayoutGuideItem2BindingImpl;
import com.elvodex.credit.databinding.LayoutGuideItem3BindingImpl;
import com.elvodex.credit.databinding.LayoutSettingItemBindingImpl;
import com.elvodex.credit.databinding.LayoutTemplateMultilineTextItemBindingImpl;
import com.elvodex.credit.databinding.LayoutTemplateStepTextItemBindingImpl;
import com.elvodex.credit.databinding.LayoutUsercenterHeadBindingImpl;
import com.elvodex.credit.databinding.ShopEntryDetailItemBindingImpl;
import com.elvodex.credit.databinding.ShopEntryItemBindingImpl;
import com.elvodex.credit.databinding.TemplateNewGuideItemBindingImpl;
import com.elvodex.credit.databinding.TemplateQuotaCardStatusItemBindingImpl;
import com.elvodex.credit.databinding.TemplateTitleLabelItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's layout resource ids to their binding classes, as the binding compiler's mapper
 * does. The view's root tag must match before a binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 78 with no gaps and no repeats. 0 is kept free because
   * SparseIntArray.get answers 0 for a missing key, and getDataBinder treats only values above 0
   * as layouts of this module.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBANKCARDINFO = 2;

  private static final int LAYOUT_ACTIVITYBINDBANKCARD = 3;

  private static final int LAYOUT_ACTIVITYCASHCONFIRM = 4;

  private static final int LAYOUT_ACTIVITYCASHPROGRESS = 5;

  private static final int LAYOUT_ACTIVITYCODEINPUT = 6;

  private static final int LAYOUT_ACTIVITYCODELOGIN = 7;

  private static final int LAYOUT_ACTIVITYCREDIT = 8;

  private static final int LAYOUT_ACTIVITYCREDITING = 9;

  private static final int LAYOUT_ACTIVITYCREDITRESULT = 10;

  private static final int LAYOUT_ACTIVITYDEV = 11;

  private static final int LAYOUT_ACTIVITYGETCASH = 12;

  private static final int LAYOUT_ACTIVITYIDCARDSCANPREPARE = 13;

  private static final int LAYOUT_ACTIVITYIDCARDSCANPREPAREYX = 14;

  private static final int LAYOUT_ACTIVITYLIVENESSPREPARE = 15;

  private static final int LAYOUT_ACTIVITYLIVENESSPREPAREYX = 16;

  private static final int LAYOUT_ACTIVITYLOG = 17;

  private static final int LAYOUT_ACTIVITYMYBANKCARD = 18;

  private static final int LAYOUT_ACTIVITYORDERLIST = 19;

  private static final int LAYOUT_ACTIVITYPHONEVERIFY = 20;

  private static final int LAYOUT_ACTIVITYPRECREDIT = 21;

  private static final int LAYOUT_ACTIVITYQUOTACENTER = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYSHOPDETAIL = 24;

  private static final int LAYOUT_ACTIVITYSHOPLIST = 25;

  private static final int LAYOUT_FRAGMENTBINDBANKCARDSTEP1 = 26;

  private static final int LAYOUT_FRAGMENTBINDBANKCARDSTEP2 = 27;

  private static final int LAYOUT_FRAGMENTBINDBANKCARDSTEP3 = 28;

  private static final int LAYOUT_FRAGMENTHOME = 29;

  private static final int LAYOUT_FRAGMENTREPAYMENT = 30;

  private static final int LAYOUT_FRAGMENTSHOPCAR = 31;

  private static final int LAYOUT_FRAGMENTSORT = 32;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 33;

  /**
   * LAYOUT_LAYOUTCARD50DAYSTATUSLIMIT (34) and LAYOUT_LAYOUTCARDSTATUSLIMIT (66) differ only by
   * the 50DAY part. Each has its own case and its own tag, so mixing up the two sends a view to a
   * case whose tag check throws.
   */
  private static final int LAYOUT_LAYOUTCARD50DAYSTATUSLIMIT = 34;

  private static final int LAYOUT_LAYOUTCARD50DAYSTATUSOVERDUE = 35;

  private static final int LAYOUT_LAYOUTCARD50DAYSTATUSPROGRESSTIP = 36;

  private static final int LAYOUT_LAYOUTCARDSTATUSPROGRESSTIP = 37;

  private static final int LAYOUT_LAYOUTCASHCONFIRMCONTRACTITEM = 38;

  private static final int LAYOUT_LAYOUTCASHCONFIRMCONTRACTS = 39;

  private static final int LAYOUT_LAYOUTCASHCONFIRMREPAYMENTPLAN = 40;

  private static final int LAYOUT_LAYOUTCASHCONFIRMREPAYMENTPLANITEM = 41;

  private static final int LAYOUT_LAYOUTCASHCONFIRMVERIFYCODE = 42;

  private static final int LAYOUT_LAYOUTCONTACTSERVER = 43;

  private static final int LAYOUT_LAYOUTDEFCARDSTATUS = 44;

  private static final int LAYOUT_LAYOUTGETLIMITSTRATEGYITEM = 45;

  private static final int LAYOUT_LAYOUTGETCASHBANKCARDITEM = 46;

  private static final int LAYOUT_LAYOUTGETCASHBANKCARDLIST = 47;

  private static final int LAYOUT_LAYOUTGETCASHREJECT = 48;

  private static final int LAYOUT_LAYOUTGUIDEITEM = 49;

  private static final int LAYOUT_LAYOUTIMPROVELIMITSTRATEGYITEM = 50;

  private static final int LAYOUT_LAYOUTMYBANKCARDITEM = 51;

  private static final int LAYOUT_LAYOUTOAUTHREJECT = 52;

  private static final int LAYOUT_LAYOUTQUOTACARDSTATUSLIMIT = 53;

  private static final int LAYOUT_LAYOUTQUOTACARDSTATUSPROGRESSTIP = 54;

  private static final int LAYOUT_LAYOUTQUOTADEFCARDSTATUS = 55;

  private static final int LAYOUT_LAYOUTSHOPDETAILDIALOG = 56;

  private static final int LAYOUT_TEMPLATEBANNERVIEWITEM = 57;

  private static final int LAYOUT_TEMPLATEBOTTOMLABELITEM = 58;

  private static final int LAYOUT_TEMPLATECARD50DAYSTATUSITEM = 59;

  private static final int LAYOUT_TEMPLATECARDEMPTYITEM = 60;

  private static final int LAYOUT_TEMPLATECARDSTATUSITEM = 61;

  private static final int LAYOUT_TEMPLATECUSTOMERSAMPLEDETAILITEM = 62;

  private static final int LAYOUT_TEMPLATECUSTOMERSAMPLEITEM = 63;

  private static final int LAYOUT_TEMPLATEMESSAGEITEM = 64;

  private static final int LAYOUT_TEMPLATENEWGUIDEDETAILITEM = 65;

  /**
   * From 66 on, the numbering no longer follows the alphabetical order of the layout names. Only
   * uniqueness matters, since each number serves solely as a map value and a switch label.
   */
  private static final int LAYOUT_LAYOUTCARDSTATUSLIMIT = 66;

  private static final int LAYOUT_LAYOUTCARDSTATUSOVERDUE = 67;

  private static final int LAYOUT_LAYOUTGUIDEITEM2 = 68;

  private static final int LAYOUT_LAYOUTGUIDEITEM3 = 69;

  private static final int LAYOUT_LAYOUTSETTINGITEM = 70;

  private static final int LAYOUT_LAYOUTTEMPLATEMULTILINETEXTITEM = 71;

  private static final int LAYOUT_LAYOUTTEMPLATESTEPTEXTITEM = 72;

  private static final int LAYOUT_LAYOUTUSERCENTERHEAD = 73;

  private static final int LAYOUT_SHOPENTRYDETAILITEM = 74;

  private static final int LAYOUT_SHOPENTRYITEM = 75;

  private static final int LAYOUT_TEMPLATENEWGUIDEITEM = 76;

  private static final int LAYOUT_TEMPLATEQUOTACARDSTATUSITEM = 77;

  /**
   * 78 is both the highest id and the entry count, and it is also the initial capacity given to
   * both lookup tables below.
   */
  private static final int LAYOUT_TEMPLATETITLELABELITEM = 78;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so 78 entries take at most about seven
   * comparisons per lookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Filled once, when the class is initialized, before any getDataBinder call can run. A layout
    // missing here gets 0 from the lookup and is handled as unknown, so getDataBinder returns null
    // for it even if a case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_bankcard_info, LAYOUT_ACTIVITYBANKCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_bind_bankcard, LAYOUT_ACTIVITYBINDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_cash_confirm, LAYOUT_ACTIVITYCASHCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_cash_progress, LAYOUT_ACTIVITYCASHPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_code_input, LAYOUT_ACTIVITYCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_code_login, LAYOUT_ACTIVITYCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_credit, LAYOUT_ACTIVITYCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_credit_ing, LAYOUT_ACTIVITYCREDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_credit_result, LAYOUT_ACTIVITYCREDITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_dev, LAYOUT_ACTIVITYDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_getcash, LAYOUT_ACTIVITYGETCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_idcard_scan_prepare, LAYOUT_ACTIVITYIDCARDSCANPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_idcard_scan_prepare_yx, LAYOUT_ACTIVITYIDCARDSCANPREPAREYX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_liveness_prepare, LAYOUT_ACTIVITYLIVENESSPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_liveness_prepare_yx, LAYOUT_ACTIVITYLIVENESSPREPAREYX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_log, LAYOUT_ACTIVITYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_my_bankcard, LAYOUT_ACTIVITYMYBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_phone_verify, LAYOUT_ACTIVITYPHONEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_pre_credit, LAYOUT_ACTIVITYPRECREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_quota_center, LAYOUT_ACTIVITYQUOTACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_shop_detail, LAYOUT_ACTIVITYSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.activity_shop_list, LAYOUT_ACTIVITYSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.fragment_bind_bankcard_step1, LAYOUT_FRAGMENTBINDBANKCARDSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.fragment_bind_bankcard_step2, LAYOUT_FRAGMENTBINDBANKCARDSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.fragment_bind_bankcard_step3, LAYOUT_FRAGMENTBINDBANKCARDSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.fragment_repayment, LAYOUT_FRAGMENTREPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.fragment_shop_car, LAYOUT_FRAGMENTSHOPCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.fragment_sort, LAYOUT_FRAGMENTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.fragment_usercenter, LAYOUT_FRAGMENTUSERCENTER);
    // The three 50day card layouts take 34, 35 and 36, and the plain card status progress tip on
    // the next line takes 37. The two families never share an internal id, even though their names
    // differ only by 50day.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_card_50day_status_limit, LAYOUT_LAYOUTCARD50DAYSTATUSLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_card_50day_status_overdue, LAYOUT_LAYOUTCARD50DAYSTATUSOVERDUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_card_50day_status_progress_tip, LAYOUT_LAYOUTCARD50DAYSTATUSPROGRESSTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_card_status_progress_tip, LAYOUT_LAYOUTCARDSTATUSPROGRESSTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_cashconfirm_contract_item, LAYOUT_LAYOUTCASHCONFIRMCONTRACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_cashconfirm_contracts, LAYOUT_LAYOUTCASHCONFIRMCONTRACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_cashconfirm_repayment_plan, LAYOUT_LAYOUTCASHCONFIRMREPAYMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_cashconfirm_repayment_plan_item, LAYOUT_LAYOUTCASHCONFIRMREPAYMENTPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_cashconfirm_verifycode, LAYOUT_LAYOUTCASHCONFIRMVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_contact_server, LAYOUT_LAYOUTCONTACTSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_def_card_status, LAYOUT_LAYOUTDEFCARDSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_get_limit_strategy_item, LAYOUT_LAYOUTGETLIMITSTRATEGYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_getcash_bankcard_item, LAYOUT_LAYOUTGETCASHBANKCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_getcash_bankcard_list, LAYOUT_LAYOUTGETCASHBANKCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_getcash_reject, LAYOUT_LAYOUTGETCASHREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_guide_item, LAYOUT_LAYOUTGUIDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_improve_limit_strategy_item, LAYOUT_LAYOUTIMPROVELIMITSTRATEGYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_my_bankcard_item, LAYOUT_LAYOUTMYBANKCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_oauth_reject, LAYOUT_LAYOUTOAUTHREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_quota_card_status_limit, LAYOUT_LAYOUTQUOTACARDSTATUSLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_quota_card_status_progress_tip, LAYOUT_LAYOUTQUOTACARDSTATUSPROGRESSTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_quota_def_card_status, LAYOUT_LAYOUTQUOTADEFCARDSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_shop_detail_dialog, LAYOUT_LAYOUTSHOPDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.template_banner_view_item, LAYOUT_TEMPLATEBANNERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.template_bottom_label_item, LAYOUT_TEMPLATEBOTTOMLABELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.template_card_50day_status_item, LAYOUT_TEMPLATECARD50DAYSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.template_card_empty_item, LAYOUT_TEMPLATECARDEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.template_card_status_item, LAYOUT_TEMPLATECARDSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.template_customer_sample_detail_item, LAYOUT_TEMPLATECUSTOMERSAMPLEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.template_customer_sample_item, LAYOUT_TEMPLATECUSTOMERSAMPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.template_message_item, LAYOUT_TEMPLATEMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.template_new_guide_detail_item, LAYOUT_TEMPLATENEWGUIDEDETAILITEM);
    // These last thirteen puts use the ids 66 to 78. The order of the puts does not matter,
    // because SparseIntArray keeps its keys sorted whatever order they arrive in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_card_status_limit, LAYOUT_LAYOUTCARDSTATUSLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_card_status_overdue, LAYOUT_LAYOUTCARDSTATUSOVERDUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_guide_item2, LAYOUT_LAYOUTGUIDEITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_guide_item3, LAYOUT_LAYOUTGUIDEITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_setting_item, LAYOUT_LAYOUTSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_template_multiline_text_item, LAYOUT_LAYOUTTEMPLATEMULTILINETEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_template_step_text_item, LAYOUT_LAYOUTTEMPLATESTEPTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.layout_usercenter_head, LAYOUT_LAYOUTUSERCENTERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.shop_entry_detail_item, LAYOUT_SHOPENTRYDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.shop_entry_item, LAYOUT_SHOPENTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.template_new_guide_item, LAYOUT_TEMPLATENEWGUIDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.template_quota_card_status_item, LAYOUT_TEMPLATEQUOTACARDSTATUSITEM);
    // If two keys were equal, the later put would overwrite the earlier value. Android resource
    // ids are distinct per layout, so all 78 entries survive.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvodex.credit.R.layout.template_title_label_item, LAYOUT_TEMPLATETITLELABELITEM);
  }

  /**
   * Given a root view already inflated from layoutId, returns a new binding for it, or null when
   * layoutId is not one of this module's layouts. For a known layout the tag must equal the one
   * accepted string; otherwise the method throws rather than returning null. Example:
   * R.layout.fragment_home maps to 29, and the tag "layout/fragment_home_0" matches, so a
   * FragmentHomeBindingImpl is built around the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss yields 0 rather than an exception, which lets unknown ids fall straight through to
    // the final return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because of this guard, the tag is only checked for this module's layouts. For any other id
    // the view is never read, so a view with no tag passes unnoticed.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case, so the value checked for null is the same
      // one compared below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag throws here. The failure then names the missing
        // tag instead of surfacing later as a null binding.
        throw new RuntimeException("view must have a tag");
      }
      // Every internal id put into the lookup has a case below, and each case either returns or
      // throws. The switch therefore needs no default and never falls through, and the final
      // return null is reached only for ids the lookup did not know.
      switch(localizedLayoutId) {
        // Every case follows the same pattern: compare the tag with the layout's single accepted
        // string, build the binding on a match, and throw with the received tag otherwise.
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal comes first, so equals is called on a constant. A tag of another class,
          // such as an Integer, compares unequal and leads to the throw instead of a cast error.
          if ("layout/activity_about_0".equals(tag)) {
            // The component argument is handed through unchanged; this mapper never reads it.
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message concatenates the tag, which calls its toString, so the value actually
          // found on the view appears in the exception.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // activity_bankcard_info (2), activity_bind_bankcard (3) and activity_my_bankcard (18) are
        // three separate layouts. A view tagged for one of them but passed with another's id fails
        // this exact comparison and throws.
        case  LAYOUT_ACTIVITYBANKCARDINFO: {
          if ("layout/activity_bankcard_info_0".equals(tag)) {
            return new ActivityBankcardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bankcard_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDBANKCARD: {
          if ("layout/activity_bind_bankcard_0".equals(tag)) {
            return new ActivityBindBankcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_bankcard is invalid. Received: " + tag);
        }
        // activity_cash_confirm (4) and activity_cash_progress (5) share a prefix, but equals does
        // no prefix matching. A cash_progress tag reaching this case throws.
        case  LAYOUT_ACTIVITYCASHCONFIRM: {
          if ("layout/activity_cash_confirm_0".equals(tag)) {
            return new ActivityCashConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHPROGRESS: {
          if ("layout/activity_cash_progress_0".equals(tag)) {
            return new ActivityCashProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_progress is invalid. Received: " + tag);
        }
        // activity_code_input (6) and activity_code_login (7) each accept only their own tag
        // string. Passing the login view with the input id ends in the IllegalArgumentException
        // below.
        case  LAYOUT_ACTIVITYCODEINPUT: {
          if ("layout/activity_code_input_0".equals(tag)) {
            return new ActivityCodeInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODELOGIN: {
          if ("layout/activity_code_login_0".equals(tag)) {
            return new ActivityCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_login is invalid. Received: " + tag);
        }
        // Exact matching matters here. A view tagged "layout/activity_credit_ing_0" or
        // "layout/activity_credit_result_0" that arrives with activity_credit's id lands in this
        // case and throws.
        case  LAYOUT_ACTIVITYCREDIT: {
          if ("layout/activity_credit_0".equals(tag)) {
            return new ActivityCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit is invalid. Received: " + tag);
        }
        // The constant and class drop the underscore (CREDITING, CreditIng), but the tag keeps it
        // as activity_credit_ing. The tag string follows the R.layout name, as the
        // InnerLayoutIdLookup entry for the same layout shows.
        case  LAYOUT_ACTIVITYCREDITING: {
          if ("layout/activity_credit_ing_0".equals(tag)) {
            return new ActivityCreditIngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_ing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITRESULT: {
          if ("layout/activity_credit_result_0".equals(tag)) {
            return new ActivityCreditResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEV: {
          if ("layout/activity_dev_0".equals(tag)) {
            return new ActivityDevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETCASH: {
          if ("layout/activity_getcash_0".equals(tag)) {
            return new ActivityGetcashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_getcash is invalid. Received: " + tag);
        }
        // The yx variant has its own id (14), tag and binding class. A view of
        // activity_idcard_scan_prepare_yx passed with the plain layout's id reaches case 13 and
        // throws, because the extra _yx makes the strings unequal.
        case  LAYOUT_ACTIVITYIDCARDSCANPREPARE: {
          if ("layout/activity_idcard_scan_prepare_0".equals(tag)) {
            return new ActivityIdcardScanPrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idcard_scan_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDCARDSCANPREPAREYX: {
          if ("layout/activity_idcard_scan_prepare_yx_0".equals(tag)) {
            return new ActivityIdcardScanPrepareYxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idcard_scan_prepare_yx is invalid. Received: " + tag);
        }
        // The same split applies to liveness preparation: 15 for the plain layout and 16 for the
        // yx one. Each case accepts only the tag ending in its own name followed by _0.
        case  LAYOUT_ACTIVITYLIVENESSPREPARE: {
          if ("layout/activity_liveness_prepare_0".equals(tag)) {
            return new ActivityLivenessPrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liveness_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVENESSPREPAREYX: {
          if ("layout/activity_liveness_prepare_yx_0".equals(tag)) {
            return new ActivityLivenessPrepareYxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liveness_prepare_yx is invalid. Received: " + tag);
        }
        // activity_log is matched as a whole string, so a tag such as "layout/activity_login_0"
        // would not be taken for it.
        case  LAYOUT_ACTIVITYLOG: {
          if ("layout/activity_log_0".equals(tag)) {
            return new ActivityLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBANKCARD: {
          if ("layout/activity_my_bankcard_0".equals(tag)) {
            return new ActivityMyBankcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_bankcard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEVERIFY: {
          if ("layout/activity_phone_verify_0".equals(tag)) {
            return new ActivityPhoneVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRECREDIT: {
          if ("layout/activity_pre_credit_0".equals(tag)) {
            return new ActivityPreCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_credit is invalid. Received: " + tag);
        }
        // activity_quota_center (22) is unrelated in the mapping to the quota card layouts (53 to
        // 55 and 77). Each of those has its own case further down.
        case  LAYOUT_ACTIVITYQUOTACENTER: {
          if ("layout/activity_quota_center_0".equals(tag)) {
            return new ActivityQuotaCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quota_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // activity_shop_detail (24), activity_shop_list (25) and layout_shop_detail_dialog (56)
        // are separate entries. A dialog view passed with the activity's id is rejected here by
        // the tag check.
        case  LAYOUT_ACTIVITYSHOPDETAIL: {
          if ("layout/activity_shop_detail_0".equals(tag)) {
            return new ActivityShopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPLIST: {
          if ("layout/activity_shop_list_0".equals(tag)) {
            return new ActivityShopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_list is invalid. Received: " + tag);
        }
        // The three bank card steps are separate layouts with ids 26, 27 and 28. A step2 view
        // passed with step1's id fails this comparison and throws instead of binding to the wrong
        // class.
        case  LAYOUT_FRAGMENTBINDBANKCARDSTEP1: {
          if ("layout/fragment_bind_bankcard_step1_0".equals(tag)) {
            return new FragmentBindBankcardStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_bankcard_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDBANKCARDSTEP2: {
          if ("layout/fragment_bind_bankcard_step2_0".equals(tag)) {
            return new FragmentBindBankcardStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_bankcard_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDBANKCARDSTEP3: {
          if ("layout/fragment_bind_bankcard_step3_0".equals(tag)) {
            return new FragmentBindBankcardStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_bankcard_step3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPAYMENT: {
          if ("layout/fragment_repayment_0".equals(tag)) {
            return new FragmentRepaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repayment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPCAR: {
          if ("layout/fragment_shop_car_0".equals(tag)) {
            return new FragmentShopCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORT: {
          if ("layout/fragment_sort_0".equals(tag)) {
            return new FragmentSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag);
        }
        // fragment_usercenter (33) and layout_usercenter_head (73) are distinct. Each returns only
        // its own binding class, and only for its own tag.
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if ("layout/fragment_usercenter_0".equals(tag)) {
            return new FragmentUsercenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usercenter is invalid. Received: " + tag);
        }
        // The 50day limit card (34) and the plain limit card (66) differ in the tag only by
        // "50day_". Each case accepts just its own string.
        case  LAYOUT_LAYOUTCARD50DAYSTATUSLIMIT: {
          if ("layout/layout_card_50day_status_limit_0".equals(tag)) {
            return new LayoutCard50dayStatusLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_50day_status_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARD50DAYSTATUSOVERDUE: {
          if ("layout/layout_card_50day_status_overdue_0".equals(tag)) {
            return new LayoutCard50dayStatusOverdueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_50day_status_overdue is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARD50DAYSTATUSPROGRESSTIP: {
          if ("layout/layout_card_50day_status_progress_tip_0".equals(tag)) {
            return new LayoutCard50dayStatusProgressTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_50day_status_progress_tip is invalid. Received: " + tag);
        }
        // This is the plain card progress tip (37). The 50day form above (36) and the quota form
        // (54) are distinct layouts with distinct tags and classes.
        case  LAYOUT_LAYOUTCARDSTATUSPROGRESSTIP: {
          if ("layout/layout_card_status_progress_tip_0".equals(tag)) {
            return new LayoutCardStatusProgressTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_status_progress_tip is invalid. Received: " + tag);
        }
        // contract_item (38) and contracts (39) differ by one word. A contracts tag reaching this
        // case throws rather than building the item binding.
        case  LAYOUT_LAYOUTCASHCONFIRMCONTRACTITEM: {
          if ("layout/layout_cashconfirm_contract_item_0".equals(tag)) {
            return new LayoutCashconfirmContractItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cashconfirm_contract_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCASHCONFIRMCONTRACTS: {
          if ("layout/layout_cashconfirm_contracts_0".equals(tag)) {
            return new LayoutCashconfirmContractsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cashconfirm_contracts is invalid. Received: " + tag);
        }
        // repayment_plan (40) and repayment_plan_item (41) share the full shorter name. Because
        // equals compares whole strings, "layout/layout_cashconfirm_repayment_plan_item_0" does
        // not match here and throws.
        case  LAYOUT_LAYOUTCASHCONFIRMREPAYMENTPLAN: {
          if ("layout/layout_cashconfirm_repayment_plan_0".equals(tag)) {
            return new LayoutCashconfirmRepaymentPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cashconfirm_repayment_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCASHCONFIRMREPAYMENTPLANITEM: {
          if ("layout/layout_cashconfirm_repayment_plan_item_0".equals(tag)) {
            return new LayoutCashconfirmRepaymentPlanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cashconfirm_repayment_plan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCASHCONFIRMVERIFYCODE: {
          if ("layout/layout_cashconfirm_verifycode_0".equals(tag)) {
            return new LayoutCashconfirmVerifycodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cashconfirm_verifycode is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTACTSERVER: {
          if ("layout/layout_contact_server_0".equals(tag)) {
            return new LayoutContactServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_contact_server is invalid. Received: " + tag);
        }
        // layout_def_card_status (44) and layout_quota_def_card_status (55) differ by the quota_
        // part. The check is on the full string, so neither tag is accepted by the other's case.
        case  LAYOUT_LAYOUTDEFCARDSTATUS: {
          if ("layout/layout_def_card_status_0".equals(tag)) {
            return new LayoutDefCardStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_def_card_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGETLIMITSTRATEGYITEM: {
          if ("layout/layout_get_limit_strategy_item_0".equals(tag)) {
            return new LayoutGetLimitStrategyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_get_limit_strategy_item is invalid. Received: " + tag);
        }
        // getcash_bankcard_item (46) and getcash_bankcard_list (47) are separate layouts. A list
        // view passed with the item id throws here.
        case  LAYOUT_LAYOUTGETCASHBANKCARDITEM: {
          if ("layout/layout_getcash_bankcard_item_0".equals(tag)) {
            return new LayoutGetcashBankcardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_getcash_bankcard_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGETCASHBANKCARDLIST: {
          if ("layout/layout_getcash_bankcard_list_0".equals(tag)) {
            return new LayoutGetcashBankcardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_getcash_bankcard_list is invalid. Received: " + tag);
        }
        // layout_getcash_reject (48) and layout_oauth_reject (52) both end in reject, but only the
        // full tag decides the match.
        case  LAYOUT_LAYOUTGETCASHREJECT: {
          if ("layout/layout_getcash_reject_0".equals(tag)) {
            return new LayoutGetcashRejectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_getcash_reject is invalid. Received: " + tag);
        }
        // layout_guide_item (49) has two relatives, item2 (68) and item3 (69), handled near the
        // end. "layout/layout_guide_item2_0" is not equal to this case's string, so it throws
        // here.
        case  LAYOUT_LAYOUTGUIDEITEM: {
          if ("layout/layout_guide_item_0".equals(tag)) {
            return new LayoutGuideItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_guide_item is invalid. Received: " + tag);
        }
        // The improve limit strategy item (50) and the get limit strategy item (45) are separate
        // entries with separate binding classes.
        case  LAYOUT_LAYOUTIMPROVELIMITSTRATEGYITEM: {
          if ("layout/layout_improve_limit_strategy_item_0".equals(tag)) {
            return new LayoutImproveLimitStrategyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_improve_limit_strategy_item is invalid. Received: " + tag);
        }
        // layout_my_bankcard_item (51) and layout_getcash_bankcard_item (46) are different
        // layouts. Each binds only its own tag.
        case  LAYOUT_LAYOUTMYBANKCARDITEM: {
          if ("layout/layout_my_bankcard_item_0".equals(tag)) {
            return new LayoutMyBankcardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_bankcard_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOAUTHREJECT: {
          if ("layout/layout_oauth_reject_0".equals(tag)) {
            return new LayoutOauthRejectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_oauth_reject is invalid. Received: " + tag);
        }
        // The quota limit card (53) sits beside the plain (66) and 50day (34) limit cards. Three
        // similar names give three ids, three tags and three classes.
        case  LAYOUT_LAYOUTQUOTACARDSTATUSLIMIT: {
          if ("layout/layout_quota_card_status_limit_0".equals(tag)) {
            return new LayoutQuotaCardStatusLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quota_card_status_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUOTACARDSTATUSPROGRESSTIP: {
          if ("layout/layout_quota_card_status_progress_tip_0".equals(tag)) {
            return new LayoutQuotaCardStatusProgressTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quota_card_status_progress_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUOTADEFCARDSTATUS: {
          if ("layout/layout_quota_def_card_status_0".equals(tag)) {
            return new LayoutQuotaDefCardStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quota_def_card_status is invalid. Received: " + tag);
        }
        // layout_shop_detail_dialog is matched by its own tag only. The activity_shop_detail tag
        // reaching this case throws.
        case  LAYOUT_LAYOUTSHOPDETAILDIALOG: {
          if ("layout/layout_shop_detail_dialog_0".equals(tag)) {
            return new LayoutShopDetailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shop_detail_dialog is invalid. Received: " + tag);
        }
        // The template layouts run from 57 to 65 here and resume with 76 to 78 at the end. Case
        // placement does not affect which one runs, since the switch jumps directly to the
        // matching label.
        case  LAYOUT_TEMPLATEBANNERVIEWITEM: {
          if ("layout/template_banner_view_item_0".equals(tag)) {
            return new TemplateBannerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_banner_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATEBOTTOMLABELITEM: {
          if ("layout/template_bottom_label_item_0".equals(tag)) {
            return new TemplateBottomLabelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_bottom_label_item is invalid. Received: " + tag);
        }
        // Three card status templates exist: 50day (59), plain (61) and quota (77). Each accepts
        // only its own tag string.
        case  LAYOUT_TEMPLATECARD50DAYSTATUSITEM: {
          if ("layout/template_card_50day_status_item_0".equals(tag)) {
            return new TemplateCard50dayStatusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_card_50day_status_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATECARDEMPTYITEM: {
          if ("layout/template_card_empty_item_0".equals(tag)) {
            return new TemplateCardEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_card_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATECARDSTATUSITEM: {
          if ("layout/template_card_status_item_0".equals(tag)) {
            return new TemplateCardStatusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_card_status_item is invalid. Received: " + tag);
        }
        // customer_sample_detail_item (62) and customer_sample_item (63) differ by one word. A
        // detail tag passed with the item id throws in the next case, and the reverse throws here.
        case  LAYOUT_TEMPLATECUSTOMERSAMPLEDETAILITEM: {
          if ("layout/template_customer_sample_detail_item_0".equals(tag)) {
            return new TemplateCustomerSampleDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_customer_sample_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATECUSTOMERSAMPLEITEM: {
          if ("layout/template_customer_sample_item_0".equals(tag)) {
            return new TemplateCustomerSampleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_customer_sample_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATEMESSAGEITEM: {
          if ("layout/template_message_item_0".equals(tag)) {
            return new TemplateMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_message_item is invalid. Received: " + tag);
        }
        // The new guide detail item (65) and the new guide item (76) are separate entries. A tag
        // for one never builds the other's binding.
        case  LAYOUT_TEMPLATENEWGUIDEDETAILITEM: {
          if ("layout/template_new_guide_detail_item_0".equals(tag)) {
            return new TemplateNewGuideDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_new_guide_detail_item is invalid. Received: " + tag);
        }
        // From here on the cases follow the internal ids 66 to 78 rather than alphabetical order.
        // Order has no effect on the result, only the label value does.
        case  LAYOUT_LAYOUTCARDSTATUSLIMIT: {
          if ("layout/layout_card_status_limit_0".equals(tag)) {
            return new LayoutCardStatusLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_status_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDSTATUSOVERDUE: {
          if ("layout/layout_card_status_overdue_0".equals(tag)) {
            return new LayoutCardStatusOverdueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_status_overdue is invalid. Received: " + tag);
        }
        // item2 and item3 each need their own tag with the digit before _0. Example:
        // "layout/layout_guide_item2_0" matches here, while "layout/layout_guide_item_0" matches
        // only case 49.
        case  LAYOUT_LAYOUTGUIDEITEM2: {
          if ("layout/layout_guide_item2_0".equals(tag)) {
            return new LayoutGuideItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_guide_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGUIDEITEM3: {
          if ("layout/layout_guide_item3_0".equals(tag)) {
            return new LayoutGuideItem3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_guide_item3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGITEM: {
          if ("layout/layout_setting_item_0".equals(tag)) {
            return new LayoutSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_item is invalid. Received: " + tag);
        }
        // The multiline text item (71) and the step text item (72) share the layout_template_
        // prefix but not the rest. Each case compares the full string.
        case  LAYOUT_LAYOUTTEMPLATEMULTILINETEXTITEM: {
          if ("layout/layout_template_multiline_text_item_0".equals(tag)) {
            return new LayoutTemplateMultilineTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_template_multiline_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEMPLATESTEPTEXTITEM: {
          if ("layout/layout_template_step_text_item_0".equals(tag)) {
            return new LayoutTemplateStepTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_template_step_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERCENTERHEAD: {
          if ("layout/layout_usercenter_head_0".equals(tag)) {
            return new LayoutUsercenterHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_usercenter_head is invalid. Received: " + tag);
        }
        // shop_entry_detail_item (74) and shop_entry_item (75) are distinct. Passing a detail view
        // with the item id reaches case 75 and throws.
        case  LAYOUT_SHOPENTRYDETAILITEM: {
          if ("layout/shop_entry_detail_item_0".equals(tag)) {
            return new ShopEntryDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_entry_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPENTRYITEM: {
          if ("layout/shop_entry_item_0".equals(tag)) {
            return new ShopEntryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_entry_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATENEWGUIDEITEM: {
          if ("layout/template_new_guide_item_0".equals(tag)) {
            return new TemplateNewGuideItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_new_guide_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATEQUOTACARDSTATUSITEM: {
          if ("layout/template_quota_card_status_item_0".equals(tag)) {
            return new TemplateQuotaCardStatusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_quota_card_status_item is invalid. Received: " + tag);
        }
        // This is the last case, id 78. The switch closes with no default, so an id put into the
        // lookup without a matching case here would leave the switch and return null.
        case  LAYOUT_TEMPLATETITLELABELITEM: {
          if ("layout/template_title_label_item_0".equals(tag)) {
            return new TemplateTitleLabelItemBindingImpl(component, view);
          }
          // Like every other case, a wrong tag throws instead of returning null. A null result
          // from this method therefore always means the layout id was unknown.
          throw new IllegalArgumentException("The tag for template_title_label_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when layoutId is absent from
    // INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is never read on this path.
    return null;
  }

  /**
   * Handles the overload that receives several root views. Every path ends in null; for a known
   * layout, a missing tag on the first view still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning before any indexing means a null or empty array never reaches views[0], so it
    // cannot cause an index or null error.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view method, so an unknown id skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The message and exception type match the single-view method, so a known layout without a
        // root tag fails the same way in both overloads.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned even for a known layout with a tagged first view, since no branch here
    // builds a binding from several views.
    return null;
  }

  /**
   * This is the reverse of the tag check: it maps a root tag string back to its R.layout id, or to
   * 0 when the tag is null or not one of the 78 known tags. Example: "layout/shop_entry_item_0"
   * gives R.layout.shop_entry_item, while "layout/shop_entry_item_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null here, giving 0 below. This check only answers 0
    // early without touching the map or its holder class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the 78-entry map is built
    // on the first call rather than when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its variable name. Ids 0 to 6 return a name, for example 5 gives "vm" and 4
   * gives "clickDelegate", while 7 or -1 give null because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This read triggers InnerBrLookup's static initializer on first use, just as getLayoutId does
    // for its own map.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists two further mappers, the base adapters one and the middle module's, as new instances on
   * every call. The middle module's mapper is the same class the androidx DataBinderMapperImpl
   * constructor adds directly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds that follow, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvodex.middlemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * This is a holder class. Its table is built only when convertBrIdToString first reads sKeys,
   * because the JVM initializes a nested class on first access to its static field.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 7 equals the number of BR ids, 0 through 6.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Keys and names repeat the BR constants exactly. If a BR id is renumbered, the key here
      // must follow, or convertBrIdToString will report the wrong name for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "adapter");
      sKeys.put(3, "data");
      sKeys.put(4, "clickDelegate");
      sKeys.put(5, "vm");
      // 6 is the highest id, so any larger id passed in is absent and yields null.
      sKeys.put(6, "viewHolder");
    }
  }

  /**
   * Holds the tag-to-layout map that getLayoutId reads. It is built on first use, like
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 78 up to a table of 128, whose default resize
     * threshold is 96. Inserting all 78 tags therefore never triggers a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

    static {
      // Each key is exactly the tag string that getDataBinder accepts for the same layout.
      // Changing one without the other makes the two methods disagree about which tag belongs to
      // which layout.
      sKeys.put("layout/activity_about_0", com.elvodex.credit.R.layout.activity_about);
      sKeys.put("layout/activity_bankcard_info_0", com.elvodex.credit.R.layout.activity_bankcard_info);
      sKeys.put("layout/activity_bind_bankcard_0", com.elvodex.credit.R.layout.activity_bind_bankcard);
      sKeys.put("layout/activity_cash_confirm_0", com.elvodex.credit.R.layout.activity_cash_confirm);
      sKeys.put("layout/activity_cash_progress_0", com.elvodex.credit.R.layout.activity_cash_progress);
      sKeys.put("layout/activity_code_input_0", com.elvodex.credit.R.layout.activity_code_input);
      sKeys.put("layout/activity_code_login_0", com.elvodex.credit.R.layout.activity_code_login);
      sKeys.put("layout/activity_credit_0", com.elvodex.credit.R.layout.activity_credit);
      sKeys.put("layout/activity_credit_ing_0", com.elvodex.credit.R.layout.activity_credit_ing);
      sKeys.put("layout/activity_credit_result_0", com.elvodex.credit.R.layout.activity_credit_result);
      sKeys.put("layout/activity_dev_0", com.elvodex.credit.R.layout.activity_dev);
      sKeys.put("layout/activity_getcash_0", com.elvodex.credit.R.layout.activity_getcash);
      sKeys.put("layout/activity_idcard_scan_prepare_0", com.elvodex.credit.R.layout.activity_idcard_scan_prepare);
      sKeys.put("layout/activity_idcard_scan_prepare_yx_0", com.elvodex.credit.R.layout.activity_idcard_scan_prepare_yx);
      sKeys.put("layout/activity_liveness_prepare_0", com.elvodex.credit.R.layout.activity_liveness_prepare);
      sKeys.put("layout/activity_liveness_prepare_yx_0", com.elvodex.credit.R.layout.activity_liveness_prepare_yx);
      sKeys.put("layout/activity_log_0", com.elvodex.credit.R.layout.activity_log);
      sKeys.put("layout/activity_my_bankcard_0", com.elvodex.credit.R.layout.activity_my_bankcard);
      sKeys.put("layout/activity_order_list_0", com.elvodex.credit.R.layout.activity_order_list);
      sKeys.put("layout/activity_phone_verify_0", com.elvodex.credit.R.layout.activity_phone_verify);
      sKeys.put("layout/activity_pre_credit_0", com.elvodex.credit.R.layout.activity_pre_credit);
      sKeys.put("layout/activity_quota_center_0", com.elvodex.credit.R.layout.activity_quota_center);
      sKeys.put("layout/activity_setting_0", com.elvodex.credit.R.layout.activity_setting);
      sKeys.put("layout/activity_shop_detail_0", com.elvodex.credit.R.layout.activity_shop_detail);
      sKeys.put("layout/activity_shop_list_0", com.elvodex.credit.R.layout.activity_shop_list);
      sKeys.put("layout/fragment_bind_bankcard_step1_0", com.elvodex.credit.R.layout.fragment_bind_bankcard_step1);
      sKeys.put("layout/fragment_bind_bankcard_step2_0", com.elvodex.credit.R.layout.fragment_bind_bankcard_step2);
      sKeys.put("layout/fragment_bind_bankcard_step3_0", com.elvodex.credit.R.layout.fragment_bind_bankcard_step3);
      sKeys.put("layout/fragment_home_0", com.elvodex.credit.R.layout.fragment_home);
      sKeys.put("layout/fragment_repayment_0", com.elvodex.credit.R.layout.fragment_repayment);
      sKeys.put("layout/fragment_shop_car_0", com.elvodex.credit.R.layout.fragment_shop_car);
      sKeys.put("layout/fragment_sort_0", com.elvodex.credit.R.layout.fragment_sort);
      sKeys.put("layout/fragment_usercenter_0", com.elvodex.credit.R.layout.fragment_usercenter);
      // The 50day card keys keep "50day" inside the name, so they never collide with the plain
      // card keys that map the layout_card_status layouts.
      sKeys.put("layout/layout_card_50day_status_limit_0", com.elvodex.credit.R.layout.layout_card_50day_status_limit);
      sKeys.put("layout/layout_card_50day_status_overdue_0", com.elvodex.credit.R.layout.layout_card_50day_status_overdue);
      sKeys.put("layout/layout_card_50day_status_progress_tip_0", com.elvodex.credit.R.layout.layout_card_50day_status_progress_tip);
      sKeys.put("layout/layout_card_status_progress_tip_0", com.elvodex.credit.R.layout.layout_card_status_progress_tip);
      sKeys.put("layout/layout_cashconfirm_contract_item_0", com.elvodex.credit.R.layout.layout_cashconfirm_contract_item);
      sKeys.put("layout/layout_cashconfirm_contracts_0", com.elvodex.credit.R.layout.layout_cashconfirm_contracts);
      sKeys.put("layout/layout_cashconfirm_repayment_plan_0", com.elvodex.credit.R.layout.layout_cashconfirm_repayment_plan);
      sKeys.put("layout/layout_cashconfirm_repayment_plan_item_0", com.elvodex.credit.R.layout.layout_cashconfirm_repayment_plan_item);
      sKeys.put("layout/layout_cashconfirm_verifycode_0", com.elvodex.credit.R.layout.layout_cashconfirm_verifycode);
      sKeys.put("layout/layout_contact_server_0", com.elvodex.credit.R.layout.layout_contact_server);
      sKeys.put("layout/layout_def_card_status_0", com.elvodex.credit.R.layout.layout_def_card_status);
      sKeys.put("layout/layout_get_limit_strategy_item_0", com.elvodex.credit.R.layout.layout_get_limit_strategy_item);
      sKeys.put("layout/layout_getcash_bankcard_item_0", com.elvodex.credit.R.layout.layout_getcash_bankcard_item);
      sKeys.put("layout/layout_getcash_bankcard_list_0", com.elvodex.credit.R.layout.layout_getcash_bankcard_list);
      sKeys.put("layout/layout_getcash_reject_0", com.elvodex.credit.R.layout.layout_getcash_reject);
      sKeys.put("layout/layout_guide_item_0", com.elvodex.credit.R.layout.layout_guide_item);
      sKeys.put("layout/layout_improve_limit_strategy_item_0", com.elvodex.credit.R.layout.layout_improve_limit_strategy_item);
      sKeys.put("layout/layout_my_bankcard_item_0", com.elvodex.credit.R.layout.layout_my_bankcard_item);
      sKeys.put("layout/layout_oauth_reject_0", com.elvodex.credit.R.layout.layout_oauth_reject);
      sKeys.put("layout/layout_quota_card_status_limit_0", com.elvodex.credit.R.layout.layout_quota_card_status_limit);
      sKeys.put("layout/layout_quota_card_status_progress_tip_0", com.elvodex.credit.R.layout.layout_quota_card_status_progress_tip);
      sKeys.put("layout/layout_quota_def_card_status_0", com.elvodex.credit.R.layout.layout_quota_def_card_status);
      sKeys.put("layout/layout_shop_detail_dialog_0", com.elvodex.credit.R.layout.layout_shop_detail_dialog);
      sKeys.put("layout/template_banner_view_item_0", com.elvodex.credit.R.layout.template_banner_view_item);
      sKeys.put("layout/template_bottom_label_item_0", com.elvodex.credit.R.layout.template_bottom_label_item);
      sKeys.put("layout/template_card_50day_status_item_0", com.elvodex.credit.R.layout.template_card_50day_status_item);
      sKeys.put("layout/template_card_empty_item_0", com.elvodex.credit.R.layout.template_card_empty_item);
      sKeys.put("layout/template_card_status_item_0", com.elvodex.credit.R.layout.template_card_status_item);
      sKeys.put("layout/template_customer_sample_detail_item_0", com.elvodex.credit.R.layout.template_customer_sample_detail_item);
      sKeys.put("layout/template_customer_sample_item_0", com.elvodex.credit.R.layout.template_customer_sample_item);
      sKeys.put("layout/template_message_item_0", com.elvodex.credit.R.layout.template_message_item);
      sKeys.put("layout/template_new_guide_detail_item_0", com.elvodex.credit.R.layout.template_new_guide_detail_item);
      // These keys belong to the layouts numbered 66 to 78 internally. Insertion order in a
      // HashMap is irrelevant; only the key text must match the tag exactly.
      sKeys.put("layout/layout_card_status_limit_0", com.elvodex.credit.R.layout.layout_card_status_limit);
      sKeys.put("layout/layout_card_status_overdue_0", com.elvodex.credit.R.layout.layout_card_status_overdue);
      sKeys.put("layout/layout_guide_item2_0", com.elvodex.credit.R.layout.layout_guide_item2);
      sKeys.put("layout/layout_guide_item3_0", com.elvodex.credit.R.layout.layout_guide_item3);
      sKeys.put("layout/layout_setting_item_0", com.elvodex.credit.R.layout.layout_setting_item);
      sKeys.put("layout/layout_template_multiline_text_item_0", com.elvodex.credit.R.layout.layout_template_multiline_text_item);
      sKeys.put("layout/layout_template_step_text_item_0", com.elvodex.credit.R.layout.layout_template_step_text_item);
      sKeys.put("layout/layout_usercenter_head_0", com.elvodex.credit.R.layout.layout_usercenter_head);
      sKeys.put("layout/shop_entry_detail_item_0", com.elvodex.credit.R.layout.shop_entry_detail_item);
      sKeys.put("layout/shop_entry_item_0", com.elvodex.credit.R.layout.shop_entry_item);
      sKeys.put("layout/template_new_guide_item_0", com.elvodex.credit.R.layout.template_new_guide_item);
      sKeys.put("layout/template_quota_card_status_item_0", com.elvodex.credit.R.layout.template_quota_card_status_item);
      // This is the last of the 78 entries. A layout added to the switch but not here would still
      // bind in getDataBinder, yet getLayoutId would answer 0 for its tag.
      sKeys.put("layout/template_title_label_item_0", com.elvodex.credit.R.layout.template_title_label_item);
    }
  }
}
