package com.talnodex;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int preloaded_fonts = 2130903040;
  }

  public static final class color {
    private color() {}

    public static final int background = 2131099677;

    public static final int black = 2131099682;

    public static final int black_alpha_2 = 2131099683;

    public static final int black_text = 2131099684;

    public static final int blue = 2131099685;

    public static final int border_color = 2131099686;

    public static final int color_bg = 2131099703;

    public static final int color_indicator = 2131099704;

    public static final int default_color = 2131099716;

    public static final int default_color_bg = 2131099717;

    public static final int grey = 2131099766;

    public static final int ic_launcher_background = 2131099769;

    public static final int line = 2131099770;

    public static final int sky_blue = 2131100411;

    public static final int status_bar = 2131100412;

    public static final int teal_200 = 2131100419;

    public static final int teal_700 = 2131100420;

    public static final int teal_700_transparent = 2131100421;

    public static final int text = 2131100422;

    public static final int theme = 2131100423;

    public static final int trans = 2131100426;

    public static final int transparent = 2131100427;

    public static final int white = 2131100453;
  }

  public static final class drawable {
    private drawable() {}

    public static final int icon_color_wheel = 2131230843;

    public static final int app_icon = 2131230841;

    public static final int app_icon_round = 2131230842;

    public static final int bg_export = 2131230845;

    public static final int bg_export_box = 2131230846;

    public static final int bg_export_custom = 2131230847;

    public static final int bg_popular_subscription = 2131230848;

    public static final int bg_rect_grey = 2131230849;

    public static final int bg_rect_grey_border = 2131230850;

    public static final int bg_rect_theme = 2131230851;

    public static final int bg_rect_white_border_grey = 2131230852;

    public static final int bg_search = 2131230853;

    public static final int bg_select_template = 2131230854;

    public static final int bg_theme_border = 2131230855;

    public static final int bg_theme_rect_top = 2131230856;

    public static final int bg_un_select_template = 2131230857;

    public static final int bg_white_rect_bottom = 2131230858;

    public static final int btn_black = 2131230859;

    public static final int btn_theme = 2131230868;

    public static final int categories_icon = 2131230869;

    public static final int checkbox_background = 2131230870;

    public static final int circle = 2131230871;

    public static final int default_dot = 2131230891;

    public static final int ic__check = 2131230899;

    public static final int icon_add = 2131230915;

    public static final int icon_back_arrow = 2131230916;

    public static final int icon_capture_select_image = 2131230917;

    public static final int icon_check_circle = 2131230918;

    public static final int icon_close = 2131230919;

    public static final int icon_close_bg = 2131230920;

    public static final int icon_contact_us = 2131230921;

    public static final int icon_crown = 2131230922;

    public static final int icon_csv = 2131230923;

    public static final int icon_delete = 2131230924;

    public static final int icon_dots3_category = 2131230925;

    public static final int icon_down = 2131230926;

    public static final int icon_download = 2131230927;

    public static final int icon_edit = 2131230928;

    public static final int icon_ellipse = 2131230929;

    public static final int icon_export = 2131230930;

    public static final int icon_export_import = 2131230931;

    public static final int icon_exports_imports = 2131230932;

    public static final int icon_gallery2 = 2131230933;

    public static final int icon_gmail = 2131230934;

    public static final int icon_google_sign_in = 2131230935;

    public static final int icon_import = 2131230936;

    public static final int icon_launcher_512_background = 2131230937;

    public static final int icon_left_arrow = 2131230938;

    public static final int icon_list = 2131230939;

    public static final int icon_lock = 2131230940;

    public static final int icon_lock_pdf = 2131230941;

    public static final int icon_logout = 2131230942;

    public static final int icon_more = 2131230943;

    public static final int icon_no_internet = 2131230944;

    public static final int icon_no_wifi = 2131230945;

    public static final int icon_pdf = 2131230946;

    public static final int icon_print = 2131230947;

    public static final int icon_privacy_policy = 2131230948;

    public static final int icon_rate = 2131230949;

    public static final int icon_rate_app = 2131230950;

    public static final int icon_rate_us = 2131230951;

    public static final int icon_remove_color = 2131230952;

    public static final int icon_right_arrow = 2131230953;

    public static final int icon_sanner = 2131230954;

    public static final int icon_scan_blue = 2131230955;

    public static final int icon_scanner = 2131230956;

    public static final int icon_scanners = 2131230957;

    public static final int icon_search = 2131230958;

    public static final int icon_select_true = 2131230959;

    public static final int icon_setting = 2131230960;

    public static final int icon_share = 2131230961;

    public static final int icon_share_app = 2131230962;

    public static final int icon_subscription = 2131230963;

    public static final int icon_subscription_pro = 2131230964;

    public static final int icon_subscription_screen = 2131230965;

    public static final int icon_terms_of_use = 2131230966;

    public static final int icon_un_select_true = 2131230967;

    public static final int icon_whatsapp = 2131230968;

    public static final int icon_xls = 2131230969;

    public static final int no_data_found = 2131231029;

    public static final int popup_background = 2131231042;

    public static final int price_list_logo_512 = 2131231043;

    public static final int pricelist_pdf_logo = 2131231044;

    public static final int rectangle = 2131231045;

    public static final int restore_icon = 2131231046;

    public static final int rounded_rectangle_color_dialog = 2131231047;

    public static final int rounded_rectangle_export = 2131231048;

    public static final int rounded_rectangle_up = 2131231049;

    public static final int selected_dot = 2131231050;

    public static final int tab_selector = 2131231051;
  }

  public static final class font {
    private font() {}

    public static final int courier = 2131296256;

    public static final int helvetica_neue_medium = 2131296257;

    public static final int poppins = 2131296258;

    public static final int poppins_bold = 2131296259;

    public static final int poppins_medium = 2131296260;

    public static final int poppins_semi_bold = 2131296261;

    public static final int times_new_roman = 2131296262;

    public static final int times_new_roman_italic = 2131296263;
  }

  public static final class id {
    private id() {}

    public static final int bottomBarView = 2131361807;

    public static final int btnAddEdit = 2131361808;

    public static final int edtCategoryName = 2131361809;

    public static final int ivColor = 2131361810;

    public static final int ivSelect = 2131361811;

    public static final int rvCategories = 2131361812;

    public static final int statusBarView = 2131361813;

    public static final int SearchView_Currency = 2131361806;

    public static final int adViewAddProductActivity = 2131361866;

    public static final int adViewCustomizePDFActivity = 2131361867;

    public static final int adViewFeedBackActivity = 2131361868;

    public static final int adViewManageCategoryActivity = 2131361869;

    public static final int adViewSettingsActivity = 2131361870;

    public static final int button_cancel_adding_category = 2131361908;

    public static final int button_ok_adding_category = 2131361909;

    public static final int cardView1 = 2131361914;

    public static final int cardView10 = 2131361915;

    public static final int cardView11 = 2131361916;

    public static final int cardView12 = 2131361917;

    public static final int cardView13 = 2131361918;

    public static final int cardView14 = 2131361919;

    public static final int cardView15 = 2131361920;

    public static final int cardView2 = 2131361921;

    public static final int cardView3 = 2131361922;

    public static final int cardView4 = 2131361923;

    public static final int cardView5 = 2131361924;

    public static final int cardView6 = 2131361925;

    public static final int cardView7 = 2131361926;

    public static final int cardView8 = 2131361927;

    public static final int cardView9 = 2131361928;

    public static final int cardView_image_bg = 2131361929;

    public static final int constraintLayout2 = 2131361953;

    public static final int constraintLayout_close_image = 2131361954;

    public static final int constraintLayout_delete_image = 2131361955;

    public static final int editText_Scan_Barcode = 2131362007;

    public static final int edit_text_get_category_name = 2131362009;

    public static final int imageView3 = 2131362064;

    public static final int imageView3dots_manage_category = 2131362065;

    public static final int imageView5 = 2131362066;

    public static final int imageView_Edt_Product = 2131362067;

    public static final int imageView_Icon_Scan_Barcode = 2131362068;

    public static final int imageView_delete = 2131362069;

    public static final int imageView_edit = 2131362070;

    public static final int imageView_manage_category_color = 2131362071;

    public static final int imageView_product_color = 2131362072;

    public static final int imageView_product_image = 2131362073;

    public static final int imageView_share = 2131362074;

    public static final int imageViewing = 2131362075;

    public static final int layoutCategory = 2131362094;

    public static final int layout_checkbox_cost = 2131362096;

    public static final int layout_checkbox_date = 2131362097;

    public static final int layout_checkbox_qunatity = 2131362098;

    public static final int layout_checkbox_sale = 2131362099;

    public static final int layout_checkbox_unit = 2131362100;

    public static final int layout_cost_price = 2131362101;

    public static final int layout_dialog_image = 2131362102;

    public static final int layout_product = 2131362103;

    public static final int linearLayout9 = 2131362113;

    public static final int linearLayout_currency = 2131362114;

    public static final int mAdViewTemplate = 2131362121;

    public static final int mBtnAddCategory = 2131362122;

    public static final int mBtnContinue = 2131362123;

    public static final int mBtnExportPDF = 2131362124;

    public static final int mBtnSave = 2131362125;

    public static final int mBtnSaveEditProduct = 2131362126;

    public static final int mBtnSaveProduct = 2131362127;

    public static final int mBtnSubmit = 2131362128;

    public static final int mCLContainerLayout = 2131362129;

    public static final int mCLMore = 2131362130;

    public static final int mCardViewGoPro = 2131362131;

    public static final int mCardViewGoProView = 2131362132;

    public static final int mChkCategory = 2131362133;

    public static final int mChkCostPrice = 2131362134;

    public static final int mChkCustomLogoAndText = 2131362135;

    public static final int mChkDateTime = 2131362136;

    public static final int mChkDefault = 2131362137;

    public static final int mChkFooter = 2131362138;

    public static final int mChkHeader = 2131362139;

    public static final int mChkNone = 2131362140;

    public static final int mChkProductImage = 2131362141;

    public static final int mChkQuantity = 2131362142;

    public static final int mChkSalePrice = 2131362143;

    public static final int mChkSizeWeight = 2131362144;

    public static final int mChkUnit = 2131362145;

    public static final int mEditSearch = 2131362146;

    public static final int mEdtAddress = 2131362147;

    public static final int mEdtBarCode = 2131362148;

    public static final int mEdtCategory = 2131362149;

    public static final int mEdtCategoryHome = 2131362150;

    public static final int mEdtCost = 2131362151;

    public static final int mEdtDescription = 2131362152;

    public static final int mEdtEmail = 2131362153;

    public static final int mEdtMessage = 2131362154;

    public static final int mEdtName = 2131362155;

    public static final int mEdtPhoneNumber = 2131362156;

    public static final int mEdtProductName = 2131362157;

    public static final int mEdtQuantity = 2131362158;

    public static final int mEdtSale = 2131362159;

    public static final int mEdtSearchCategory = 2131362160;

    public static final int mEdtUnit = 2131362161;

    public static final int mEdtWebsite = 2131362162;

    public static final int mIvAddProduct = 2131362163;

    public static final int mIvBack = 2131362164;

    public static final int mIvCSV = 2131362165;

    public static final int mIvCSVImport = 2131362166;

    public static final int mIvCheck = 2131362167;

    public static final int mIvClose = 2131362168;

    public static final int mIvColor = 2131362169;

    public static final int mIvDrawer = 2131362170;

    public static final int mIvExport = 2131362171;

    public static final int mIvGmail = 2131362172;

    public static final int mIvGoogleLogout = 2131362173;

    public static final int mIvImport = 2131362174;

    public static final int mIvLockBackUpData = 2131362175;

    public static final int mIvLockGoogleSign = 2131362176;

    public static final int mIvLockRestoreData = 2131362177;

    public static final int mIvLockTemplate = 2131362178;

    public static final int mIvMore = 2131362179;

    public static final int mIvNoDataFound = 2131362180;

    public static final int mIvPDF = 2131362181;

    public static final int mIvPDFImage = 2131362182;

    public static final int mIvPrint = 2131362183;

    public static final int mIvScanner = 2131362184;

    public static final int mIvSelectImage = 2131362185;

    public static final int mIvSetting = 2131362186;

    public static final int mIvShowCategory = 2131362187;

    public static final int mIvWhatsapp = 2131362188;

    public static final int mIvXLS = 2131362189;

    public static final int mIvXLSImport = 2131362190;

    public static final int mLLBackUp = 2131362191;

    public static final int mLLCategory = 2131362192;

    public static final int mLLClearAllData = 2131362193;

    public static final int mLLContactUS = 2131362194;

    public static final int mLLCurrency = 2131362195;

    public static final int mLLCustomLogoAndText = 2131362196;

    public static final int mLLCustomizeHeader = 2131362197;

    public static final int mLLDefault = 2131362198;

    public static final int mLLExportData = 2131362199;

    public static final int mLLGoogleSign = 2131362200;

    public static final int mLLHeaderFooter = 2131362201;

    public static final int mLLImportData = 2131362202;

    public static final int mLLLifeTimeSubscription = 2131362203;

    public static final int mLLManageCategory = 2131362204;

    public static final int mLLNone = 2131362205;

    public static final int mLLPDFSetting = 2131362206;

    public static final int mLLPrivacyPolicy = 2131362207;

    public static final int mLLPrivacyPolicyTermsOfUSeRestore = 2131362208;

    public static final int mLLProductImage = 2131362209;

    public static final int mLLRateUs = 2131362210;

    public static final int mLLRestore = 2131362211;

    public static final int mLLRestorePurchase = 2131362212;

    public static final int mLLSampleCSV = 2131362213;

    public static final int mLLSampleXls = 2131362214;

    public static final int mLLSanBarcode = 2131362215;

    public static final int mLLSearchBar = 2131362216;

    public static final int mLLSelectField = 2131362217;

    public static final int mLLSelectLanguage = 2131362218;

    public static final int mLLShareApp = 2131362219;

    public static final int mLLShowCategory = 2131362220;

    public static final int mLLTab = 2131362221;

    public static final int mLLTemplate = 2131362222;

    public static final int mLLTermsOfUse = 2131362223;

    public static final int mMaterialCardView = 2131362224;

    public static final int mRLAddProduct = 2131362225;

    public static final int mRLImage = 2131362226;

    public static final int mRLWebView = 2131362227;

    public static final int mRvCategory = 2131362228;

    public static final int mRvColorList = 2131362229;

    public static final int mRvFontList = 2131362230;

    public static final int mRvProduct = 2131362231;

    public static final int mRvTempList = 2131362232;

    public static final int mSearchView = 2131362233;

    public static final int mTabLayout = 2131362234;

    public static final int mToolbar = 2131362235;

    public static final int mTvClearAllData = 2131362236;

    public static final int mTvCurrencyName = 2131362237;

    public static final int mTvCurrencySign = 2131362238;

    public static final int mTvExport = 2131362239;

    public static final int mTvFontName = 2131362240;

    public static final int mTvGoPro = 2131362241;

    public static final int mTvImport = 2131362242;

    public static final int mTvLastBackUp = 2131362243;

    public static final int mTvLastRestore = 2131362244;

    public static final int mTvLifeTime = 2131362245;

    public static final int mTvLifeTimeThreeDaysFree = 2131362246;

    public static final int mTvMakeInvoiceInJustOneMinute = 2131362247;

    public static final int mTvManageCategory = 2131362248;

    public static final int mTvOK = 2131362249;

    public static final int mTvPDFSetting = 2131362250;

    public static final int mTvPriceLifeTime = 2131362251;

    public static final int mTvPrivacyPolicy = 2131362252;

    public static final int mTvRestore = 2131362253;

    public static final int mTvSelectLanguage = 2131362254;

    public static final int mTvSignIn = 2131362255;

    public static final int mTvTemplateName = 2131362256;

    public static final int mTvTermsOfUse = 2131362257;

    public static final int mTvTitle = 2131362258;

    public static final int mTvVersion = 2131362259;

    public static final int mViewPager = 2131362260;

    public static final int mWebView = 2131362261;

    public static final int mpdfView = 2131362300;

    public static final int pdfView = 2131362365;

    public static final int popup_category_delete = 2131362369;

    public static final int popup_category_edit = 2131362370;

    public static final int popup_category_label_color = 2131362371;

    public static final int product_category = 2131362375;

    public static final int product_cost = 2131362376;

    public static final int product_desc = 2131362377;

    public static final int product_name = 2131362378;

    public static final int product_quantity = 2131362379;

    public static final int product_sale = 2131362380;

    public static final int product_time = 2131362381;

    public static final int product_unit = 2131362382;

    public static final int progressBar = 2131362383;

    public static final int recyclerview_currency = 2131362389;

    public static final int scrollView = 2131362409;

    public static final int textView = 2131362502;

    public static final int textView2 = 2131362503;

    public static final int textView3 = 2131362504;

    public static final int textView4 = 2131362505;

    public static final int textView5 = 2131362506;

    public static final int textView7 = 2131362507;

    public static final int textView9 = 2131362508;

    public static final int textView_curr_name = 2131362509;

    public static final int textView_curr_sign = 2131362510;

    public static final int textView_manage_category_name = 2131362511;

    public static final int textView_ok_exported = 2131362512;

    public static final int textView_product_cost_price = 2131362513;

    public static final int textView_product_name = 2131362514;

    public static final int textView_product_quantity = 2131362515;

    public static final int textView_product_sell = 2131362516;

    public static final int textView_product_size_weight = 2131362517;

    public static final int textView_product_time = 2131362518;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_add_edit_category = 2131558442;

    public static final int rv_custom_color = 2131558443;

    public static final int activity_add_product = 2131558428;

    public static final int activity_customize_pdf = 2131558429;

    public static final int activity_edit_product = 2131558430;

    public static final int activity_feed_back = 2131558431;

    public static final int activity_home = 2131558432;

    public static final int activity_intro = 2131558433;

    public static final int activity_manage_category = 2131558434;

    public static final int activity_privacy_policy = 2131558435;

    public static final int activity_purchase = 2131558436;

    public static final int activity_select_currency = 2131558437;

    public static final int activity_settings = 2131558438;

    public static final int activity_splash_screen = 2131558439;

    public static final int activity_template = 2131558440;

    public static final int activity_view_pdf_screen = 2131558441;

    public static final int custom_appbar = 2131558449;

    public static final int custom_dialog_currency = 2131558451;

    public static final int custom_listview_currency = 2131558452;

    public static final int custom_recyclerview_manage_categories = 2131558453;

    public static final int custom_recyclerview_product = 2131558454;

    public static final int dailog_layout_header_footer = 2131558455;

    public static final int dialog_add_category = 2131558471;

    public static final int dialog_color_picker = 2131558473;

    public static final int dialog_exported_successfully = 2131558474;

    public static final int dialog_layout = 2131558475;

    public static final int dialog_product = 2131558476;

    public static final int dialog_show_image = 2131558477;

    public static final int dialog_show_image_delete = 2131558478;

    public static final int fragment_intro_first = 2131558480;

    public static final int fragment_intro_fourth = 2131558481;

    public static final int fragment_intro_second = 2131558482;

    public static final int fragment_intro_third = 2131558483;

    public static final int item_color_layout = 2131558484;

    public static final int item_font_layout = 2131558485;

    public static final int item_template_layout = 2131558486;

    public static final int toolbar = 2131558561;
  }

  public static final class menu {
    private menu() {}

    public static final int mange_categories_popup = 2131689472;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131755008;

    public static final int ic_launcher_foreground = 2131755009;

    public static final int ic_launcher_round = 2131755010;
  }

  public static final class string {
    private string() {}

    public static final int account = 2131951643;

    public static final int add = 2131951645;

    public static final int add_category = 2131951646;

    public static final int add_product = 2131951647;

    public static final int address = 2131951648;

    public static final int admob_app_id = 2131951649;

    public static final int admob_banner_id = 2131951650;

    public static final int admob_interstitial_id = 2131951651;

    public static final int admob_open_app_id = 2131951652;

    public static final int all_product = 2131951653;

    public static final int app_footer = 2131951655;

    public static final int app_name = 2131951656;

    public static final int are_you_sure = 2131951659;

    public static final int are_you_sure_to_delete_product = 2131951660;

    public static final int backup_and_restore = 2131951661;

    public static final int backup_data = 2131951662;

    public static final int backup_not_found = 2131951663;

    public static final int box = 2131951670;

    public static final int built_in_scanner = 2131951671;

    public static final int built_in_scanner_sub_text = 2131951672;

    public static final int can_not_be_empty = 2131951673;

    public static final int can_not_edit_category_that_Already_exist = 2131951674;

    public static final int cancel = 2131951675;

    public static final int cannot_be_empty = 2131951676;

    public static final int cant_add_category_that_already_exists = 2131951677;

    public static final int category = 2131951678;

    public static final int check_your_network_connection_and_try_again = 2131951682;

    public static final int choose_category = 2131951683;

    public static final int choose_currency = 2131951684;

    public static final int choose_items_to_show_in_export_data = 2131951685;

    public static final int choose_language = 2131951686;

    public static final int choose_one = 2131951687;

    public static final int classic = 2131951688;

    public static final int clean = 2131951689;

    public static final int clear_all_data_text = 2131951690;

    public static final int clear_data = 2131951691;

    public static final int clear_data_dialog_msg = 2131951692;

    public static final int click_here_to_manage_product_categories = 2131951694;

    public static final int client_id = 2131951695;

    public static final int close = 2131951696;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951697;

    public static final int compact = 2131951716;

    public static final int contact_us = 2131951717;

    public static final int continue_text = 2131951718;

    public static final int continue_with_free_version = 2131951719;

    public static final int cost_price = 2131951721;

    public static final int cost_price_colon = 2131951722;

    public static final int cost_price_with_currency = 2131951723;

    public static final int created = 2131951724;

    public static final int created_date = 2131951725;

    public static final int currency = 2131951726;

    public static final int currency_name = 2131951727;

    public static final int current_data_will_be_deleted = 2131951728;

    public static final int custom_logo_and_text = 2131951729;

    public static final int customize_header = 2131951730;

    public static final int data_format_mismatch = 2131951731;

    public static final int data_format_not_supported = 2131951732;

    public static final int data_not_found = 2131951733;

    public static final int data_restored_successfully = 2131951734;

    public static final int default_currency_name = 2131951735;

    public static final int default_currency_symbol = 2131951736;

    public static final int default_text = 2131951737;

    public static final int default_web_client_id = 2131951738;

    public static final int delete_category = 2131951740;

    public static final int delete_photo = 2131951741;

    public static final int demo_cost_115 = 2131951742;

    public static final int demo_cost_125 = 2131951743;

    public static final int demo_cost_145 = 2131951744;

    public static final int demo_product_1 = 2131951745;

    public static final int demo_product_2 = 2131951746;

    public static final int demo_product_3 = 2131951747;

    public static final int demo_product_4 = 2131951748;

    public static final int demo_qty_1 = 2131951749;

    public static final int demo_qty_2 = 2131951750;

    public static final int demo_sale_100 = 2131951751;

    public static final int demo_sale_135 = 2131951752;

    public static final int demo_sale_70 = 2131951753;

    public static final int description = 2131951754;

    public static final int description_text = 2131951755;

    public static final int display = 2131951756;

    public static final int download_successfully = 2131951757;

    public static final int edit = 2131951758;

    public static final int edit_category_name = 2131951759;

    public static final int edit_product = 2131951760;

    public static final int email = 2131951761;

    public static final int english = 2131951762;

    public static final int enter_your_email = 2131951763;

    public static final int enter_your_name = 2131951764;

    public static final int export_import = 2131951773;

    public static final int export_import_sub_text = 2131951774;

    public static final int export_pdf = 2131951775;

    public static final int export_text = 2131951776;

    public static final int failed_to_download_file = 2131951780;

    public static final int first_time_export_msg = 2131951785;

    public static final int font = 2131951786;

    public static final int format = 2131951787;

    public static final int gcm_defaultSenderId = 2131951788;

    public static final int general = 2131951789;

    public static final int go_pro = 2131951790;

    public static final int google_api_key = 2131951791;

    public static final int google_app_id = 2131951792;

    public static final int google_crash_reporting_api_key = 2131951793;

    public static final int google_storage_bucket = 2131951794;

    public static final int goto_settings = 2131951795;

    public static final int header_type = 2131951796;

    public static final int import_text = 2131951800;

    public static final int info = 2131951801;

    public static final int invalid_category_name = 2131951802;

    public static final int invalid_email = 2131951803;

    public static final int kg = 2131951805;

    public static final int last_back_up_never = 2131951806;

    public static final int last_backup = 2131951807;

    public static final int last_restore_never = 2131951808;

    public static final int life_time_subscription = 2131951818;

    public static final int loading = 2131951819;

    public static final int manage_category = 2131951839;

    public static final int message = 2131951862;

    public static final int message_can_not_be_empty = 2131951863;

    public static final int modified = 2131951864;

    public static final int modified_date = 2131951865;

    public static final int monthly_subscription = 2131951866;

    public static final int morden = 2131951867;

    public static final int na = 2131951930;

    public static final int name = 2131951931;

    public static final int name_can_bot_be_empty = 2131951932;

    public static final int need_permissions = 2131951936;

    public static final int need_permissions_msg = 2131951937;

    public static final int no = 2131951938;

    public static final int no_application_available_to_view_csv = 2131951939;

    public static final int no_application_available_to_view_xls = 2131951940;

    public static final int no_find_column = 2131951941;

    public static final int no_free_trial = 2131951942;

    public static final int none = 2131951943;

    public static final int ok = 2131951956;

    public static final int or = 2131951957;

    public static final int pair = 2131951958;

    public static final int pdf_settings = 2131951964;

    public static final int pdf_view = 2131951965;

    public static final int phone_number = 2131951970;

    public static final int please_choose_image = 2131951971;

    public static final int please_enter_email = 2131951972;

    public static final int please_enter_name = 2131951973;

    public static final int please_enter_phone_number = 2131951974;

    public static final int please_enter_valid_email = 2131951975;

    public static final int please_enter_valid_url = 2131951976;

    public static final int please_login_first = 2131951977;

    public static final int please_wait = 2131951978;

    public static final int preview = 2131951979;

    public static final int previous_backup_will_be_overwritten = 2131951980;

    public static final int price_list = 2131951981;

    public static final int price_list_maker = 2131951982;

    public static final int price_list_maker_footer = 2131951983;

    public static final int price_list_maker_pro = 2131951984;

    public static final int privacy_policy = 2131951985;

    public static final int pro = 2131951986;

    public static final int product_added = 2131951987;

    public static final int product_data_not_available = 2131951988;

    public static final int product_edited = 2131951989;

    public static final int product_image = 2131951990;

    public static final int product_name = 2131951991;

    public static final int product_name_cost_and_sell_price_are_required = 2131951992;

    public static final int product_will_be_general = 2131951993;

    public static final int project_id = 2131951994;

    public static final int purchased_successfully = 2131951995;

    public static final int quantity = 2131951996;

    public static final int quantity_text = 2131951997;

    public static final int quantity_text_colan = 2131951998;

    public static final int rate_app = 2131951999;

    public static final int rate_us = 2131952000;

    public static final int rate_us_sub_text = 2131952001;

    public static final int remove_all_ads = 2131952002;

    public static final int remove_water_mark = 2131952003;

    public static final int restore = 2131952004;

    public static final int restore_data = 2131952005;

    public static final int restore_purchase = 2131952006;

    public static final int restore_purchased_successfully = 2131952007;

    public static final int restoring_data = 2131952008;

    public static final int sample_csv = 2131952016;

    public static final int sample_xls = 2131952017;

    public static final int save = 2131952018;

    public static final int saved_download = 2131952019;

    public static final int scan_barcode_or_qr_code = 2131952020;

    public static final int search_category = 2131952021;

    public static final int search_currency = 2131952022;

    public static final int search_product = 2131952024;

    public static final int searching_backup = 2131952026;

    public static final int select_language = 2131952029;

    public static final int select_template = 2131952030;

    public static final int sell_price = 2131952031;

    public static final int sell_price_with_currency = 2131952032;

    public static final int settings = 2131952033;

    public static final int share_app = 2131952034;

    public static final int sharp = 2131952035;

    public static final int show_category = 2131952036;

    public static final int show_cost_price_product_list = 2131952037;

    public static final int show_footer = 2131952038;

    public static final int show_header = 2131952039;

    public static final int show_modified_date_product_list = 2131952040;

    public static final int show_quantity_product_list = 2131952041;

    public static final int show_sell_price_product_list = 2131952042;

    public static final int show_size_weight_product_list = 2131952043;

    public static final int sign_in = 2131952046;

    public static final int sign_out = 2131952047;

    public static final int simpal = 2131952048;

    public static final int size = 2131952049;

    public static final int size_weight = 2131952050;

    public static final int something_went_wrong = 2131952051;

    public static final int submit = 2131952053;

    public static final int subscribed = 2131952054;

    public static final int subscription_found_enjoy = 2131952055;

    public static final int successfully_sent = 2131952056;

    public static final int tap_to_delete_all_the_data = 2131952057;

    public static final int template = 2131952058;

    public static final int tems_of_use = 2131952059;

    public static final int terms = 2131952060;

    public static final int there_is_no_product = 2131952061;

    public static final int this_file_format_is_not_supported = 2131952062;

    public static final int this_price_list_made_using = 2131952063;

    public static final int this_price_list_made_using_price_list_maker_app = 2131952064;

    public static final int three_days_trial = 2131952065;

    public static final int time = 2131952066;

    public static final int type_message = 2131952070;

    public static final int unit = 2131952079;

    public static final int unit_text = 2131952080;

    public static final int united_states_dollar = 2131952081;

    public static final int unlimited_access_to_all_the_paid_price_list = 2131952082;

    public static final int unlimited_access_to_everything = 2131952083;

    public static final int unlimited_backup_and_restore_price_list = 2131952084;

    public static final int unlimited_export_pdf_and_xls_of_price_list = 2131952085;

    public static final int upc_barcode_qr_code = 2131952086;

    public static final int uploaded_successfully = 2131952087;

    public static final int uploading_to_google_drive = 2131952088;

    public static final int version = 2131952089;

    public static final int website = 2131952091;

    public static final int works_offline = 2131952092;

    public static final int works_offline_sub_text = 2131952093;

    public static final int yes = 2131952094;

    public static final int your_selected_category_is = 2131952095;
  }

  public static final class style {
    private style() {}

    public static final int AppCompatAlertDialogStyle = 2132017161;

    public static final int CustomAlertDialog = 2132017437;

    public static final int Theme_Pricelist = 2132017779;

    public static final int progressBarBlue = 2132018266;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132148224;

    public static final int data_extraction_rules = 2132148226;

    public static final int provider_paths = 2132148229;
  }
}
