package itech.pdfreader.editor.creator;

public final class R {
  private R() {}

  /**
   * Array resources:
   *
   * <ul>
   *   <li>{@link #com_google_android_gms_fonts_certs}
   *   <li>{@link #com_google_android_gms_fonts_certs_dev}
   *   <li>{@link #com_google_android_gms_fonts_certs_prod}
   *   <li>{@link #preloaded_fonts}
   * </ul>
   */
  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 0x7f030000;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static final int preloaded_fonts = 0x7f030005;

    private array() {}
  }

  /**
   * Color resources:
   *
   * <ul>
   *   <li>{@link #admob_button_design}
   *   <li>{@link #ads_stroke_color}
   *   <li>{@link #ads_tagBg}
   *   <li>{@link #backgroundColor}
   *   <li>{@link #barcode_rectangle_background}
   *   <li>{@link #barcode_rectangle_stroke}
   *   <li>{@link #bg_color1}
   *   <li>{@link #black}
   *   <li>{@link #blackee}
   *   <li>{@link #blue}
   *   <li>{@link #borderColor}
   *   <li>{@link #borderColorSubs}
   *   <li>{@link #bottom_nav_selector}
   *   <li>{@link #cardBackgroundColor}
   *   <li>{@link #colorPrimary}
   *   <li>{@link #colorWhite}
   *   <li>{@link #color_accent}
   *   <li>{@link #color_secondary}
   *   <li>{@link #color_secondary_variant}
   *   <li>{@link #dark_card_background_color}
   *   <li>{@link #default_color}
   *   <li>{@link #edit_text_color}
   *   <li>{@link #gntGray}
   *   <li>{@link #gray}
   *   <li>{@link #green}
   *   <li>{@link #green_ai}
   *   <li>{@link #icon_tint}
   *   <li>{@link #inputTextBackgroundColor}
   *   <li>{@link #lightGray}
   *   <li>{@link #lightPlaceHolderTextColor}
   *   <li>{@link #lightTransparent}
   *   <li>{@link #nav_color_selector}
   *   <li>{@link #off_white}
   *   <li>{@link #orange}
   *   <li>{@link #placeHolderTextColor}
   *   <li>{@link #primary_color}
   *   <li>{@link #primary_color_variant}
   *   <li>{@link #red}
   *   <li>{@link #rippleColor}
   *   <li>{@link #searchBarBg}
   *   <li>{@link #searchViewTextColor}
   *   <li>{@link #searchViewTextColorHint}
   *   <li>{@link #shimmerColor}
   *   <li>{@link #shimmerGreyColor}
   *   <li>{@link #sub_radio_color_selector}
   *   <li>{@link #subscription_background_color}
   *   <li>{@link #tab_layout_background_color}
   *   <li>{@link #tab_layout_text_color}
   *   <li>{@link #textColor}
   *   <li>{@link #toolbar2BackgroundColor}
   *   <li>{@link #toolbar2ForegroundColor}
   *   <li>{@link #white}
   *   <li>{@link #whiteContainer}
   *   <li>{@link #whitee}
   * </ul>
   */
  public static final class color {
    public static final int admob_button_design = 0x7f06001b;

    public static final int ads_stroke_color = 0x7f06001c;

    public static final int ads_tagBg = 0x7f06001d;

    public static final int backgroundColor = 0x7f060020;

    public static final int barcode_rectangle_background = 0x7f060025;

    public static final int barcode_rectangle_stroke = 0x7f060026;

    public static final int bg_color1 = 0x7f060027;

    public static final int black = 0x7f060028;

    public static final int blackee = 0x7f060029;

    public static final int blue = 0x7f06002a;

    public static final int borderColor = 0x7f06002b;

    public static final int borderColorSubs = 0x7f06002c;

    public static final int bottom_nav_selector = 0x7f06002e;

    public static final int cardBackgroundColor = 0x7f06003d;

    public static final int colorPrimary = 0x7f060042;

    public static final int colorWhite = 0x7f060043;

    public static final int color_accent = 0x7f060044;

    public static final int color_secondary = 0x7f060046;

    public static final int color_secondary_variant = 0x7f060047;

    public static final int dark_card_background_color = 0x7f060053;

    public static final int default_color = 0x7f060054;

    public static final int edit_text_color = 0x7f06007f;

    public static final int gntGray = 0x7f060084;

    public static final int gray = 0x7f060085;

    public static final int green = 0x7f060086;

    public static final int green_ai = 0x7f060087;

    public static final int icon_tint = 0x7f06008a;

    public static final int inputTextBackgroundColor = 0x7f06008b;

    public static final int lightGray = 0x7f06008c;

    public static final int lightPlaceHolderTextColor = 0x7f06008d;

    public static final int lightTransparent = 0x7f06008e;

    public static final int nav_color_selector = 0x7f06031f;

    public static final int off_white = 0x7f060323;

    public static final int orange = 0x7f060324;

    public static final int placeHolderTextColor = 0x7f060325;

    public static final int primary_color = 0x7f060328;

    public static final int primary_color_variant = 0x7f060329;

    public static final int red = 0x7f060332;

    public static final int rippleColor = 0x7f060333;

    public static final int searchBarBg = 0x7f060336;

    public static final int searchViewTextColor = 0x7f060337;

    public static final int searchViewTextColorHint = 0x7f060338;

    public static final int shimmerColor = 0x7f06033d;

    public static final int shimmerGreyColor = 0x7f06033e;

    public static final int sub_radio_color_selector = 0x7f06033f;

    public static final int subscription_background_color = 0x7f060340;

    public static final int tab_layout_background_color = 0x7f060347;

    public static final int tab_layout_text_color = 0x7f060348;

    public static final int textColor = 0x7f060349;

    public static final int toolbar2BackgroundColor = 0x7f06034a;

    public static final int toolbar2ForegroundColor = 0x7f06034b;

    public static final int white = 0x7f06034e;

    public static final int whiteContainer = 0x7f06034f;

    public static final int whitee = 0x7f060350;

    private color() {}
  }

  /**
   * Dimension resources:
   *
   * <ul>
   *   <li>{@link #adContainerRadius}
   *   <li>{@link #backIconWidth}
   *   <li>{@link #barcode_rectangle_corner_radius}
   *   <li>{@link #barcode_rectangle_stroke_width}
   *   <li>{@link #dialogButtonRadius}
   *   <li>{@link #fileItemCornerRadius}
   *   <li>{@link #moreIconTextSize}
   *   <li>{@link #progressBarSize}
   *   <li>{@link #sub_button_radius}
   *   <li>{@link #sub_price_text}
   *   <li>{@link #thumbnail_size}
   *   <li>{@link #toolbarTitleSize}
   * </ul>
   */
  public static final class dimen {
    public static final int adContainerRadius = 0x7f07034b;

    public static final int backIconWidth = 0x7f07034d;

    public static final int barcode_rectangle_corner_radius = 0x7f07034e;

    public static final int barcode_rectangle_stroke_width = 0x7f07034f;

    public static final int dialogButtonRadius = 0x7f070397;

    public static final int fileItemCornerRadius = 0x7f07039d;

    public static final int moreIconTextSize = 0x7f070551;

    public static final int progressBarSize = 0x7f070629;

    public static final int sub_button_radius = 0x7f07062c;

    public static final int sub_price_text = 0x7f07062d;

    public static final int thumbnail_size = 0x7f070632;

    public static final int toolbarTitleSize = 0x7f070633;

    private dimen() {}
  }

  /**
   * Drawable resources:
   *
   * <ul>
   *   <li>{@link #ad_attribution_background}
   *   <li>{@link #ad_block}
   *   <li>{@link #ads_icon_tutorial}
   *   <li>{@link #baseline_content_copy_24}
   *   <li>{@link #baseline_mail_outline_24}
   *   <li>{@link #bg_card_ads_custom}
   *   <li>{@link #bg_card_ads_new}
   *   <li>{@link #bg_subscription}
   *   <li>{@link #bg_subscription_un_selected}
   *   <li>{@link #bottom_dialog_background}
   *   <li>{@link #bottom_nav_bg}
   *   <li>{@link #btn_convert_to_pdf}
   *   <li>{@link #button_back1}
   *   <li>{@link #close}
   *   <li>{@link #close_circle_background}
   *   <li>{@link #compressed_files}
   *   <li>{@link #compressed_files_new}
   *   <li>{@link #container_bg}
   *   <li>{@link #convert_image_to_text}
   *   <li>{@link #converted_files}
   *   <li>{@link #crown}
   *   <li>{@link #custom_progress_drawable}
   *   <li>{@link #dialog_background}
   *   <li>{@link #dialog_edit_text_background}
   *   <li>{@link #doc_icon}
   *   <li>{@link #dot_1_circle}
   *   <li>{@link #e_signature}
   *   <li>{@link #edt_bg}
   *   <li>{@link #english}
   *   <li>{@link #excel_icon}
   *   <li>{@link #excel_to_pdf}
   *   <li>{@link #export}
   *   <li>{@link #feature_included_with_background}
   *   <li>{@link #filter_bg}
   *   <li>{@link #filter_selection_bg}
   *   <li>{@link #focus_box}
   *   <li>{@link #french}
   *   <li>{@link #german}
   *   <li>{@link #gradient_background}
   *   <li>{@link #hindi}
   *   <li>{@link #ic_ad_free}
   *   <li>{@link #ic_add_signature}
   *   <li>{@link #ic_back}
   *   <li>{@link #ic_baseline_more_vert_24}
   *   <li>{@link #ic_bookmark}
   *   <li>{@link #ic_bookmarked_files}
   *   <li>{@link #ic_camera}
   *   <li>{@link #ic_cancel_any_time}
   *   <li>{@link #ic_chat_with_pdf}
   *   <li>{@link #ic_close}
   *   <li>{@link #ic_color_pick}
   *   <li>{@link #ic_compress_file}
   *   <li>{@link #ic_copy}
   *   <li>{@link #ic_cross}
   *   <li>{@link #ic_crown}
   *   <li>{@link #ic_dark_menu_icon}
   *   <li>{@link #ic_delete}
   *   <li>{@link #ic_documents_0}
   *   <li>{@link #ic_documents_0_new}
   *   <li>{@link #ic_documents_1}
   *   <li>{@link #ic_documents_1_new}
   *   <li>{@link #ic_documents_icon_selector}
   *   <li>{@link #ic_documents_icon_selector_new}
   *   <li>{@link #ic_done_}
   *   <li>{@link #ic_done_edit}
   *   <li>{@link #ic_dot}
   *   <li>{@link #ic_dot0}
   *   <li>{@link #ic_dot1}
   *   <li>{@link #ic_double_sided_id_card}
   *   <li>{@link #ic_download}
   *   <li>{@link #ic_drawer}
   *   <li>{@link #ic_duplicate_svg}
   *   <li>{@link #ic_edit}
   *   <li>{@link #ic_edit_text}
   *   <li>{@link #ic_edit_text_bg}
   *   <li>{@link #ic_edit_text_stroke_bg}
   *   <li>{@link #ic_ellipse_icon}
   *   <li>{@link #ic_eraser}
   *   <li>{@link #ic_file_converted}
   *   <li>{@link #ic_flash_auto_svg}
   *   <li>{@link #ic_flash_auto_svg_2}
   *   <li>{@link #ic_flash_svg}
   *   <li>{@link #ic_flash_svg_2}
   *   <li>{@link #ic_flash_turn_off_svg}
   *   <li>{@link #ic_flash_turn_off_svg_2}
   *   <li>{@link #ic_folder_path}
   *   <li>{@link #ic_full_hd_quality}
   *   <li>{@link #ic_full_screen}
   *   <li>{@link #ic_gallery_svg}
   *   <li>{@link #ic_grid_on_svg}
   *   <li>{@link #ic_hd_svg}
   *   <li>{@link #ic_hide_password}
   *   <li>{@link #ic_home}
   *   <li>{@link #ic_id_card}
   *   <li>{@link #ic_id_card_window}
   *   <li>{@link #ic_images_to_pdf}
   *   <li>{@link #ic_images_to_pdf_new}
   *   <li>{@link #ic_images_to_text}
   *   <li>{@link #ic_images_to_text_new}
   *   <li>{@link #ic_import_sign}
   *   <li>{@link #ic_info}
   *   <li>{@link #ic_languages}
   *   <li>{@link #ic_launcher_background}
   *   <li>{@link #ic_launcher_foreground}
   *   <li>{@link #ic_lets_start_button}
   *   <li>{@link #ic_lock}
   *   <li>{@link #ic_menu_setting}
   *   <li>{@link #ic_merge}
   *   <li>{@link #ic_merge_new}
   *   <li>{@link #ic_more_0}
   *   <li>{@link #ic_more_0_new}
   *   <li>{@link #ic_more_1}
   *   <li>{@link #ic_more_1_new}
   *   <li>{@link #ic_more_icon_selector}
   *   <li>{@link #ic_more_icon_selector_new}
   *   <li>{@link #ic_no_ads}
   *   <li>{@link #ic_no_document}
   *   <li>{@link #ic_passport_svg}
   *   <li>{@link #ic_pdf_merge}
   *   <li>{@link #ic_pdf_to_excel}
   *   <li>{@link #ic_pdf_to_ppt}
   *   <li>{@link #ic_pdf_to_word}
   *   <li>{@link #ic_pencil}
   *   <li>{@link #ic_permission}
   *   <li>{@link #ic_photo_camera_back}
   *   <li>{@link #ic_photo_camera_front}
   *   <li>{@link #ic_pixels_grid_svg}
   *   <li>{@link #ic_plus_}
   *   <li>{@link #ic_premium}
   *   <li>{@link #ic_premium_check_box}
   *   <li>{@link #ic_premium_label}
   *   <li>{@link #ic_privacy_policy_menu_icon}
   *   <li>{@link #ic_radio_button_selected}
   *   <li>{@link #ic_radio_button_unselected}
   *   <li>{@link #ic_rate1}
   *   <li>{@link #ic_rate2}
   *   <li>{@link #ic_rate3}
   *   <li>{@link #ic_rate4}
   *   <li>{@link #ic_rate5}
   *   <li>{@link #ic_rate_menu_icon}
   *   <li>{@link #ic_recents_0}
   *   <li>{@link #ic_recents_0_new}
   *   <li>{@link #ic_recents_1}
   *   <li>{@link #ic_recents_1_new}
   *   <li>{@link #ic_recents_icon_selector}
   *   <li>{@link #ic_recents_icon_selector_new}
   *   <li>{@link #ic_recognize}
   *   <li>{@link #ic_remove_watermark}
   *   <li>{@link #ic_right_arrow}
   *   <li>{@link #ic_save_pdf}
   *   <li>{@link #ic_saved_files}
   *   <li>{@link #ic_saved_files0}
   *   <li>{@link #ic_saved_files0_new}
   *   <li>{@link #ic_saved_files_icon_selector}
   *   <li>{@link #ic_saved_files_icon_selector_new}
   *   <li>{@link #ic_saved_files_new}
   *   <li>{@link #ic_scan_id}
   *   <li>{@link #ic_scan_id_new}
   *   <li>{@link #ic_scan_new}
   *   <li>{@link #ic_scanner_0}
   *   <li>{@link #ic_scanner_1}
   *   <li>{@link #ic_scanner_icon_selector}
   *   <li>{@link #ic_search}
   *   <li>{@link #ic_search_close}
   *   <li>{@link #ic_search_new}
   *   <li>{@link #ic_select_documents}
   *   <li>{@link #ic_select_excel}
   *   <li>{@link #ic_select_excel_file}
   *   <li>{@link #ic_select_files_svg}
   *   <li>{@link #ic_select_pdf}
   *   <li>{@link #ic_select_pdf_small}
   *   <li>{@link #ic_select_ppt_file}
   *   <li>{@link #ic_select_word_file}
   *   <li>{@link #ic_selected}
   *   <li>{@link #ic_selected_excel_file}
   *   <li>{@link #ic_selected_ppt_file}
   *   <li>{@link #ic_selected_word_file}
   *   <li>{@link #ic_share}
   *   <li>{@link #ic_share_menu_icon}
   *   <li>{@link #ic_share_white}
   *   <li>{@link #ic_show_password}
   *   <li>{@link #ic_sig_pen}
   *   <li>{@link #ic_sig_pen_red}
   *   <li>{@link #ic_sign_page}
   *   <li>{@link #ic_sign_pdf}
   *   <li>{@link #ic_sign_pdf_new}
   *   <li>{@link #ic_single_side_id_card}
   *   <li>{@link #ic_start_button_tutorial}
   *   <li>{@link #ic_start_button_tutorial_new}
   *   <li>{@link #ic_sub_background}
   *   <li>{@link #ic_sub_background2}
   *   <li>{@link #ic_subscription_close}
   *   <li>{@link #ic_subscription_tick}
   *   <li>{@link #ic_subscription_tick_unchecked}
   *   <li>{@link #ic_summarize_excel}
   *   <li>{@link #ic_summarize_pdf}
   *   <li>{@link #ic_tick}
   *   <li>{@link #ic_tick_arrow}
   *   <li>{@link #ic_tick_subscription}
   *   <li>{@link #ic_tutorial_image1}
   *   <li>{@link #ic_tutorial_image1_new}
   *   <li>{@link #ic_tutorial_image2}
   *   <li>{@link #ic_tutorial_image2_new}
   *   <li>{@link #ic_tutorial_image3}
   *   <li>{@link #ic_tutorial_image3_new}
   *   <li>{@link #ic_un_selected}
   *   <li>{@link #ic_undo}
   *   <li>{@link #ic_unlimited_scan}
   *   <li>{@link #ic_upload}
   *   <li>{@link #ic_watermark}
   *   <li>{@link #illustration}
   *   <li>{@link #img}
   *   <li>{@link #img_1}
   *   <li>{@link #indonesian}
   *   <li>{@link #iv_premium_icon}
   *   <li>{@link #korean}
   *   <li>{@link #main_area_with_background}
   *   <li>{@link #native_small_new_button_design}
   *   <li>{@link #new_home_container_bg}
   *   <li>{@link #package_selected}
   *   <li>{@link #package_un_selected}
   *   <li>{@link #pdf_app_updated}
   *   <li>{@link #pdf_compressor}
   *   <li>{@link #pdf_icon}
   *   <li>{@link #pdf_password}
   *   <li>{@link #pdf_to_excel}
   *   <li>{@link #pdf_to_word}
   *   <li>{@link #popular_drawable}
   *   <li>{@link #portuguese}
   *   <li>{@link #ppt_icon}
   *   <li>{@link #ppt_to_pdf}
   *   <li>{@link #privacy_policy}
   *   <li>{@link #pro}
   *   <li>{@link #pro_with_background}
   *   <li>{@link #progress}
   *   <li>{@link #progress_new}
   *   <li>{@link #red_rounded_background}
   *   <li>{@link #red_rounded_btn_bg}
   *   <li>{@link #ripple_circle_background}
   *   <li>{@link #round}
   *   <li>{@link #round2}
   *   <li>{@link #round_corner}
   *   <li>{@link #round_corner_shimmer}
   *   <li>{@link #round_dot}
   *   <li>{@link #round_stroke}
   *   <li>{@link #round_stroke2}
   *   <li>{@link #round_top}
   *   <li>{@link #round_with_background}
   *   <li>{@link #rounded_btn}
   *   <li>{@link #rounded_button_bg_red_for_premium_activity}
   *   <li>{@link #select_pdf_button_layout_bg}
   *   <li>{@link #select_tab}
   *   <li>{@link #selected_bookmark}
   *   <li>{@link #selected_pdf_icon}
   *   <li>{@link #shadow_layer}
   *   <li>{@link #shape_ad_layout_bg}
   *   <li>{@link #signs_image_background}
   *   <li>{@link #spanish}
   *   <li>{@link #splash_icon}
   *   <li>{@link #straight_line_pre_icon}
   *   <li>{@link #stroked_rectangle_background}
   *   <li>{@link #sub_button_background}
   *   <li>{@link #sub_button_background_selected}
   *   <li>{@link #sub_continue_button_background}
   *   <li>{@link #subscription_button_background}
   *   <li>{@link #subscription_button_background2}
   *   <li>{@link #subscription_button_background_selected}
   *   <li>{@link #txt_icon}
   *   <li>{@link #word_to_pdf}
   * </ul>
   */
  public static final class drawable {
    public static final int ad_attribution_background = 0x7f0800b1;

    public static final int ad_block = 0x7f0800b2;

    public static final int ads_icon_tutorial = 0x7f0800b8;

    public static final int baseline_content_copy_24 = 0x7f0800d6;

    public static final int baseline_mail_outline_24 = 0x7f0800d7;

    public static final int bg_card_ads_custom = 0x7f0800d8;

    public static final int bg_card_ads_new = 0x7f0800d9;

    public static final int bg_subscription = 0x7f0800da;

    public static final int bg_subscription_un_selected = 0x7f0800db;

    public static final int bottom_dialog_background = 0x7f0800dc;

    public static final int bottom_nav_bg = 0x7f0800dd;

    public static final int btn_convert_to_pdf = 0x7f0800e2;

    public static final int button_back1 = 0x7f0800e7;

    public static final int close = 0x7f0800ea;

    public static final int close_circle_background = 0x7f0800eb;

    public static final int compressed_files = 0x7f0800ff;

    public static final int compressed_files_new = 0x7f080100;

    public static final int container_bg = 0x7f080101;

    public static final int convert_image_to_text = 0x7f080102;

    public static final int converted_files = 0x7f080103;

    public static final int crown = 0x7f080104;

    public static final int custom_progress_drawable = 0x7f080105;

    public static final int dialog_background = 0x7f08010f;

    public static final int dialog_edit_text_background = 0x7f080110;

    public static final int doc_icon = 0x7f080111;

    public static final int dot_1_circle = 0x7f080112;

    public static final int e_signature = 0x7f080113;

    public static final int edt_bg = 0x7f080114;

    public static final int english = 0x7f080115;

    public static final int excel_icon = 0x7f080116;

    public static final int excel_to_pdf = 0x7f080117;

    public static final int export = 0x7f080118;

    public static final int feature_included_with_background = 0x7f080119;

    public static final int filter_bg = 0x7f080152;

    public static final int filter_selection_bg = 0x7f080153;

    public static final int focus_box = 0x7f080154;

    public static final int french = 0x7f080155;

    public static final int german = 0x7f080157;

    public static final int gradient_background = 0x7f08015a;

    public static final int hindi = 0x7f08015b;

    public static final int ic_ad_free = 0x7f08015c;

    public static final int ic_add_signature = 0x7f08015d;

    public static final int ic_back = 0x7f080160;

    public static final int ic_baseline_more_vert_24 = 0x7f080162;

    public static final int ic_bookmark = 0x7f080164;

    public static final int ic_bookmarked_files = 0x7f080165;

    public static final int ic_camera = 0x7f08016c;

    public static final int ic_cancel_any_time = 0x7f08016d;

    public static final int ic_chat_with_pdf = 0x7f08016e;

    public static final int ic_close = 0x7f080171;

    public static final int ic_color_pick = 0x7f080172;

    public static final int ic_compress_file = 0x7f080173;

    public static final int ic_copy = 0x7f080174;

    public static final int ic_cross = 0x7f080175;

    public static final int ic_crown = 0x7f080177;

    public static final int ic_dark_menu_icon = 0x7f080178;

    public static final int ic_delete = 0x7f080179;

    public static final int ic_documents_0 = 0x7f08017a;

    public static final int ic_documents_0_new = 0x7f08017b;

    public static final int ic_documents_1 = 0x7f08017c;

    public static final int ic_documents_1_new = 0x7f08017d;

    public static final int ic_documents_icon_selector = 0x7f08017e;

    public static final int ic_documents_icon_selector_new = 0x7f08017f;

    public static final int ic_done_ = 0x7f080180;

    public static final int ic_done_edit = 0x7f080181;

    public static final int ic_dot = 0x7f080182;

    public static final int ic_dot0 = 0x7f080183;

    public static final int ic_dot1 = 0x7f080184;

    public static final int ic_double_sided_id_card = 0x7f080185;

    public static final int ic_download = 0x7f080186;

    public static final int ic_drawer = 0x7f080187;

    public static final int ic_duplicate_svg = 0x7f080188;

    public static final int ic_edit = 0x7f080189;

    public static final int ic_edit_text = 0x7f08018a;

    public static final int ic_edit_text_bg = 0x7f08018b;

    public static final int ic_edit_text_stroke_bg = 0x7f08018c;

    public static final int ic_ellipse_icon = 0x7f08018d;

    public static final int ic_eraser = 0x7f08018f;

    public static final int ic_file_converted = 0x7f080190;

    public static final int ic_flash_auto_svg = 0x7f080191;

    public static final int ic_flash_auto_svg_2 = 0x7f080192;

    public static final int ic_flash_svg = 0x7f080193;

    public static final int ic_flash_svg_2 = 0x7f080194;

    public static final int ic_flash_turn_off_svg = 0x7f080195;

    public static final int ic_flash_turn_off_svg_2 = 0x7f080196;

    public static final int ic_folder_path = 0x7f080197;

    public static final int ic_full_hd_quality = 0x7f080198;

    public static final int ic_full_screen = 0x7f080199;

    public static final int ic_gallery_svg = 0x7f08019a;

    public static final int ic_grid_on_svg = 0x7f08019c;

    public static final int ic_hd_svg = 0x7f08019d;

    public static final int ic_hide_password = 0x7f08019e;

    public static final int ic_home = 0x7f08019f;

    public static final int ic_id_card = 0x7f0801a0;

    public static final int ic_id_card_window = 0x7f0801a1;

    public static final int ic_images_to_pdf = 0x7f0801a3;

    public static final int ic_images_to_pdf_new = 0x7f0801a4;

    public static final int ic_images_to_text = 0x7f0801a5;

    public static final int ic_images_to_text_new = 0x7f0801a6;

    public static final int ic_import_sign = 0x7f0801a7;

    public static final int ic_info = 0x7f0801a8;

    public static final int ic_languages = 0x7f0801aa;

    public static final int ic_launcher_background = 0x7f0801ac;

    public static final int ic_launcher_foreground = 0x7f0801ad;

    public static final int ic_lets_start_button = 0x7f0801ae;

    public static final int ic_lock = 0x7f0801af;

    public static final int ic_menu_setting = 0x7f0801b3;

    public static final int ic_merge = 0x7f0801b4;

    public static final int ic_merge_new = 0x7f0801b5;

    public static final int ic_more_0 = 0x7f0801b6;

    public static final int ic_more_0_new = 0x7f0801b7;

    public static final int ic_more_1 = 0x7f0801b8;

    public static final int ic_more_1_new = 0x7f0801b9;

    public static final int ic_more_icon_selector = 0x7f0801ba;

    public static final int ic_more_icon_selector_new = 0x7f0801bb;

    public static final int ic_no_ads = 0x7f0801c0;

    public static final int ic_no_document = 0x7f0801c1;

    public static final int ic_passport_svg = 0x7f0801c2;

    public static final int ic_pdf_merge = 0x7f0801c3;

    public static final int ic_pdf_to_excel = 0x7f0801c4;

    public static final int ic_pdf_to_ppt = 0x7f0801c5;

    public static final int ic_pdf_to_word = 0x7f0801c6;

    public static final int ic_pencil = 0x7f0801c7;

    public static final int ic_permission = 0x7f0801c8;

    public static final int ic_photo_camera_back = 0x7f0801c9;

    public static final int ic_photo_camera_front = 0x7f0801ca;

    public static final int ic_pixels_grid_svg = 0x7f0801cb;

    public static final int ic_plus_ = 0x7f0801cc;

    public static final int ic_premium = 0x7f0801cd;

    public static final int ic_premium_check_box = 0x7f0801ce;

    public static final int ic_premium_label = 0x7f0801cf;

    public static final int ic_privacy_policy_menu_icon = 0x7f0801d0;

    public static final int ic_radio_button_selected = 0x7f0801d1;

    public static final int ic_radio_button_unselected = 0x7f0801d2;

    public static final int ic_rate1 = 0x7f0801d3;

    public static final int ic_rate2 = 0x7f0801d4;

    public static final int ic_rate3 = 0x7f0801d5;

    public static final int ic_rate4 = 0x7f0801d6;

    public static final int ic_rate5 = 0x7f0801d7;

    public static final int ic_rate_menu_icon = 0x7f0801d8;

    public static final int ic_recents_0 = 0x7f0801d9;

    public static final int ic_recents_0_new = 0x7f0801da;

    public static final int ic_recents_1 = 0x7f0801db;

    public static final int ic_recents_1_new = 0x7f0801dc;

    public static final int ic_recents_icon_selector = 0x7f0801dd;

    public static final int ic_recents_icon_selector_new = 0x7f0801de;

    public static final int ic_recognize = 0x7f0801df;

    public static final int ic_remove_watermark = 0x7f0801e0;

    public static final int ic_right_arrow = 0x7f0801e1;

    public static final int ic_save_pdf = 0x7f0801e4;

    public static final int ic_saved_files = 0x7f0801e5;

    public static final int ic_saved_files0 = 0x7f0801e6;

    public static final int ic_saved_files0_new = 0x7f0801e7;

    public static final int ic_saved_files_icon_selector = 0x7f0801e8;

    public static final int ic_saved_files_icon_selector_new = 0x7f0801e9;

    public static final int ic_saved_files_new = 0x7f0801ea;

    public static final int ic_scan_id = 0x7f0801ec;

    public static final int ic_scan_id_new = 0x7f0801ed;

    public static final int ic_scan_new = 0x7f0801ee;

    public static final int ic_scanner_0 = 0x7f0801ef;

    public static final int ic_scanner_1 = 0x7f0801f0;

    public static final int ic_scanner_icon_selector = 0x7f0801f1;

    public static final int ic_search = 0x7f0801f2;

    public static final int ic_search_close = 0x7f0801f4;

    public static final int ic_search_new = 0x7f0801f5;

    public static final int ic_select_documents = 0x7f0801f6;

    public static final int ic_select_excel = 0x7f0801f7;

    public static final int ic_select_excel_file = 0x7f0801f8;

    public static final int ic_select_files_svg = 0x7f0801f9;

    public static final int ic_select_pdf = 0x7f0801fa;

    public static final int ic_select_pdf_small = 0x7f0801fb;

    public static final int ic_select_ppt_file = 0x7f0801fc;

    public static final int ic_select_word_file = 0x7f0801fd;

    public static final int ic_selected = 0x7f0801fe;

    public static final int ic_selected_excel_file = 0x7f0801ff;

    public static final int ic_selected_ppt_file = 0x7f080200;

    public static final int ic_selected_word_file = 0x7f080201;

    public static final int ic_share = 0x7f080202;

    public static final int ic_share_menu_icon = 0x7f080204;

    public static final int ic_share_white = 0x7f080205;

    public static final int ic_show_password = 0x7f080206;

    public static final int ic_sig_pen = 0x7f080207;

    public static final int ic_sig_pen_red = 0x7f080208;

    public static final int ic_sign_page = 0x7f080209;

    public static final int ic_sign_pdf = 0x7f08020a;

    public static final int ic_sign_pdf_new = 0x7f08020b;

    public static final int ic_single_side_id_card = 0x7f08020c;

    public static final int ic_start_button_tutorial = 0x7f08020d;

    public static final int ic_start_button_tutorial_new = 0x7f08020e;

    public static final int ic_sub_background = 0x7f08020f;

    public static final int ic_sub_background2 = 0x7f080210;

    public static final int ic_subscription_close = 0x7f080211;

    public static final int ic_subscription_tick = 0x7f080212;

    public static final int ic_subscription_tick_unchecked = 0x7f080213;

    public static final int ic_summarize_excel = 0x7f080214;

    public static final int ic_summarize_pdf = 0x7f080215;

    public static final int ic_tick = 0x7f080216;

    public static final int ic_tick_arrow = 0x7f080217;

    public static final int ic_tick_subscription = 0x7f080218;

    public static final int ic_tutorial_image1 = 0x7f080219;

    public static final int ic_tutorial_image1_new = 0x7f08021a;

    public static final int ic_tutorial_image2 = 0x7f08021b;

    public static final int ic_tutorial_image2_new = 0x7f08021c;

    public static final int ic_tutorial_image3 = 0x7f08021d;

    public static final int ic_tutorial_image3_new = 0x7f08021e;

    public static final int ic_un_selected = 0x7f08021f;

    public static final int ic_undo = 0x7f080220;

    public static final int ic_unlimited_scan = 0x7f080221;

    public static final int ic_upload = 0x7f080222;

    public static final int ic_watermark = 0x7f080223;

    public static final int illustration = 0x7f080225;

    public static final int img = 0x7f080226;

    public static final int img_1 = 0x7f080227;

    public static final int indonesian = 0x7f080229;

    public static final int iv_premium_icon = 0x7f08022a;

    public static final int korean = 0x7f08022b;

    public static final int main_area_with_background = 0x7f080237;

    public static final int native_small_new_button_design = 0x7f080267;

    public static final int new_home_container_bg = 0x7f080269;

    public static final int package_selected = 0x7f080279;

    public static final int package_un_selected = 0x7f08027a;

    public static final int pdf_app_updated = 0x7f08027b;

    public static final int pdf_compressor = 0x7f08027c;

    public static final int pdf_icon = 0x7f08027d;

    public static final int pdf_password = 0x7f08027e;

    public static final int pdf_to_excel = 0x7f08027f;

    public static final int pdf_to_word = 0x7f080280;

    public static final int popular_drawable = 0x7f080281;

    public static final int portuguese = 0x7f080282;

    public static final int ppt_icon = 0x7f080283;

    public static final int ppt_to_pdf = 0x7f080286;

    public static final int privacy_policy = 0x7f080287;

    public static final int pro = 0x7f080288;

    public static final int pro_with_background = 0x7f080289;

    public static final int progress = 0x7f08028a;

    public static final int progress_new = 0x7f08028b;

    public static final int red_rounded_background = 0x7f08028c;

    public static final int red_rounded_btn_bg = 0x7f08028d;

    public static final int ripple_circle_background = 0x7f08028e;

    public static final int round = 0x7f08028f;

    public static final int round2 = 0x7f080290;

    public static final int round_corner = 0x7f080291;

    public static final int round_corner_shimmer = 0x7f080292;

    public static final int round_dot = 0x7f080293;

    public static final int round_stroke = 0x7f080294;

    public static final int round_stroke2 = 0x7f080295;

    public static final int round_top = 0x7f080296;

    public static final int round_with_background = 0x7f080297;

    public static final int rounded_btn = 0x7f080298;

    public static final int rounded_button_bg_red_for_premium_activity = 0x7f080299;

    public static final int select_pdf_button_layout_bg = 0x7f08029a;

    public static final int select_tab = 0x7f08029b;

    public static final int selected_bookmark = 0x7f08029c;

    public static final int selected_pdf_icon = 0x7f08029d;

    public static final int shadow_layer = 0x7f08029e;

    public static final int shape_ad_layout_bg = 0x7f08029f;

    public static final int signs_image_background = 0x7f0802a0;

    public static final int spanish = 0x7f0802a1;

    public static final int splash_icon = 0x7f0802a2;

    public static final int straight_line_pre_icon = 0x7f0802b0;

    public static final int stroked_rectangle_background = 0x7f0802b1;

    public static final int sub_button_background = 0x7f0802b2;

    public static final int sub_button_background_selected = 0x7f0802b3;

    public static final int sub_continue_button_background = 0x7f0802b4;

    public static final int subscription_button_background = 0x7f0802b5;

    public static final int subscription_button_background2 = 0x7f0802b6;

    public static final int subscription_button_background_selected = 0x7f0802b7;

    public static final int txt_icon = 0x7f0802d9;

    public static final int word_to_pdf = 0x7f0802db;

    private drawable() {}
  }

  /**
   * Font resources:
   *
   * <ul>
   *   <li>{@link #balsamiq_sans_regular}
   *   <li>{@link #inter_bold}
   *   <li>{@link #inter_medium}
   *   <li>{@link #inter_regular}
   *   <li>{@link #inter_semi_bold}
   *   <li>{@link #open_sans}
   *   <li>{@link #open_sans_bold}
   *   <li>{@link #open_sans_semibold}
   *   <li>{@link #popin}
   *   <li>{@link #popin_bold}
   *   <li>{@link #popin_medium}
   *   <li>{@link #popin_regular}
   *   <li>{@link #popin_semi_bold}
   *   <li>{@link #poppins_thin}
   *   <li>{@link #sp_pro}
   *   <li>{@link #svn_gilroy_bold}
   * </ul>
   */
  public static final class font {
    public static final int balsamiq_sans_regular = 0x7f090000;

    public static final int inter_bold = 0x7f090001;

    public static final int inter_medium = 0x7f090002;

    public static final int inter_regular = 0x7f090003;

    public static final int inter_semi_bold = 0x7f090004;

    public static final int open_sans = 0x7f090005;

    public static final int open_sans_bold = 0x7f090006;

    public static final int open_sans_semibold = 0x7f090007;

    public static final int popin = 0x7f090008;

    public static final int popin_bold = 0x7f090009;

    public static final int popin_medium = 0x7f09000a;

    public static final int popin_regular = 0x7f09000b;

    public static final int popin_semi_bold = 0x7f09000c;

    public static final int poppins_thin = 0x7f09000d;

    public static final int sp_pro = 0x7f09000e;

    public static final int svn_gilroy_bold = 0x7f09000f;

    private font() {}
  }

  /**
   * ID resources:
   *
   * <ul>
   *   <li>{@link #FeatureHeading}
   *   <li>{@link #InvisibleView}
   *   <li>{@link #MainConstraint}
   *   <li>{@link #PackageValidityTV}
   *   <li>{@link #PriceTV}
   *   <li>{@link #Privacy}
   *   <li>{@link #TextViewHeading}
   *   <li>{@link #action_bar}
   *   <li>{@link #adBlockIV}
   *   <li>{@link #adContainer}
   *   <li>{@link #adLabel}
   *   <li>{@link #adLable}
   *   <li>{@link #ad_advertiser}
   *   <li>{@link #ad_app_icon}
   *   <li>{@link #ad_body}
   *   <li>{@link #ad_call_to_action}
   *   <li>{@link #ad_call_to_actions}
   *   <li>{@link #ad_headline}
   *   <li>{@link #ad_layout}
   *   <li>{@link #ad_media}
   *   <li>{@link #adsFrame}
   *   <li>{@link #aiItemConstraint}
   *   <li>{@link #aiModuleTitle}
   *   <li>{@link #animLayout}
   *   <li>{@link #animationView}
   *   <li>{@link #appBarMain}
   *   <li>{@link #autoRadio}
   *   <li>{@link #backIcon}
   *   <li>{@link #backgroundRename}
   *   <li>{@link #bannerAdView}
   *   <li>{@link #bannerContainer}
   *   <li>{@link #bannerIncluded}
   *   <li>{@link #bannerIncludedBookmar}
   *   <li>{@link #billing}
   *   <li>{@link #body}
   *   <li>{@link #bookLayout}
   *   <li>{@link #book_marks}
   *   <li>{@link #bookmark}
   *   <li>{@link #bottomAppBar}
   *   <li>{@link #bottomBar}
   *   <li>{@link #bottomLayout}
   *   <li>{@link #bottomNav}
   *   <li>{@link #btnAllow}
   *   <li>{@link #btnCancel}
   *   <li>{@link #btnConfirm}
   *   <li>{@link #btnConvert}
   *   <li>{@link #btnCreatePassword}
   *   <li>{@link #btnDone}
   *   <li>{@link #btnGetStarted}
   *   <li>{@link #btnMerge}
   *   <li>{@link #btnSave}
   *   <li>{@link #btnSelectPdf}
   *   <li>{@link #btnSubmit}
   *   <li>{@link #btnThanks}
   *   <li>{@link #btn_allow_permission}
   *   <li>{@link #camLayout}
   *   <li>{@link #cancelAnyTV}
   *   <li>{@link #card}
   *   <li>{@link #chatPdfImageView}
   *   <li>{@link #chatPdfTextView}
   *   <li>{@link #circleImage}
   *   <li>{@link #circularImage}
   *   <li>{@link #clButtons}
   *   <li>{@link #clContent}
   *   <li>{@link #clMenu}
   *   <li>{@link #clMenubg}
   *   <li>{@link #clSelectLayout}
   *   <li>{@link #collapsibleBanner}
   *   <li>{@link #color_pick}
   *   <li>{@link #compressedFiles}
   *   <li>{@link #conMainConstraintLayout}
   *   <li>{@link #conSubscriptionBtn}
   *   <li>{@link #constraintLayout}
   *   <li>{@link #constraintLayout3}
   *   <li>{@link #constraintLayout7}
   *   <li>{@link #constraintMain}
   *   <li>{@link #contentLayout}
   *   <li>{@link #convertImageIV}
   *   <li>{@link #convertImageTV}
   *   <li>{@link #convertedFiles}
   *   <li>{@link #cvAdContainer}
   *   <li>{@link #cvImage}
   *   <li>{@link #cvLanguage}
   *   <li>{@link #cvResultLayout}
   *   <li>{@link #cvSelectWord}
   *   <li>{@link #delete}
   *   <li>{@link #docConverterContainer}
   *   <li>{@link #docConverterTV}
   *   <li>{@link #drawer_layout}
   *   <li>{@link #eSignDocumentIV}
   *   <li>{@link #eSignDocumentTV}
   *   <li>{@link #editText}
   *   <li>{@link #edtConfirmPassword}
   *   <li>{@link #edtPassword}
   *   <li>{@link #edtWatermark}
   *   <li>{@link #eightTick}
   *   <li>{@link #etNewName}
   *   <li>{@link #etPassword}
   *   <li>{@link #excelToPdf}
   *   <li>{@link #exportIV}
   *   <li>{@link #exportTV}
   *   <li>{@link #export_without_limit}
   *   <li>{@link #fabCamera}
   *   <li>{@link #fifthTick}
   *   <li>{@link #fileDetailTV}
   *   <li>{@link #fileIcon}
   *   <li>{@link #fileNameTV}
   *   <li>{@link #filesRV}
   *   <li>{@link #firstTick}
   *   <li>{@link #forwardLayout}
   *   <li>{@link #fourthTick}
   *   <li>{@link #frame}
   *   <li>{@link #gridLayout}
   *   <li>{@link #headerLayout}
   *   <li>{@link #heading1}
   *   <li>{@link #headingTV}
   *   <li>{@link #headline}
   *   <li>{@link #homeFragment}
   *   <li>{@link #homeFragment_old}
   *   <li>{@link #homeTabLayout}
   *   <li>{@link #homeViewPager}
   *   <li>{@link #icon}
   *   <li>{@link #idBookLayout}
   *   <li>{@link #idCardLayout}
   *   <li>{@link #idChatWithPdfFragment}
   *   <li>{@link #idExcelSummarizeFragment}
   *   <li>{@link #idPdfSummarizeFragment}
   *   <li>{@link #image}
   *   <li>{@link #imageView}
   *   <li>{@link #imageView10}
   *   <li>{@link #imageView2}
   *   <li>{@link #imageView3}
   *   <li>{@link #imgAddPage}
   *   <li>{@link #imgAddSignature}
   *   <li>{@link #imgBack}
   *   <li>{@link #imgBitmap}
   *   <li>{@link #imgCamRotate}
   *   <li>{@link #imgClose}
   *   <li>{@link #imgFilter}
   *   <li>{@link #imgFlash}
   *   <li>{@link #imgGrid}
   *   <li>{@link #imgHD}
   *   <li>{@link #imgHome}
   *   <li>{@link #imgNext}
   *   <li>{@link #imgSave}
   *   <li>{@link #imgSavePdf}
   *   <li>{@link #imgSearch}
   *   <li>{@link #imgSetting}
   *   <li>{@link #imgShare}
   *   <li>{@link #imgSignatureDone}
   *   <li>{@link #includedAdsLayout}
   *   <li>{@link #infoIcon}
   *   <li>{@link #ivCamera}
   *   <li>{@link #ivCamera_new}
   *   <li>{@link #ivCrown}
   *   <li>{@link #ivDelete}
   *   <li>{@link #ivDot1}
   *   <li>{@link #ivDot2}
   *   <li>{@link #ivDot3}
   *   <li>{@link #ivDrawer}
   *   <li>{@link #ivFileConverted}
   *   <li>{@link #ivFlag}
   *   <li>{@link #ivImage}
   *   <li>{@link #ivResultImage}
   *   <li>{@link #ivSelectFile}
   *   <li>{@link #ivSelectedFile}
   *   <li>{@link #ivSet}
   *   <li>{@link #ivShare}
   *   <li>{@link #ivTop}
   *   <li>{@link #iv_CrossIcon}
   *   <li>{@link #iv_Rotate_Doc}
   *   <li>{@link #iv_back}
   *   <li>{@link #iv_color}
   *   <li>{@link #iv_croped}
   *   <li>{@link #iv_e_document}
   *   <li>{@link #iv_full_crop}
   *   <li>{@link #iv_image_to_text}
   *   <li>{@link #iv_next_button}
   *   <li>{@link #iv_no_data}
   *   <li>{@link #iv_no_permission}
   *   <li>{@link #iv_ocv_black}
   *   <li>{@link #iv_original}
   *   <li>{@link #iv_preview_crop}
   *   <li>{@link #iv_retake}
   *   <li>{@link #iv_sharp_black}
   *   <li>{@link #iv_splash_icon}
   *   <li>{@link #layout1}
   *   <li>{@link #letsStart}
   *   <li>{@link #llDots}
   *   <li>{@link #llPermissionNeeded}
   *   <li>{@link #ll_top}
   *   <li>{@link #lockedPdfRv}
   *   <li>{@link #ly_bottom}
   *   <li>{@link #ly_filter_bottom}
   *   <li>{@link #main}
   *   <li>{@link #mainLayout}
   *   <li>{@link #mainToolbar}
   *   <li>{@link #main_container}
   *   <li>{@link #menuAddSignature}
   *   <li>{@link #moreFragment}
   *   <li>{@link #multiProgressBar}
   *   <li>{@link #mySquare}
   *   <li>{@link #nativeAdsLayout}
   *   <li>{@link #navAdFree}
   *   <li>{@link #navBookmarkedFiles}
   *   <li>{@link #navCancelAnyTime}
   *   <li>{@link #navLanguages}
   *   <li>{@link #navPrivacyPolicy}
   *   <li>{@link #navRateUs}
   *   <li>{@link #navShare}
   *   <li>{@link #navTheme}
   *   <li>{@link #navView}
   *   <li>{@link #nav_ai}
   *   <li>{@link #nav_graph}
   *   <li>{@link #nav_graph_}
   *   <li>{@link #nav_host_ai_fragment}
   *   <li>{@link #nav_host_fragment}
   *   <li>{@link #nav_host_fragment_old}
   *   <li>{@link #no_commitments_cancel_anytime}
   *   <li>{@link #options}
   *   <li>{@link #overlay}
   *   <li>{@link #packageRecyclarView}
   *   <li>{@link #packageSelection}
   *   <li>{@link #pdfCompressor}
   *   <li>{@link #pdfConverterContainer}
   *   <li>{@link #pdfConverterTV}
   *   <li>{@link #pdfPassword}
   *   <li>{@link #pdfResultLayout}
   *   <li>{@link #pdfToExcel}
   *   <li>{@link #pdfToPPt}
   *   <li>{@link #pdfToWord}
   *   <li>{@link #pdfToolsTV}
   *   <li>{@link #pdfView}
   *   <li>{@link #pptToPdf}
   *   <li>{@link #proConstraint}
   *   <li>{@link #progressBar}
   *   <li>{@link #rbLanguage}
   *   <li>{@link #recentFragment}
   *   <li>{@link #recyclerAllFiles}
   *   <li>{@link #recyclerEffects}
   *   <li>{@link #recyclerFiles}
   *   <li>{@link #relative}
   *   <li>{@link #removeAllAdsTV}
   *   <li>{@link #rename}
   *   <li>{@link #resultlayout}
   *   <li>{@link #rlContent}
   *   <li>{@link #rvLanguages}
   *   <li>{@link #rvList}
   *   <li>{@link #savedFragment}
   *   <li>{@link #scannerFragment}
   *   <li>{@link #scroolView}
   *   <li>{@link #searchView}
   *   <li>{@link #secondTick}
   *   <li>{@link #selectedPdfNameTv}
   *   <li>{@link #separationView}
   *   <li>{@link #sevenTick}
   *   <li>{@link #share}
   *   <li>{@link #shimmerFrame}
   *   <li>{@link #shimmerFrameLayout}
   *   <li>{@link #signaturePad}
   *   <li>{@link #signsPager}
   *   <li>{@link #signsTabLayout}
   *   <li>{@link #simpleRatingBar}
   *   <li>{@link #sixTick}
   *   <li>{@link #sizeStr}
   *   <li>{@link #small_shimmer_layout}
   *   <li>{@link #sortByDate}
   *   <li>{@link #sortByName}
   *   <li>{@link #sortBySize}
   *   <li>{@link #splashProgress}
   *   <li>{@link #startBtn}
   *   <li>{@link #startNowBtnLayout}
   *   <li>{@link #stickerView}
   *   <li>{@link #subText}
   *   <li>{@link #subheading1}
   *   <li>{@link #subheadingTV}
   *   <li>{@link #summarizeButton}
   *   <li>{@link #summarizeExcelImageView}
   *   <li>{@link #summarizeExcelTextView}
   *   <li>{@link #summarizePdfImageView}
   *   <li>{@link #summarizePdfTextView}
   *   <li>{@link #switchTheme}
   *   <li>{@link #tabLayout}
   *   <li>{@link #termTV}
   *   <li>{@link #textButton}
   *   <li>{@link #textLoading}
   *   <li>{@link #textView2}
   *   <li>{@link #textView3}
   *   <li>{@link #thirdTick}
   *   <li>{@link #toolbar}
   *   <li>{@link #toolbarIncluded}
   *   <li>{@link #toolsContainer}
   *   <li>{@link #topBar}
   *   <li>{@link #topMainIcon}
   *   <li>{@link #tvAddSignature}
   *   <li>{@link #tvAddToBookmark}
   *   <li>{@link #tvCompressPdf}
   *   <li>{@link #tvCompressedFiles}
   *   <li>{@link #tvContinue}
   *   <li>{@link #tvConvertedFiles}
   *   <li>{@link #tvCopy}
   *   <li>{@link #tvCreateESign}
   *   <li>{@link #tvCreateSeal}
   *   <li>{@link #tvDelete}
   *   <li>{@link #tvDesc1}
   *   <li>{@link #tvDesc2}
   *   <li>{@link #tvDescription}
   *   <li>{@link #tvEmail}
   *   <li>{@link #tvExcelToPdf}
   *   <li>{@link #tvFileName}
   *   <li>{@link #tvFilePath}
   *   <li>{@link #tvImageToText}
   *   <li>{@link #tvImagesToPdf}
   *   <li>{@link #tvImportSeal}
   *   <li>{@link #tvLabel}
   *   <li>{@link #tvLanguage}
   *   <li>{@link #tvMergeToPdf}
   *   <li>{@link #tvMessage}
   *   <li>{@link #tvMyCreation}
   *   <li>{@link #tvNext}
   *   <li>{@link #tvNoFiles}
   *   <li>{@link #tvOpen}
   *   <li>{@link #tvPdfCompressor}
   *   <li>{@link #tvPdfPassword}
   *   <li>{@link #tvPdfToExcel}
   *   <li>{@link #tvPdfToPpt}
   *   <li>{@link #tvPdfToWord}
   *   <li>{@link #tvPermissionNeeded}
   *   <li>{@link #tvPlaceHolder}
   *   <li>{@link #tvPptToPdf}
   *   <li>{@link #tvProgress}
   *   <li>{@link #tvRead}
   *   <li>{@link #tvRename}
   *   <li>{@link #tvResultLabel}
   *   <li>{@link #tvScanId}
   *   <li>{@link #tvSelectFile}
   *   <li>{@link #tvSelectedFileName}
   *   <li>{@link #tvSelectedPdfName}
   *   <li>{@link #tvShare}
   *   <li>{@link #tvSignPdf}
   *   <li>{@link #tvSkip}
   *   <li>{@link #tvStatus}
   *   <li>{@link #tvTitle}
   *   <li>{@link #tvWordToPdf}
   *   <li>{@link #tvWrite}
   *   <li>{@link #tv_100_free_ads}
   *   <li>{@link #tv_BASIC}
   *   <li>{@link #tv_PREMIUM}
   *   <li>{@link #tv_StartPro}
   *   <li>{@link #tv_becomeVip}
   *   <li>{@link #tv_description}
   *   <li>{@link #tv_e_document}
   *   <li>{@link #tv_export_without_limit}
   *   <li>{@link #tv_heading1}
   *   <li>{@link #tv_heading2}
   *   <li>{@link #tv_image_to_text}
   *   <li>{@link #tv_no_data}
   *   <li>{@link #tv_no_permission}
   *   <li>{@link #tv_price}
   *   <li>{@link #txt2}
   *   <li>{@link #txtBack}
   *   <li>{@link #txtCancel}
   *   <li>{@link #txtCopy}
   *   <li>{@link #txtCountImages}
   *   <li>{@link #txtDoubleSide}
   *   <li>{@link #txtEdit}
   *   <li>{@link #txtFiles}
   *   <li>{@link #txtFilterName}
   *   <li>{@link #txtGallery}
   *   <li>{@link #txtIdCard}
   *   <li>{@link #txtImportSignature}
   *   <li>{@link #txtMultiplePages}
   *   <li>{@link #txtNoFile}
   *   <li>{@link #txtOk}
   *   <li>{@link #txtOpenUrl}
   *   <li>{@link #txtOpenUrlFile}
   *   <li>{@link #txtPage}
   *   <li>{@link #txtPassportSide}
   *   <li>{@link #txtPlanBasic}
   *   <li>{@link #txtReset}
   *   <li>{@link #txtResult}
   *   <li>{@link #txtSelectOption}
   *   <li>{@link #txtShare}
   *   <li>{@link #txtSignature}
   *   <li>{@link #txtSingleSide}
   *   <li>{@link #txtText}
   *   <li>{@link #txtTitle}
   *   <li>{@link #txtTitle2}
   *   <li>{@link #txtTop}
   *   <li>{@link #txtWaterMark}
   *   <li>{@link #txtWatermark}
   *   <li>{@link #unifiedNativeAdView}
   *   <li>{@link #uploadPdfButton}
   *   <li>{@link #view}
   *   <li>{@link #view1}
   *   <li>{@link #view2}
   *   <li>{@link #view3}
   *   <li>{@link #view4}
   *   <li>{@link #view7}
   *   <li>{@link #viewFinder}
   *   <li>{@link #viewPager}
   *   <li>{@link #vpSlider}
   *   <li>{@link #weekly}
   *   <li>{@link #wordToPdf}
   * </ul>
   */
  public static final class id {
    public static final int FeatureHeading = 0x7f0a0008;

    public static final int InvisibleView = 0x7f0a0009;

    public static final int MainConstraint = 0x7f0a000b;

    public static final int PackageValidityTV = 0x7f0a000d;

    public static final int PriceTV = 0x7f0a000e;

    public static final int Privacy = 0x7f0a000f;

    public static final int TextViewHeading = 0x7f0a0017;

    public static final int action_bar = 0x7f0a003f;

    public static final int adBlockIV = 0x7f0a0052;

    public static final int adContainer = 0x7f0a0053;

    public static final int adLabel = 0x7f0a0054;

    public static final int adLable = 0x7f0a0055;

    public static final int ad_advertiser = 0x7f0a0056;

    public static final int ad_app_icon = 0x7f0a0057;

    public static final int ad_body = 0x7f0a0058;

    public static final int ad_call_to_action = 0x7f0a0059;

    public static final int ad_call_to_actions = 0x7f0a005a;

    public static final int ad_headline = 0x7f0a005b;

    public static final int ad_layout = 0x7f0a005c;

    public static final int ad_media = 0x7f0a005d;

    public static final int adsFrame = 0x7f0a0061;

    public static final int aiItemConstraint = 0x7f0a0062;

    public static final int aiModuleTitle = 0x7f0a0063;

    public static final int animLayout = 0x7f0a006c;

    public static final int animationView = 0x7f0a006f;

    public static final int appBarMain = 0x7f0a0072;

    public static final int autoRadio = 0x7f0a007a;

    public static final int backIcon = 0x7f0a007d;

    public static final int backgroundRename = 0x7f0a007e;

    public static final int bannerAdView = 0x7f0a007f;

    public static final int bannerContainer = 0x7f0a0080;

    public static final int bannerIncluded = 0x7f0a0081;

    public static final int bannerIncludedBookmar = 0x7f0a0082;

    public static final int billing = 0x7f0a0089;

    public static final int body = 0x7f0a008b;

    public static final int bookLayout = 0x7f0a008c;

    public static final int book_marks = 0x7f0a008d;

    public static final int bookmark = 0x7f0a008e;

    public static final int bottomAppBar = 0x7f0a0090;

    public static final int bottomBar = 0x7f0a0091;

    public static final int bottomLayout = 0x7f0a0092;

    public static final int bottomNav = 0x7f0a0093;

    public static final int btnAllow = 0x7f0a009e;

    public static final int btnCancel = 0x7f0a009f;

    public static final int btnConfirm = 0x7f0a00a0;

    public static final int btnConvert = 0x7f0a00a1;

    public static final int btnCreatePassword = 0x7f0a00a2;

    public static final int btnDone = 0x7f0a00a3;

    public static final int btnGetStarted = 0x7f0a00a4;

    public static final int btnMerge = 0x7f0a00a5;

    public static final int btnSave = 0x7f0a00a6;

    public static final int btnSelectPdf = 0x7f0a00a7;

    public static final int btnSubmit = 0x7f0a00a8;

    public static final int btnThanks = 0x7f0a00a9;

    public static final int btn_allow_permission = 0x7f0a00aa;

    public static final int camLayout = 0x7f0a00ae;

    public static final int cancelAnyTV = 0x7f0a00b1;

    public static final int card = 0x7f0a00b4;

    public static final int chatPdfImageView = 0x7f0a00be;

    public static final int chatPdfTextView = 0x7f0a00bf;

    public static final int circleImage = 0x7f0a00c3;

    public static final int circularImage = 0x7f0a00c5;

    public static final int clButtons = 0x7f0a00c6;

    public static final int clContent = 0x7f0a00c7;

    public static final int clMenu = 0x7f0a00c8;

    public static final int clMenubg = 0x7f0a00c9;

    public static final int clSelectLayout = 0x7f0a00ca;

    public static final int collapsibleBanner = 0x7f0a00d1;

    public static final int color_pick = 0x7f0a00d4;

    public static final int compressedFiles = 0x7f0a00d7;

    public static final int conMainConstraintLayout = 0x7f0a00d8;

    public static final int conSubscriptionBtn = 0x7f0a00d9;

    public static final int constraintLayout = 0x7f0a00dc;

    public static final int constraintLayout3 = 0x7f0a00dd;

    public static final int constraintLayout7 = 0x7f0a00de;

    public static final int constraintMain = 0x7f0a00df;

    public static final int contentLayout = 0x7f0a00e2;

    public static final int convertImageIV = 0x7f0a00e6;

    public static final int convertImageTV = 0x7f0a00e7;

    public static final int convertedFiles = 0x7f0a00e8;

    public static final int cvAdContainer = 0x7f0a00f1;

    public static final int cvImage = 0x7f0a00f2;

    public static final int cvLanguage = 0x7f0a00f3;

    public static final int cvResultLayout = 0x7f0a00f4;

    public static final int cvSelectWord = 0x7f0a00f5;

    public static final int delete = 0x7f0a00fc;

    public static final int docConverterContainer = 0x7f0a010d;

    public static final int docConverterTV = 0x7f0a010e;

    public static final int drawer_layout = 0x7f0a0118;

    public static final int eSignDocumentIV = 0x7f0a011a;

    public static final int eSignDocumentTV = 0x7f0a011b;

    public static final int editText = 0x7f0a0121;

    public static final int edtConfirmPassword = 0x7f0a0124;

    public static final int edtPassword = 0x7f0a0125;

    public static final int edtWatermark = 0x7f0a0126;

    public static final int eightTick = 0x7f0a0127;

    public static final int etNewName = 0x7f0a0131;

    public static final int etPassword = 0x7f0a0132;

    public static final int excelToPdf = 0x7f0a0133;

    public static final int exportIV = 0x7f0a0137;

    public static final int exportTV = 0x7f0a0138;

    public static final int export_without_limit = 0x7f0a0139;

    public static final int fabCamera = 0x7f0a013a;

    public static final int fifthTick = 0x7f0a013c;

    public static final int fileDetailTV = 0x7f0a013d;

    public static final int fileIcon = 0x7f0a013e;

    public static final int fileNameTV = 0x7f0a013f;

    public static final int filesRV = 0x7f0a0140;

    public static final int firstTick = 0x7f0a0148;

    public static final int forwardLayout = 0x7f0a0152;

    public static final int fourthTick = 0x7f0a0153;

    public static final int frame = 0x7f0a0155;

    public static final int gridLayout = 0x7f0a0163;

    public static final int headerLayout = 0x7f0a0168;

    public static final int heading1 = 0x7f0a016a;

    public static final int headingTV = 0x7f0a016b;

    public static final int headline = 0x7f0a016c;

    public static final int homeFragment = 0x7f0a0171;

    public static final int homeFragment_old = 0x7f0a0172;

    public static final int homeTabLayout = 0x7f0a0173;

    public static final int homeViewPager = 0x7f0a0174;

    public static final int icon = 0x7f0a0178;

    public static final int idBookLayout = 0x7f0a017b;

    public static final int idCardLayout = 0x7f0a017c;

    public static final int idChatWithPdfFragment = 0x7f0a017d;

    public static final int idExcelSummarizeFragment = 0x7f0a017e;

    public static final int idPdfSummarizeFragment = 0x7f0a017f;

    public static final int image = 0x7f0a0183;

    public static final int imageView = 0x7f0a0184;

    public static final int imageView10 = 0x7f0a0185;

    public static final int imageView2 = 0x7f0a0186;

    public static final int imageView3 = 0x7f0a0187;

    public static final int imgAddPage = 0x7f0a0189;

    public static final int imgAddSignature = 0x7f0a018a;

    public static final int imgBack = 0x7f0a018b;

    public static final int imgBitmap = 0x7f0a018c;

    public static final int imgCamRotate = 0x7f0a018d;

    public static final int imgClose = 0x7f0a018e;

    public static final int imgFilter = 0x7f0a018f;

    public static final int imgFlash = 0x7f0a0190;

    public static final int imgGrid = 0x7f0a0191;

    public static final int imgHD = 0x7f0a0192;

    public static final int imgHome = 0x7f0a0193;

    public static final int imgNext = 0x7f0a0194;

    public static final int imgSave = 0x7f0a0195;

    public static final int imgSavePdf = 0x7f0a0196;

    public static final int imgSearch = 0x7f0a0197;

    public static final int imgSetting = 0x7f0a0198;

    public static final int imgShare = 0x7f0a0199;

    public static final int imgSignatureDone = 0x7f0a019a;

    public static final int includedAdsLayout = 0x7f0a019d;

    public static final int infoIcon = 0x7f0a01a0;

    public static final int ivCamera = 0x7f0a01a9;

    public static final int ivCamera_new = 0x7f0a01aa;

    public static final int ivCrown = 0x7f0a01ab;

    public static final int ivDelete = 0x7f0a01ac;

    public static final int ivDot1 = 0x7f0a01ad;

    public static final int ivDot2 = 0x7f0a01ae;

    public static final int ivDot3 = 0x7f0a01af;

    public static final int ivDrawer = 0x7f0a01b0;

    public static final int ivFileConverted = 0x7f0a01b1;

    public static final int ivFlag = 0x7f0a01b2;

    public static final int ivImage = 0x7f0a01b3;

    public static final int ivResultImage = 0x7f0a01b4;

    public static final int ivSelectFile = 0x7f0a01b5;

    public static final int ivSelectedFile = 0x7f0a01b6;

    public static final int ivSet = 0x7f0a01b7;

    public static final int ivShare = 0x7f0a01b8;

    public static final int ivTop = 0x7f0a01b9;

    public static final int iv_CrossIcon = 0x7f0a01ba;

    public static final int iv_Rotate_Doc = 0x7f0a01bb;

    public static final int iv_back = 0x7f0a01bc;

    public static final int iv_color = 0x7f0a01bd;

    public static final int iv_croped = 0x7f0a01be;

    public static final int iv_e_document = 0x7f0a01bf;

    public static final int iv_full_crop = 0x7f0a01c0;

    public static final int iv_image_to_text = 0x7f0a01c1;

    public static final int iv_next_button = 0x7f0a01c2;

    public static final int iv_no_data = 0x7f0a01c3;

    public static final int iv_no_permission = 0x7f0a01c4;

    public static final int iv_ocv_black = 0x7f0a01c5;

    public static final int iv_original = 0x7f0a01c6;

    public static final int iv_preview_crop = 0x7f0a01c7;

    public static final int iv_retake = 0x7f0a01c8;

    public static final int iv_sharp_black = 0x7f0a01c9;

    public static final int iv_splash_icon = 0x7f0a01ca;

    public static final int layout1 = 0x7f0a01cf;

    public static final int letsStart = 0x7f0a01d4;

    public static final int llDots = 0x7f0a01db;

    public static final int llPermissionNeeded = 0x7f0a01dc;

    public static final int ll_top = 0x7f0a01dd;

    public static final int lockedPdfRv = 0x7f0a01df;

    public static final int ly_bottom = 0x7f0a01e2;

    public static final int ly_filter_bottom = 0x7f0a01e3;

    public static final int main = 0x7f0a01e6;

    public static final int mainLayout = 0x7f0a01e7;

    public static final int mainToolbar = 0x7f0a01e8;

    public static final int main_container = 0x7f0a01e9;

    public static final int menuAddSignature = 0x7f0a0204;

    public static final int moreFragment = 0x7f0a020e;

    public static final int multiProgressBar = 0x7f0a0227;

    public static final int mySquare = 0x7f0a0229;

    public static final int nativeAdsLayout = 0x7f0a022a;

    public static final int navAdFree = 0x7f0a022b;

    public static final int navBookmarkedFiles = 0x7f0a022c;

    public static final int navCancelAnyTime = 0x7f0a022d;

    public static final int navLanguages = 0x7f0a022e;

    public static final int navPrivacyPolicy = 0x7f0a022f;

    public static final int navRateUs = 0x7f0a0230;

    public static final int navShare = 0x7f0a0231;

    public static final int navTheme = 0x7f0a0232;

    public static final int navView = 0x7f0a0233;

    public static final int nav_ai = 0x7f0a0234;

    public static final int nav_graph = 0x7f0a0236;

    public static final int nav_graph_ = 0x7f0a0237;

    public static final int nav_host_ai_fragment = 0x7f0a0238;

    public static final int nav_host_fragment = 0x7f0a0239;

    public static final int nav_host_fragment_old = 0x7f0a023b;

    public static final int no_commitments_cancel_anytime = 0x7f0a0248;

    public static final int options = 0x7f0a0264;

    public static final int overlay = 0x7f0a0268;

    public static final int packageRecyclarView = 0x7f0a026a;

    public static final int packageSelection = 0x7f0a026b;

    public static final int pdfCompressor = 0x7f0a0275;

    public static final int pdfConverterContainer = 0x7f0a0276;

    public static final int pdfConverterTV = 0x7f0a0277;

    public static final int pdfPassword = 0x7f0a0278;

    public static final int pdfResultLayout = 0x7f0a0279;

    public static final int pdfToExcel = 0x7f0a027a;

    public static final int pdfToPPt = 0x7f0a027b;

    public static final int pdfToWord = 0x7f0a027c;

    public static final int pdfToolsTV = 0x7f0a027d;

    public static final int pdfView = 0x7f0a027e;

    public static final int pptToPdf = 0x7f0a0289;

    public static final int proConstraint = 0x7f0a028b;

    public static final int progressBar = 0x7f0a028c;

    public static final int rbLanguage = 0x7f0a0292;

    public static final int recentFragment = 0x7f0a0293;

    public static final int recyclerAllFiles = 0x7f0a0295;

    public static final int recyclerEffects = 0x7f0a0296;

    public static final int recyclerFiles = 0x7f0a0297;

    public static final int relative = 0x7f0a0298;

    public static final int removeAllAdsTV = 0x7f0a0299;

    public static final int rename = 0x7f0a029a;

    public static final int resultlayout = 0x7f0a029d;

    public static final int rlContent = 0x7f0a02a5;

    public static final int rvLanguages = 0x7f0a02a9;

    public static final int rvList = 0x7f0a02aa;

    public static final int savedFragment = 0x7f0a02ad;

    public static final int scannerFragment = 0x7f0a02b2;

    public static final int scroolView = 0x7f0a02b9;

    public static final int searchView = 0x7f0a02ba;

    public static final int secondTick = 0x7f0a02c5;

    public static final int selectedPdfNameTv = 0x7f0a02c9;

    public static final int separationView = 0x7f0a02cb;

    public static final int sevenTick = 0x7f0a02cc;

    public static final int share = 0x7f0a02cd;

    public static final int shimmerFrame = 0x7f0a02d0;

    public static final int shimmerFrameLayout = 0x7f0a02d1;

    public static final int signaturePad = 0x7f0a02d6;

    public static final int signsPager = 0x7f0a02d7;

    public static final int signsTabLayout = 0x7f0a02d8;

    public static final int simpleRatingBar = 0x7f0a02d9;

    public static final int sixTick = 0x7f0a02db;

    public static final int sizeStr = 0x7f0a02dc;

    public static final int small_shimmer_layout = 0x7f0a02e2;

    public static final int sortByDate = 0x7f0a02e8;

    public static final int sortByName = 0x7f0a02e9;

    public static final int sortBySize = 0x7f0a02ea;

    public static final int splashProgress = 0x7f0a02f0;

    public static final int startBtn = 0x7f0a02fc;

    public static final int startNowBtnLayout = 0x7f0a02fe;

    public static final int stickerView = 0x7f0a0304;

    public static final int subText = 0x7f0a0309;

    public static final int subheading1 = 0x7f0a030a;

    public static final int subheadingTV = 0x7f0a030b;

    public static final int summarizeButton = 0x7f0a030e;

    public static final int summarizeExcelImageView = 0x7f0a030f;

    public static final int summarizeExcelTextView = 0x7f0a0310;

    public static final int summarizePdfImageView = 0x7f0a0311;

    public static final int summarizePdfTextView = 0x7f0a0312;

    public static final int switchTheme = 0x7f0a0314;

    public static final int tabLayout = 0x7f0a031b;

    public static final int termTV = 0x7f0a032a;

    public static final int textButton = 0x7f0a032d;

    public static final int textLoading = 0x7f0a032f;

    public static final int textView2 = 0x7f0a0334;

    public static final int textView3 = 0x7f0a0335;

    public static final int thirdTick = 0x7f0a033f;

    public static final int toolbar = 0x7f0a0345;

    public static final int toolbarIncluded = 0x7f0a0346;

    public static final int toolsContainer = 0x7f0a0347;

    public static final int topBar = 0x7f0a0349;

    public static final int topMainIcon = 0x7f0a034a;

    public static final int tvAddSignature = 0x7f0a0359;

    public static final int tvAddToBookmark = 0x7f0a035a;

    public static final int tvCompressPdf = 0x7f0a035b;

    public static final int tvCompressedFiles = 0x7f0a035c;

    public static final int tvContinue = 0x7f0a035d;

    public static final int tvConvertedFiles = 0x7f0a035e;

    public static final int tvCopy = 0x7f0a035f;

    public static final int tvCreateESign = 0x7f0a0360;

    public static final int tvCreateSeal = 0x7f0a0361;

    public static final int tvDelete = 0x7f0a0362;

    public static final int tvDesc1 = 0x7f0a0363;

    public static final int tvDesc2 = 0x7f0a0364;

    public static final int tvDescription = 0x7f0a0365;

    public static final int tvEmail = 0x7f0a0366;

    public static final int tvExcelToPdf = 0x7f0a0367;

    public static final int tvFileName = 0x7f0a0368;

    public static final int tvFilePath = 0x7f0a0369;

    public static final int tvImageToText = 0x7f0a036a;

    public static final int tvImagesToPdf = 0x7f0a036b;

    public static final int tvImportSeal = 0x7f0a036c;

    public static final int tvLabel = 0x7f0a036d;

    public static final int tvLanguage = 0x7f0a036e;

    public static final int tvMergeToPdf = 0x7f0a036f;

    public static final int tvMessage = 0x7f0a0370;

    public static final int tvMyCreation = 0x7f0a0371;

    public static final int tvNext = 0x7f0a0372;

    public static final int tvNoFiles = 0x7f0a0373;

    public static final int tvOpen = 0x7f0a0374;

    public static final int tvPdfCompressor = 0x7f0a0375;

    public static final int tvPdfPassword = 0x7f0a0376;

    public static final int tvPdfToExcel = 0x7f0a0377;

    public static final int tvPdfToPpt = 0x7f0a0378;

    public static final int tvPdfToWord = 0x7f0a0379;

    public static final int tvPermissionNeeded = 0x7f0a037a;

    public static final int tvPlaceHolder = 0x7f0a037b;

    public static final int tvPptToPdf = 0x7f0a037c;

    public static final int tvProgress = 0x7f0a037d;

    public static final int tvRead = 0x7f0a037e;

    public static final int tvRename = 0x7f0a037f;

    public static final int tvResultLabel = 0x7f0a0380;

    public static final int tvScanId = 0x7f0a0381;

    public static final int tvSelectFile = 0x7f0a0382;

    public static final int tvSelectedFileName = 0x7f0a0383;

    public static final int tvSelectedPdfName = 0x7f0a0384;

    public static final int tvShare = 0x7f0a0385;

    public static final int tvSignPdf = 0x7f0a0386;

    public static final int tvSkip = 0x7f0a0387;

    public static final int tvStatus = 0x7f0a0388;

    public static final int tvTitle = 0x7f0a0389;

    public static final int tvWordToPdf = 0x7f0a038a;

    public static final int tvWrite = 0x7f0a038b;

    public static final int tv_100_free_ads = 0x7f0a038c;

    public static final int tv_BASIC = 0x7f0a038d;

    public static final int tv_PREMIUM = 0x7f0a038e;

    public static final int tv_StartPro = 0x7f0a038f;

    public static final int tv_becomeVip = 0x7f0a0390;

    public static final int tv_description = 0x7f0a0391;

    public static final int tv_e_document = 0x7f0a0392;

    public static final int tv_export_without_limit = 0x7f0a0393;

    public static final int tv_heading1 = 0x7f0a0394;

    public static final int tv_heading2 = 0x7f0a0395;

    public static final int tv_image_to_text = 0x7f0a0396;

    public static final int tv_no_data = 0x7f0a0397;

    public static final int tv_no_permission = 0x7f0a0398;

    public static final int tv_price = 0x7f0a0399;

    public static final int txt2 = 0x7f0a039a;

    public static final int txtBack = 0x7f0a039b;

    public static final int txtCancel = 0x7f0a039c;

    public static final int txtCopy = 0x7f0a039d;

    public static final int txtCountImages = 0x7f0a039e;

    public static final int txtDoubleSide = 0x7f0a039f;

    public static final int txtEdit = 0x7f0a03a0;

    public static final int txtFiles = 0x7f0a03a1;

    public static final int txtFilterName = 0x7f0a03a2;

    public static final int txtGallery = 0x7f0a03a3;

    public static final int txtIdCard = 0x7f0a03a4;

    public static final int txtImportSignature = 0x7f0a03a5;

    public static final int txtMultiplePages = 0x7f0a03a6;

    public static final int txtNoFile = 0x7f0a03a7;

    public static final int txtOk = 0x7f0a03a8;

    public static final int txtOpenUrl = 0x7f0a03a9;

    public static final int txtOpenUrlFile = 0x7f0a03aa;

    public static final int txtPage = 0x7f0a03ab;

    public static final int txtPassportSide = 0x7f0a03ac;

    public static final int txtPlanBasic = 0x7f0a03ad;

    public static final int txtReset = 0x7f0a03ae;

    public static final int txtResult = 0x7f0a03af;

    public static final int txtSelectOption = 0x7f0a03b0;

    public static final int txtShare = 0x7f0a03b1;

    public static final int txtSignature = 0x7f0a03b2;

    public static final int txtSingleSide = 0x7f0a03b3;

    public static final int txtText = 0x7f0a03b4;

    public static final int txtTitle = 0x7f0a03b5;

    public static final int txtTitle2 = 0x7f0a03b6;

    public static final int txtTop = 0x7f0a03b7;

    public static final int txtWaterMark = 0x7f0a03b8;

    public static final int txtWatermark = 0x7f0a03b9;

    public static final int unifiedNativeAdView = 0x7f0a03bb;

    public static final int uploadPdfButton = 0x7f0a03bf;

    public static final int view = 0x7f0a03c3;

    public static final int view1 = 0x7f0a03c4;

    public static final int view2 = 0x7f0a03c5;

    public static final int view3 = 0x7f0a03c6;

    public static final int view4 = 0x7f0a03c7;

    public static final int view7 = 0x7f0a03c8;

    public static final int viewFinder = 0x7f0a03c9;

    public static final int viewPager = 0x7f0a03ca;

    public static final int vpSlider = 0x7f0a03d3;

    public static final int weekly = 0x7f0a03d4;

    public static final int wordToPdf = 0x7f0a03da;

    private id() {}
  }

  /**
   * Layout resources:
   *
   * <ul>
   *   <li>{@link #activity_add_signature}
   *   <li>{@link #activity_ai_module}
   *   <li>{@link #activity_app_languages}
   *   <li>{@link #activity_bookmarked}
   *   <li>{@link #activity_convert}
   *   <li>{@link #activity_convert_result}
   *   <li>{@link #activity_create_seal}
   *   <li>{@link #activity_crop_document}
   *   <li>{@link #activity_document_convert}
   *   <li>{@link #activity_effects}
   *   <li>{@link #activity_excel_summarize}
   *   <li>{@link #activity_folder_content}
   *   <li>{@link #activity_main_new}
   *   <li>{@link #activity_merge_pdf}
   *   <li>{@link #activity_my_sign_creation}
   *   <li>{@link #activity_ocractivity}
   *   <li>{@link #activity_pdf}
   *   <li>{@link #activity_pdf_password}
   *   <li>{@link #activity_pdf_summarizer}
   *   <li>{@link #activity_permission}
   *   <li>{@link #activity_save_signature_image}
   *   <li>{@link #activity_saved_files}
   *   <li>{@link #activity_select_document}
   *   <li>{@link #activity_select_pdf}
   *   <li>{@link #activity_sign}
   *   <li>{@link #activity_sign_creation_success}
   *   <li>{@link #activity_start}
   *   <li>{@link #activity_subscription2}
   *   <li>{@link #activity_tutorial_new}
   *   <li>{@link #activity_view_sign}
   *   <li>{@link #apero_style_splash}
   *   <li>{@link #app_bar_main}
   *   <li>{@link #app_bar_main_old}
   *   <li>{@link #book_layout}
   *   <li>{@link #cam_grid}
   *   <li>{@link #cam_header}
   *   <li>{@link #custom_subscription_package}
   *   <li>{@link #dialog_layout_delete_file}
   *   <li>{@link #dialog_layout_exit}
   *   <li>{@link #dialog_layout_pdf_password}
   *   <li>{@link #dialog_layout_watermark}
   *   <li>{@link #dialog_resume_loading}
   *   <li>{@link #dummy}
   *   <li>{@link #file_menu_dialog_layout}
   *   <li>{@link #files_item_layout}
   *   <li>{@link #flash_popup_menu}
   *   <li>{@link #fragment_all_files}
   *   <li>{@link #fragment_chat_with_pdf}
   *   <li>{@link #fragment_excel_summarize}
   *   <li>{@link #fragment_favorite_files}
   *   <li>{@link #fragment_home_new}
   *   <li>{@link #fragment_more}
   *   <li>{@link #fragment_pdf_summarize}
   *   <li>{@link #fragment_recent}
   *   <li>{@link #fragment_saved_files}
   *   <li>{@link #fragment_scanner}
   *   <li>{@link #fragment_signs}
   *   <li>{@link #hd_list_item}
   *   <li>{@link #id_card_layout}
   *   <li>{@link #item_add_page}
   *   <li>{@link #item_layout_merge}
   *   <li>{@link #item_signature_page}
   *   <li>{@link #layout_app_open_loading}
   *   <li>{@link #list_item_ad}
   *   <li>{@link #list_item_filter}
   *   <li>{@link #list_item_language}
   *   <li>{@link #list_item_signs}
   *   <li>{@link #menu_dailog}
   *   <li>{@link #native_ad_content_for_large_ads}
   *   <li>{@link #native_ad_content_for_small_ads}
   *   <li>{@link #native_ad_layout_for_large_ads}
   *   <li>{@link #native_ad_layout_for_small_ads}
   *   <li>{@link #native_ad_shimmer_for_large_ads}
   *   <li>{@link #native_ad_shimmer_for_small_ads}
   *   <li>{@link #nav_header_main}
   *   <li>{@link #progress_dialog}
   *   <li>{@link #qr_dialog_layout}
   *   <li>{@link #rate_us_dialog}
   *   <li>{@link #rename_dialog}
   *   <li>{@link #small_banner_layout}
   *   <li>{@link #theme_layout}
   *   <li>{@link #toolbar2_layout}
   *   <li>{@link #toolbar3_layout}
   *   <li>{@link #toolbar_layout}
   *   <li>{@link #toolbar_pdf_reader}
   *   <li>{@link #tutorial_fragment_layout}
   *   <li>{@link #tutorial_fragment_layout_new}
   * </ul>
   */
  public static final class layout {
    public static final int activity_add_signature = 0x7f0d001c;

    public static final int activity_ai_module = 0x7f0d001d;

    public static final int activity_app_languages = 0x7f0d001e;

    public static final int activity_bookmarked = 0x7f0d001f;

    public static final int activity_convert = 0x7f0d0020;

    public static final int activity_convert_result = 0x7f0d0021;

    public static final int activity_create_seal = 0x7f0d0022;

    public static final int activity_crop_document = 0x7f0d0023;

    public static final int activity_document_convert = 0x7f0d0024;

    public static final int activity_effects = 0x7f0d0025;

    public static final int activity_excel_summarize = 0x7f0d0026;

    public static final int activity_folder_content = 0x7f0d0027;

    public static final int activity_main_new = 0x7f0d0028;

    public static final int activity_merge_pdf = 0x7f0d0029;

    public static final int activity_my_sign_creation = 0x7f0d002a;

    public static final int activity_ocractivity = 0x7f0d002b;

    public static final int activity_pdf = 0x7f0d002c;

    public static final int activity_pdf_password = 0x7f0d002d;

    public static final int activity_pdf_summarizer = 0x7f0d002e;

    public static final int activity_permission = 0x7f0d002f;

    public static final int activity_save_signature_image = 0x7f0d0030;

    public static final int activity_saved_files = 0x7f0d0031;

    public static final int activity_select_document = 0x7f0d0032;

    public static final int activity_select_pdf = 0x7f0d0033;

    public static final int activity_sign = 0x7f0d0034;

    public static final int activity_sign_creation_success = 0x7f0d0035;

    public static final int activity_start = 0x7f0d0036;

    public static final int activity_subscription2 = 0x7f0d0037;

    public static final int activity_tutorial_new = 0x7f0d0038;

    public static final int activity_view_sign = 0x7f0d0039;

    public static final int apero_style_splash = 0x7f0d003b;

    public static final int app_bar_main = 0x7f0d003c;

    public static final int app_bar_main_old = 0x7f0d003d;

    public static final int book_layout = 0x7f0d003f;

    public static final int cam_grid = 0x7f0d0042;

    public static final int cam_header = 0x7f0d0043;

    public static final int custom_subscription_package = 0x7f0d0049;

    public static final int dialog_layout_delete_file = 0x7f0d0059;

    public static final int dialog_layout_exit = 0x7f0d005a;

    public static final int dialog_layout_pdf_password = 0x7f0d005b;

    public static final int dialog_layout_watermark = 0x7f0d005c;

    public static final int dialog_resume_loading = 0x7f0d005d;

    public static final int dummy = 0x7f0d005f;

    public static final int file_menu_dialog_layout = 0x7f0d0061;

    public static final int files_item_layout = 0x7f0d0062;

    public static final int flash_popup_menu = 0x7f0d0063;

    public static final int fragment_all_files = 0x7f0d0064;

    public static final int fragment_chat_with_pdf = 0x7f0d0065;

    public static final int fragment_excel_summarize = 0x7f0d0066;

    public static final int fragment_favorite_files = 0x7f0d0067;

    public static final int fragment_home_new = 0x7f0d0068;

    public static final int fragment_more = 0x7f0d0069;

    public static final int fragment_pdf_summarize = 0x7f0d006a;

    public static final int fragment_recent = 0x7f0d006b;

    public static final int fragment_saved_files = 0x7f0d006c;

    public static final int fragment_scanner = 0x7f0d006d;

    public static final int fragment_signs = 0x7f0d006e;

    public static final int hd_list_item = 0x7f0d006f;

    public static final int id_card_layout = 0x7f0d0070;

    public static final int item_add_page = 0x7f0d0073;

    public static final int item_layout_merge = 0x7f0d0074;

    public static final int item_signature_page = 0x7f0d0076;

    public static final int layout_app_open_loading = 0x7f0d0077;

    public static final int list_item_ad = 0x7f0d007b;

    public static final int list_item_filter = 0x7f0d007c;

    public static final int list_item_language = 0x7f0d007d;

    public static final int list_item_signs = 0x7f0d007e;

    public static final int menu_dailog = 0x7f0d0092;

    public static final int native_ad_content_for_large_ads = 0x7f0d00b3;

    public static final int native_ad_content_for_small_ads = 0x7f0d00b4;

    public static final int native_ad_layout_for_large_ads = 0x7f0d00b5;

    public static final int native_ad_layout_for_small_ads = 0x7f0d00b6;

    public static final int native_ad_shimmer_for_large_ads = 0x7f0d00b7;

    public static final int native_ad_shimmer_for_small_ads = 0x7f0d00b8;

    public static final int nav_header_main = 0x7f0d00b9;

    public static final int progress_dialog = 0x7f0d00cd;

    public static final int qr_dialog_layout = 0x7f0d00ce;

    public static final int rate_us_dialog = 0x7f0d00cf;

    public static final int rename_dialog = 0x7f0d00d0;

    public static final int small_banner_layout = 0x7f0d00da;

    public static final int theme_layout = 0x7f0d00de;

    public static final int toolbar2_layout = 0x7f0d00df;

    public static final int toolbar3_layout = 0x7f0d00e0;

    public static final int toolbar_layout = 0x7f0d00e1;

    public static final int toolbar_pdf_reader = 0x7f0d00e2;

    public static final int tutorial_fragment_layout = 0x7f0d00e3;

    public static final int tutorial_fragment_layout_new = 0x7f0d00e4;

    private layout() {}
  }

  /**
   * Menu resources:
   *
   * <ul>
   *   <li>{@link #bottom_nav_menu}
   *   <li>{@link #bottom_nav_menu_new}
   *   <li>{@link #main_drawer}
   *   <li>{@link #option_menu}
   *   <li>{@link #option_menu_bookmark}
   *   <li>{@link #sort_menu}
   * </ul>
   */
  public static final class menu {
    public static final int bottom_nav_menu = 0x7f0f0000;

    public static final int bottom_nav_menu_new = 0x7f0f0001;

    public static final int main_drawer = 0x7f0f0002;

    public static final int option_menu = 0x7f0f0004;

    public static final int option_menu_bookmark = 0x7f0f0005;

    public static final int sort_menu = 0x7f0f0006;

    private menu() {}
  }

  /**
   * Navigation resources:
   *
   * <ul>
   *   <li>{@link #nav_ai}
   *   <li>{@link #nav_graph}
   *   <li>{@link #nav_graph_}
   * </ul>
   */
  public static final class navigation {
    public static final int nav_ai = 0x7f100000;

    public static final int nav_graph = 0x7f100001;

    public static final int nav_graph_ = 0x7f100002;

    private navigation() {}
  }

  /**
   * Raw resources:
   *
   * <ul>
   *   <li>{@link #loading}
   *   <li>{@link #loading_bar}
   *   <li>{@link #pdf}
   *   <li>{@link #sample}
   *   <li>{@link #sample_doc}
   *   <li>{@link #sample_ppt}
   *   <li>{@link #sample_xls}
   *   <li>{@link #scanner_anim}
   *   <li>{@link #splash_loading}
   * </ul>
   */
  public static final class raw {
    public static final int loading = 0x7f120003;

    public static final int loading_bar = 0x7f120004;

    public static final int pdf = 0x7f120005;

    public static final int sample = 0x7f120006;

    public static final int sample_doc = 0x7f120007;

    public static final int sample_ppt = 0x7f120008;

    public static final int sample_xls = 0x7f120009;

    public static final int scanner_anim = 0x7f12000a;

    public static final int splash_loading = 0x7f12000b;

    private raw() {}
  }

  /**
   * String resources:
   *
   * <ul>
   *   <li>{@link #_0}
   *   <li>{@link #_100_ads_free_version}
   *   <li>{@link #_3_day_trial}
   *   <li>{@link #ad_app_id}
   *   <li>{@link #ad_app_opn_resume}
   *   <li>{@link #ad_attribution}
   *   <li>{@link #ad_collapsible_main}
   *   <li>{@link #ad_interstitial_all}
   *   <li>{@link #ad_interstitial_splash}
   *   <li>{@link #ad_native_convert_screen_main}
   *   <li>{@link #ad_native_images_to_pdf_list}
   *   <li>{@link #ad_native_language}
   *   <li>{@link #ad_native_merge_pdf}
   *   <li>{@link #ad_native_on_boarding}
   *   <li>{@link #ad_native_pdf_convert_success}
   *   <li>{@link #ad_native_splash}
   *   <li>{@link #add_a_watermark}
   *   <li>{@link #add_bookmark}
   *   <li>{@link #add_signature}
   *   <li>{@link #add_to_bookmarks}
   *   <li>{@link #added_to_bookmarks}
   *   <li>{@link #advance_editing_tools}
   *   <li>{@link #advertisement_area}
   *   <li>{@link #all_}
   *   <li>{@link #all_your_files_at_one_place}
   *   <li>{@link #allow}
   *   <li>{@link #already_file_conversion_in_progress}
   *   <li>{@link #app_name}
   *   <li>{@link #apply_effects}
   *   <li>{@link #are_you_sure_you_want_to_delete}
   *   <li>{@link #are_your_sure_exit}
   *   <li>{@link #b}
   *   <li>{@link #b_and_w}
   *   <li>{@link #back}
   *   <li>{@link #back_side}
   *   <li>{@link #baseurl}
   *   <li>{@link #basic}
   *   <li>{@link #become_a_vip_member}
   *   <li>{@link #billing_error}
   *   <li>{@link #book}
   *   <li>{@link #bookmark}
   *   <li>{@link #bookmarked}
   *   <li>{@link #bookmarks}
   *   <li>{@link #c}
   *   <li>{@link #camera_permission_required}
   *   <li>{@link #cancel}
   *   <li>{@link #cancel_anytime}
   *   <li>{@link #cancel_anytime_updated}
   *   <li>{@link #choose_color}
   *   <li>{@link #close}
   *   <li>{@link #color}
   *   <li>{@link #com_google_firebase_crashlytics_mapping_file_id}
   *   <li>{@link #compress}
   *   <li>{@link #compress_pdf}
   *   <li>{@link #compressed}
   *   <li>{@link #compressed_files}
   *   <li>{@link #compressing}
   *   <li>{@link #confirm}
   *   <li>{@link #conform_password}
   *   <li>{@link #continued}
   *   <li>{@link #convert}
   *   <li>{@link #convert_image_to_text}
   *   <li>{@link #converted}
   *   <li>{@link #converted_files}
   *   <li>{@link #converting}
   *   <li>{@link #copy}
   *   <li>{@link #could_not_get_result_image}
   *   <li>{@link #create_e_sign}
   *   <li>{@link #create_password}
   *   <li>{@link #create_seal}
   *   <li>{@link #create_success}
   *   <li>{@link #crop_document}
   *   <li>{@link #dark_mode}
   *   <li>{@link #delete}
   *   <li>{@link #delete_file}
   *   <li>{@link #doc_viewer_adaptive_ban}
   *   <li>{@link #docs}
   *   <li>{@link #document}
   *   <li>{@link #document_converter}
   *   <li>{@link #document_scanner_updated}
   *   <li>{@link #done}
   *   <li>{@link #double_side}
   *   <li>{@link #download_complete}
   *   <li>{@link #downloading}
   *   <li>{@link #draw_signature_here}
   *   <li>{@link #duplicate}
   *   <li>{@link #e_sign_document}
   *   <li>{@link #e_sign_document_updated}
   *   <li>{@link #e_sign_pdf}
   *   <li>{@link #edit}
   *   <li>{@link #email}
   *   <li>{@link #encrypted_pdf}
   *   <li>{@link #english}
   *   <li>{@link #enjoy_ad_free_experience}
   *   <li>{@link #enter_new_name}
   *   <li>{@link #enter_pdf_password}
   *   <li>{@link #enter_watermark_content}
   *   <li>{@link #excel}
   *   <li>{@link #excel_to_pdf}
   *   <li>{@link #exit}
   *   <li>{@link #export_without_limit}
   *   <li>{@link #export_without_limit_updated}
   *   <li>{@link #extracting_text}
   *   <li>{@link #failed_to_load}
   *   <li>{@link #fb_id}
   *   <li>{@link #fb_token}
   *   <li>{@link #features_included}
   *   <li>{@link #feedback}
   *   <li>{@link #file_compressed_successfully}
   *   <li>{@link #file_compressor}
   *   <li>{@link #file_converted_successfully}
   *   <li>{@link #file_convertor}
   *   <li>{@link #file_deleted_successfully}
   *   <li>{@link #file_merger}
   *   <li>{@link #file_name}
   *   <li>{@link #file_password_protected}
   *   <li>{@link #file_renamed_succesfully}
   *   <li>{@link #file_saved_successfully}
   *   <li>{@link #file_size_should_not_be}
   *   <li>{@link #files}
   *   <li>{@link #files_permission_required}
   *   <li>{@link #flash_auto}
   *   <li>{@link #for_best_possible_experience}
   *   <li>{@link #free_3_day_trial}
   *   <li>{@link #free_3_day_trial_new}
   *   <li>{@link #french}
   *   <li>{@link #front_side}
   *   <li>{@link #full_hd_quality}
   *   <li>{@link #gallery}
   *   <li>{@link #gcm_defaultSenderId}
   *   <li>{@link #german}
   *   <li>{@link #get_start}
   *   <li>{@link #get_started}
   *   <li>{@link #google_api_key}
   *   <li>{@link #google_app_id}
   *   <li>{@link #google_crash_reporting_api_key}
   *   <li>{@link #google_storage_bucket}
   *   <li>{@link #hello_blank_fragment}
   *   <li>{@link #hindi}
   *   <li>{@link #home}
   *   <li>{@link #id_card}
   *   <li>{@link #image}
   *   <li>{@link #image_to_text}
   *   <li>{@link #image_to_text_updated}
   *   <li>{@link #images_to_pdf}
   *   <li>{@link #import_seal}
   *   <li>{@link #import_sign}
   *   <li>{@link #incorrect_password}
   *   <li>{@link #indonesian}
   *   <li>{@link #infinity}
   *   <li>{@link #kindly_select_images}
   *   <li>{@link #korean}
   *   <li>{@link #language}
   *   <li>{@link #language_setting}
   *   <li>{@link #lifetime}
   *   <li>{@link #lifetimedes}
   *   <li>{@link #loading}
   *   <li>{@link #locked_files}
   *   <li>{@link #merge_pdf}
   *   <li>{@link #merged}
   *   <li>{@link #merging}
   *   <li>{@link #month}
   *   <li>{@link #monthdes}
   *   <li>{@link #monthly}
   *   <li>{@link #more}
   *   <li>{@link #multiple_pages}
   *   <li>{@link #my_creation}
   *   <li>{@link #nameSite}
   *   <li>{@link #name_empty}
   *   <li>{@link #name_length_exceeded}
   *   <li>{@link #new_password}
   *   <li>{@link #next}
   *   <li>{@link #no}
   *   <li>{@link #no_ads}
   *   <li>{@link #no_commitment_cancel_any_time}
   *   <li>{@link #no_data_found}
   *   <li>{@link #no_files_found}
   *   <li>{@link #no_internet_connection}
   *   <li>{@link #no_signature_to_save}
   *   <li>{@link #no_text_found}
   *   <li>{@link #no_thanks}
   *   <li>{@link #no_trial}
   *   <li>{@link #not_now}
   *   <li>{@link #now_file_is_password_protected}
   *   <li>{@link #offline_notification_text}
   *   <li>{@link #oh_no}
   *   <li>{@link #ok_}
   *   <li>{@link #oneTime}
   *   <li>{@link #one_month}
   *   <li>{@link #one_year}
   *   <li>{@link #open}
   *   <li>{@link #open_url}
   *   <li>{@link #original}
   *   <li>{@link #passport}
   *   <li>{@link #password}
   *   <li>{@link #password_not_match}
   *   <li>{@link #pdf}
   *   <li>{@link #pdf_compressor}
   *   <li>{@link #pdf_converter}
   *   <li>{@link #pdf_password}
   *   <li>{@link #pdf_reader}
   *   <li>{@link #pdf_reader_updated}
   *   <li>{@link #pdf_to_excel}
   *   <li>{@link #pdf_to_power_point}
   *   <li>{@link #pdf_to_word}
   *   <li>{@link #pdf_tools}
   *   <li>{@link #pdf_updated}
   *   <li>{@link #perMonth}
   *   <li>{@link #perWeek}
   *   <li>{@link #perYear}
   *   <li>{@link #permission_needed_text}
   *   <li>{@link #permission_required}
   *   <li>{@link #please_allow_camera_permission}
   *   <li>{@link #please_allow_camera_permission_manually}
   *   <li>{@link #please_allow_files_access}
   *   <li>{@link #please_draw_signature}
   *   <li>{@link #please_enter_password_to}
   *   <li>{@link #please_fill_all_fields}
   *   <li>{@link #please_give_us_feedback}
   *   <li>{@link #please_import_seal_to_create}
   *   <li>{@link #please_select_a_file}
   *   <li>{@link #please_select_a_package}
   *   <li>{@link #please_wait}
   *   <li>{@link #please_wait_ad_is_loading}
   *   <li>{@link #popular}
   *   <li>{@link #portuguese}
   *   <li>{@link #ppt}
   *   <li>{@link #ppt_to_pdf}
   *   <li>{@link #premium}
   *   <li>{@link #privacyPolicy}
   *   <li>{@link #privacy_updated}
   *   <li>{@link #private_policy}
   *   <li>{@link #pro}
   *   <li>{@link #product_purchased_successfully}
   *   <li>{@link #project_id}
   *   <li>{@link #purchase_cancelled}
   *   <li>{@link #qr_code}
   *   <li>{@link #rate_app_}
   *   <li>{@link #rate_us}
   *   <li>{@link #rate_your_experience}
   *   <li>{@link #read}
   *   <li>{@link #reader}
   *   <li>{@link #reader_updated}
   *   <li>{@link #recent}
   *   <li>{@link #recognize}
   *   <li>{@link #remote_file}
   *   <li>{@link #remove_all_ads}
   *   <li>{@link #remove_bookmark}
   *   <li>{@link #remove_from_Bookmarks}
   *   <li>{@link #remove_watermark}
   *   <li>{@link #removed_from_bookmarks}
   *   <li>{@link #rename}
   *   <li>{@link #rename_file}
   *   <li>{@link #reset}
   *   <li>{@link #restore_}
   *   <li>{@link #restore_purchase}
   *   <li>{@link #result}
   *   <li>{@link #retake}
   *   <li>{@link #rotate}
   *   <li>{@link #s}
   *   <li>{@link #save}
   *   <li>{@link #saved}
   *   <li>{@link #saved_files}
   *   <li>{@link #scan_detail}
   *   <li>{@link #scan_id}
   *   <li>{@link #scanner}
   *   <li>{@link #search}
   *   <li>{@link #select_document}
   *   <li>{@link #select_excel_file}
   *   <li>{@link #select_pdf_file}
   *   <li>{@link #select_ppt_file}
   *   <li>{@link #select_seal_to_create}
   *   <li>{@link #select_word_file}
   *   <li>{@link #setting_password}
   *   <li>{@link #share}
   *   <li>{@link #share_app}
   *   <li>{@link #sharp_black}
   *   <li>{@link #signature}
   *   <li>{@link #single_side}
   *   <li>{@link #something_went_wrong_please_try_again}
   *   <li>{@link #sort_by_date}
   *   <li>{@link #sort_by_name}
   *   <li>{@link #sort_by_size}
   *   <li>{@link #spanish}
   *   <li>{@link #start_3_day_free_trial}
   *   <li>{@link #start_free_trial}
   *   <li>{@link #start_like_a_pro}
   *   <li>{@link #subscribe}
   *   <li>{@link #subscription}
   *   <li>{@link #subscription_is_billed_after_the_trial_ends_and_will_auto_renew_you_can_cancel_your_subscription_anytime_before_your_trial_ends_to_avoid_charges}
   *   <li>{@link #subscription_long_description}
   *   <li>{@link #subscription_restored}
   *   <li>{@link #subscription_successful}
   *   <li>{@link #successfully_completed}
   *   <li>{@link #sure_i_d_like_that}
   *   <li>{@link #tap_to_add_new_pages}
   *   <li>{@link #tell_issues}
   *   <li>{@link #tell_us_how_was_your_experience}
   *   <li>{@link #term_of_service_updated}
   *   <li>{@link #terms}
   *   <li>{@link #terms_of_service}
   *   <li>{@link #text_limit_reached}
   *   <li>{@link #text_scanner}
   *   <li>{@link #thanks_for_feedback}
   *   <li>{@link #to_premium_version}
   *   <li>{@link #to_read_document_files}
   *   <li>{@link #to_save_compressed_and_converted_files}
   *   <li>{@link #tt_request_permission_descript_external_storage}
   *   <li>{@link #tt_request_permission_descript_location}
   *   <li>{@link #tt_request_permission_descript_read_phone_state}
   *   <li>{@link #tt_txt_skip}
   *   <li>{@link #tutorial1_desc}
   *   <li>{@link #tutorial1_desc_new}
   *   <li>{@link #tutorial1_title}
   *   <li>{@link #tutorial1_title_new}
   *   <li>{@link #tutorial2_desc}
   *   <li>{@link #tutorial2_desc_new}
   *   <li>{@link #tutorial2_title}
   *   <li>{@link #tutorial2_title_new}
   *   <li>{@link #tutorial3_desc}
   *   <li>{@link #tutorial3_desc_new}
   *   <li>{@link #tutorial3_title}
   *   <li>{@link #tutorial3_title_new}
   *   <li>{@link #unleash_the_power_of}
   *   <li>{@link #unlimited_access}
   *   <li>{@link #unlimited_access_to_premium_version}
   *   <li>{@link #unlimited_scan}
   *   <li>{@link #upgrade_now_amp_get_premium_features}
   *   <li>{@link #uploading}
   *   <li>{@link #uploading_file_to_convert}
   *   <li>{@link #vip_lifetime}
   *   <li>{@link #vip_weekly}
   *   <li>{@link #vip_yearly}
   *   <li>{@link #watermark}
   *   <li>{@link #we_like_you_too}
   *   <li>{@link #we_work_hard}
   *   <li>{@link #week}
   *   <li>{@link #week_after_FREE_trial}
   *   <li>{@link #weekly}
   *   <li>{@link #weeklydes}
   *   <li>{@link #word}
   *   <li>{@link #word_to_pdf}
   *   <li>{@link #write}
   *   <li>{@link #year}
   *   <li>{@link #yearly}
   *   <li>{@link #yearlydes}
   *   <li>{@link #yes}
   *   <li>{@link #your_feedback_already_submitted}
   *   <li>{@link #your_seal}
   *   <li>{@link #your_sign}
   * </ul>
   */
  public static final class string {
    public static final int _0 = 0x7f130000;

    public static final int _100_ads_free_version = 0x7f130001;

    public static final int _3_day_trial = 0x7f130002;

    public static final int ad_app_id = 0x7f13001f;

    public static final int ad_app_opn_resume = 0x7f130020;

    public static final int ad_attribution = 0x7f130021;

    public static final int ad_collapsible_main = 0x7f130022;

    public static final int ad_interstitial_all = 0x7f130023;

    public static final int ad_interstitial_splash = 0x7f130024;

    public static final int ad_native_convert_screen_main = 0x7f130025;

    public static final int ad_native_images_to_pdf_list = 0x7f130026;

    public static final int ad_native_language = 0x7f130027;

    public static final int ad_native_merge_pdf = 0x7f130028;

    public static final int ad_native_on_boarding = 0x7f130029;

    public static final int ad_native_pdf_convert_success = 0x7f13002a;

    public static final int ad_native_splash = 0x7f13002b;

    public static final int add_a_watermark = 0x7f13002c;

    public static final int add_bookmark = 0x7f13002d;

    public static final int add_signature = 0x7f13002e;

    public static final int add_to_bookmarks = 0x7f13002f;

    public static final int added_to_bookmarks = 0x7f130030;

    public static final int advance_editing_tools = 0x7f130031;

    public static final int advertisement_area = 0x7f130032;

    public static final int all_ = 0x7f130033;

    public static final int all_your_files_at_one_place = 0x7f130034;

    public static final int allow = 0x7f130035;

    public static final int already_file_conversion_in_progress = 0x7f130036;

    public static final int app_name = 0x7f130038;

    public static final int apply_effects = 0x7f13004e;

    public static final int are_you_sure_you_want_to_delete = 0x7f130050;

    public static final int are_your_sure_exit = 0x7f130051;

    public static final int b = 0x7f130052;

    public static final int b_and_w = 0x7f130053;

    public static final int back = 0x7f130054;

    public static final int back_side = 0x7f130055;

    public static final int baseurl = 0x7f130056;

    public static final int basic = 0x7f130057;

    public static final int become_a_vip_member = 0x7f130058;

    public static final int billing_error = 0x7f130059;

    public static final int book = 0x7f13005a;

    public static final int bookmark = 0x7f13005b;

    public static final int bookmarked = 0x7f13005c;

    public static final int bookmarks = 0x7f13005d;

    public static final int c = 0x7f130064;

    public static final int camera_permission_required = 0x7f13006c;

    public static final int cancel = 0x7f13006d;

    public static final int cancel_anytime = 0x7f13006e;

    public static final int cancel_anytime_updated = 0x7f13006f;

    public static final int choose_color = 0x7f130074;

    public static final int close = 0x7f130076;

    public static final int color = 0x7f130077;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130078;

    public static final int compress = 0x7f13008b;

    public static final int compress_pdf = 0x7f13008c;

    public static final int compressed = 0x7f13008d;

    public static final int compressed_files = 0x7f13008e;

    public static final int compressing = 0x7f13008f;

    public static final int confirm = 0x7f130090;

    public static final int conform_password = 0x7f130091;

    public static final int continued = 0x7f130092;

    public static final int convert = 0x7f130093;

    public static final int convert_image_to_text = 0x7f130094;

    public static final int converted = 0x7f130095;

    public static final int converted_files = 0x7f130096;

    public static final int converting = 0x7f130097;

    public static final int copy = 0x7f130098;

    public static final int could_not_get_result_image = 0x7f13009a;

    public static final int create_e_sign = 0x7f13009b;

    public static final int create_password = 0x7f13009c;

    public static final int create_seal = 0x7f13009d;

    public static final int create_success = 0x7f13009e;

    public static final int crop_document = 0x7f13009f;

    public static final int dark_mode = 0x7f1300a0;

    public static final int delete = 0x7f1300a1;

    public static final int delete_file = 0x7f1300a2;

    public static final int doc_viewer_adaptive_ban = 0x7f1300b6;

    public static final int docs = 0x7f1300b7;

    public static final int document = 0x7f1300b8;

    public static final int document_converter = 0x7f1300b9;

    public static final int document_scanner_updated = 0x7f1300ba;

    public static final int done = 0x7f1300bb;

    public static final int double_side = 0x7f1300bc;

    public static final int download_complete = 0x7f1300bd;

    public static final int downloading = 0x7f1300be;

    public static final int draw_signature_here = 0x7f1300bf;

    public static final int duplicate = 0x7f1300c0;

    public static final int e_sign_document = 0x7f1300c1;

    public static final int e_sign_document_updated = 0x7f1300c2;

    public static final int e_sign_pdf = 0x7f1300c3;

    public static final int edit = 0x7f1300c4;

    public static final int email = 0x7f1300c5;

    public static final int encrypted_pdf = 0x7f1300c6;

    public static final int english = 0x7f1300c7;

    public static final int enjoy_ad_free_experience = 0x7f1300c8;

    public static final int enter_new_name = 0x7f1300c9;

    public static final int enter_pdf_password = 0x7f1300ca;

    public static final int enter_watermark_content = 0x7f1300cb;

    public static final int excel = 0x7f1300ce;

    public static final int excel_to_pdf = 0x7f1300cf;

    public static final int exit = 0x7f1300d0;

    public static final int export_without_limit = 0x7f1300d1;

    public static final int export_without_limit_updated = 0x7f1300d2;

    public static final int extracting_text = 0x7f1300d4;

    public static final int failed_to_load = 0x7f1300d7;

    public static final int fb_id = 0x7f1300db;

    public static final int fb_token = 0x7f1300dc;

    public static final int features_included = 0x7f1300de;

    public static final int feedback = 0x7f1300df;

    public static final int file_compressed_successfully = 0x7f1300e0;

    public static final int file_compressor = 0x7f1300e1;

    public static final int file_converted_successfully = 0x7f1300e2;

    public static final int file_convertor = 0x7f1300e3;

    public static final int file_deleted_successfully = 0x7f1300e4;

    public static final int file_merger = 0x7f1300e5;

    public static final int file_name = 0x7f1300e7;

    public static final int file_password_protected = 0x7f1300e8;

    public static final int file_renamed_succesfully = 0x7f1300e9;

    public static final int file_saved_successfully = 0x7f1300ea;

    public static final int file_size_should_not_be = 0x7f1300eb;

    public static final int files = 0x7f1300f7;

    public static final int files_permission_required = 0x7f1300f8;

    public static final int flash_auto = 0x7f1300f9;

    public static final int for_best_possible_experience = 0x7f1300fa;

    public static final int free_3_day_trial = 0x7f1300fb;

    public static final int free_3_day_trial_new = 0x7f1300fc;

    public static final int french = 0x7f1300fd;

    public static final int front_side = 0x7f1300fe;

    public static final int full_hd_quality = 0x7f1300ff;

    public static final int gallery = 0x7f130100;

    public static final int gcm_defaultSenderId = 0x7f130101;

    public static final int german = 0x7f130102;

    public static final int get_start = 0x7f130103;

    public static final int get_started = 0x7f130104;

    public static final int google_api_key = 0x7f130105;

    public static final int google_app_id = 0x7f130106;

    public static final int google_crash_reporting_api_key = 0x7f130107;

    public static final int google_storage_bucket = 0x7f130108;

    public static final int hello_blank_fragment = 0x7f130109;

    public static final int hindi = 0x7f13010c;

    public static final int home = 0x7f13010d;

    public static final int id_card = 0x7f13010f;

    public static final int image = 0x7f130110;

    public static final int image_to_text = 0x7f130111;

    public static final int image_to_text_updated = 0x7f130112;

    public static final int images_to_pdf = 0x7f130113;

    public static final int import_seal = 0x7f130114;

    public static final int import_sign = 0x7f130115;

    public static final int incorrect_password = 0x7f130116;

    public static final int indonesian = 0x7f130117;

    public static final int infinity = 0x7f130118;

    public static final int kindly_select_images = 0x7f13011a;

    public static final int korean = 0x7f13011b;

    public static final int language = 0x7f13011c;

    public static final int language_setting = 0x7f13011d;

    public static final int lifetime = 0x7f13011e;

    public static final int lifetimedes = 0x7f13011f;

    public static final int loading = 0x7f130120;

    public static final int locked_files = 0x7f130121;

    public static final int merge_pdf = 0x7f13014a;

    public static final int merged = 0x7f13014b;

    public static final int merging = 0x7f13014c;

    public static final int month = 0x7f13014d;

    public static final int monthdes = 0x7f13014e;

    public static final int monthly = 0x7f13014f;

    public static final int more = 0x7f130150;

    public static final int multiple_pages = 0x7f13018f;

    public static final int my_creation = 0x7f130190;

    public static final int nameSite = 0x7f130191;

    public static final int name_empty = 0x7f130192;

    public static final int name_length_exceeded = 0x7f130193;

    public static final int new_password = 0x7f130199;

    public static final int next = 0x7f13019a;

    public static final int no = 0x7f13019b;

    public static final int no_ads = 0x7f13019c;

    public static final int no_commitment_cancel_any_time = 0x7f13019d;

    public static final int no_data_found = 0x7f13019e;

    public static final int no_files_found = 0x7f13019f;

    public static final int no_internet_connection = 0x7f1301a0;

    public static final int no_signature_to_save = 0x7f1301a1;

    public static final int no_text_found = 0x7f1301a2;

    public static final int no_thanks = 0x7f1301a3;

    public static final int no_trial = 0x7f1301a4;

    public static final int not_now = 0x7f1301a5;

    public static final int now_file_is_password_protected = 0x7f1301a9;

    public static final int offline_notification_text = 0x7f1301ac;

    public static final int oh_no = 0x7f1301b3;

    public static final int ok_ = 0x7f1301b5;

    public static final int oneTime = 0x7f1301b6;

    public static final int one_month = 0x7f1301b7;

    public static final int one_year = 0x7f1301b8;

    public static final int open = 0x7f1301b9;

    public static final int open_url = 0x7f1301ba;

    public static final int original = 0x7f1301bb;

    public static final int passport = 0x7f1301bc;

    public static final int password = 0x7f1301bd;

    public static final int password_not_match = 0x7f1301be;

    public static final int pdf = 0x7f1301c4;

    public static final int pdf_compressor = 0x7f1301c5;

    public static final int pdf_converter = 0x7f1301c6;

    public static final int pdf_password = 0x7f1301c7;

    public static final int pdf_reader = 0x7f1301c8;

    public static final int pdf_reader_updated = 0x7f1301c9;

    public static final int pdf_to_excel = 0x7f1301ca;

    public static final int pdf_to_power_point = 0x7f1301cb;

    public static final int pdf_to_word = 0x7f1301cc;

    public static final int pdf_tools = 0x7f1301cd;

    public static final int pdf_updated = 0x7f1301ce;

    public static final int perMonth = 0x7f1301cf;

    public static final int perWeek = 0x7f1301d0;

    public static final int perYear = 0x7f1301d1;

    public static final int permission_needed_text = 0x7f1301d2;

    public static final int permission_required = 0x7f1301d3;

    public static final int please_allow_camera_permission = 0x7f1301d8;

    public static final int please_allow_camera_permission_manually = 0x7f1301d9;

    public static final int please_allow_files_access = 0x7f1301da;

    public static final int please_draw_signature = 0x7f1301db;

    public static final int please_enter_password_to = 0x7f1301dc;

    public static final int please_fill_all_fields = 0x7f1301dd;

    public static final int please_give_us_feedback = 0x7f1301de;

    public static final int please_import_seal_to_create = 0x7f1301df;

    public static final int please_select_a_file = 0x7f1301e0;

    public static final int please_select_a_package = 0x7f1301e1;

    public static final int please_wait = 0x7f1301e2;

    public static final int please_wait_ad_is_loading = 0x7f1301e3;

    public static final int popular = 0x7f1301e4;

    public static final int portuguese = 0x7f1301e5;

    public static final int ppt = 0x7f1301e6;

    public static final int ppt_to_pdf = 0x7f1301e7;

    public static final int premium = 0x7f1301e8;

    public static final int privacyPolicy = 0x7f1301e9;

    public static final int privacy_updated = 0x7f1301ea;

    public static final int private_policy = 0x7f1301eb;

    public static final int pro = 0x7f1301ec;

    public static final int product_purchased_successfully = 0x7f1301ed;

    public static final int project_id = 0x7f1301ee;

    public static final int purchase_cancelled = 0x7f1301ef;

    public static final int qr_code = 0x7f1301f0;

    public static final int rate_app_ = 0x7f1301f1;

    public static final int rate_us = 0x7f1301f2;

    public static final int rate_your_experience = 0x7f1301f3;

    public static final int read = 0x7f1301f4;

    public static final int reader = 0x7f1301f5;

    public static final int reader_updated = 0x7f1301f6;

    public static final int recent = 0x7f1301f7;

    public static final int recognize = 0x7f1301f8;

    public static final int remote_file = 0x7f1301f9;

    public static final int remove_all_ads = 0x7f1301fa;

    public static final int remove_bookmark = 0x7f1301fb;

    public static final int remove_from_Bookmarks = 0x7f1301fc;

    public static final int remove_watermark = 0x7f1301fd;

    public static final int removed_from_bookmarks = 0x7f1301fe;

    public static final int rename = 0x7f1301ff;

    public static final int rename_file = 0x7f130200;

    public static final int reset = 0x7f130201;

    public static final int restore_ = 0x7f130202;

    public static final int restore_purchase = 0x7f130203;

    public static final int result = 0x7f130204;

    public static final int retake = 0x7f130205;

    public static final int rotate = 0x7f130206;

    public static final int s = 0x7f130207;

    public static final int save = 0x7f13020f;

    public static final int saved = 0x7f130210;

    public static final int saved_files = 0x7f130211;

    public static final int scan_detail = 0x7f130213;

    public static final int scan_id = 0x7f130214;

    public static final int scanner = 0x7f130215;

    public static final int search = 0x7f130217;

    public static final int select_document = 0x7f13021c;

    public static final int select_excel_file = 0x7f13021d;

    public static final int select_pdf_file = 0x7f13021e;

    public static final int select_ppt_file = 0x7f13021f;

    public static final int select_seal_to_create = 0x7f130220;

    public static final int select_word_file = 0x7f130221;

    public static final int setting_password = 0x7f130222;

    public static final int share = 0x7f130223;

    public static final int share_app = 0x7f130224;

    public static final int sharp_black = 0x7f130225;

    public static final int signature = 0x7f130228;

    public static final int single_side = 0x7f130229;

    public static final int something_went_wrong_please_try_again = 0x7f13022a;

    public static final int sort_by_date = 0x7f13022b;

    public static final int sort_by_name = 0x7f13022c;

    public static final int sort_by_size = 0x7f13022d;

    public static final int spanish = 0x7f13022e;

    public static final int start_3_day_free_trial = 0x7f130230;

    public static final int start_free_trial = 0x7f130231;

    public static final int start_like_a_pro = 0x7f130232;

    public static final int subscribe = 0x7f130234;

    public static final int subscription = 0x7f130235;

    public static final int subscription_is_billed_after_the_trial_ends_and_will_auto_renew_you_can_cancel_your_subscription_anytime_before_your_trial_ends_to_avoid_charges = 0x7f130236;

    public static final int subscription_long_description = 0x7f130237;

    public static final int subscription_restored = 0x7f130238;

    public static final int subscription_successful = 0x7f130239;

    public static final int successfully_completed = 0x7f13023a;

    public static final int sure_i_d_like_that = 0x7f13023b;

    public static final int tap_to_add_new_pages = 0x7f13024f;

    public static final int tell_issues = 0x7f130250;

    public static final int tell_us_how_was_your_experience = 0x7f130251;

    public static final int term_of_service_updated = 0x7f130252;

    public static final int terms = 0x7f130253;

    public static final int terms_of_service = 0x7f130254;

    public static final int text_limit_reached = 0x7f130255;

    public static final int text_scanner = 0x7f130256;

    public static final int thanks_for_feedback = 0x7f130257;

    public static final int to_premium_version = 0x7f130258;

    public static final int to_read_document_files = 0x7f130259;

    public static final int to_save_compressed_and_converted_files = 0x7f13025a;

    public static final int tt_request_permission_descript_external_storage = 0x7f13025b;

    public static final int tt_request_permission_descript_location = 0x7f13025c;

    public static final int tt_request_permission_descript_read_phone_state = 0x7f13025d;

    public static final int tt_txt_skip = 0x7f13025e;

    public static final int tutorial1_desc = 0x7f13025f;

    public static final int tutorial1_desc_new = 0x7f130260;

    public static final int tutorial1_title = 0x7f130261;

    public static final int tutorial1_title_new = 0x7f130262;

    public static final int tutorial2_desc = 0x7f130263;

    public static final int tutorial2_desc_new = 0x7f130264;

    public static final int tutorial2_title = 0x7f130265;

    public static final int tutorial2_title_new = 0x7f130266;

    public static final int tutorial3_desc = 0x7f130267;

    public static final int tutorial3_desc_new = 0x7f130268;

    public static final int tutorial3_title = 0x7f130269;

    public static final int tutorial3_title_new = 0x7f13026a;

    public static final int unleash_the_power_of = 0x7f13026b;

    public static final int unlimited_access = 0x7f13026c;

    public static final int unlimited_access_to_premium_version = 0x7f13026d;

    public static final int unlimited_scan = 0x7f13026e;

    public static final int upgrade_now_amp_get_premium_features = 0x7f13026f;

    public static final int uploading = 0x7f130270;

    public static final int uploading_file_to_convert = 0x7f130271;

    public static final int vip_lifetime = 0x7f130272;

    public static final int vip_weekly = 0x7f130273;

    public static final int vip_yearly = 0x7f130274;

    public static final int watermark = 0x7f130275;

    public static final int we_like_you_too = 0x7f130277;

    public static final int we_work_hard = 0x7f130278;

    public static final int week = 0x7f130279;

    public static final int week_after_FREE_trial = 0x7f13027a;

    public static final int weekly = 0x7f13027b;

    public static final int weeklydes = 0x7f13027c;

    public static final int word = 0x7f13027d;

    public static final int word_to_pdf = 0x7f13027e;

    public static final int write = 0x7f130282;

    public static final int year = 0x7f130283;

    public static final int yearly = 0x7f130284;

    public static final int yearlydes = 0x7f130285;

    public static final int yes = 0x7f130286;

    public static final int your_feedback_already_submitted = 0x7f130287;

    public static final int your_seal = 0x7f130288;

    public static final int your_sign = 0x7f130289;

    private string() {}
  }

  /**
   * Style resources:
   *
   * <ul>
   *   <li>{@link #CamTextStyle}
   *   <li>{@link #CustomTabStyle}
   *   <li>{@link #CustomTabStyleSave}
   *   <li>{@link #LanguageRadioButton}
   *   <li>{@link #MyBottomSheetDialog}
   *   <li>{@link #MyCustomTabTextAppearance}
   *   <li>{@link #MyFloatingActionButton}
   *   <li>{@link #MyTheme_Splash}
   *   <li>{@link #NavItemAppearance}
   *   <li>{@link #RatingBar}
   *   <li>{@link #ThemePopUpMenu}
   *   <li>{@link #adButtonStyle}
   *   <li>{@link #adContentTextStyle}
   *   <li>{@link #adHeaderTextStyle}
   *   <li>{@link #adLabelTextStyle}
   *   <li>{@link #adLabelTextStyleTutorial}
   *   <li>{@link #bottomSheetStyleWrapper}
   *   <li>{@link #cardTabStyle}
   *   <li>{@link #contentFileHeaderStyle}
   *   <li>{@link #contentPdfToolStyle}
   *   <li>{@link #contentTextStyleBlack}
   *   <li>{@link #contentTextStylePrimary}
   *   <li>{@link #contentTextStyleWhite}
   *   <li>{@link #headerTextStyle}
   *   <li>{@link #headerTextStyleBlack}
   *   <li>{@link #headerTextStyleWhite}
   *   <li>{@link #imagesBgBorder}
   *   <li>{@link #imgStyle}
   *   <li>{@link #premium_points_view_style}
   *   <li>{@link #smallTextStyleBlack}
   *   <li>{@link #tabLayoutTextAppearance}
   *   <li>{@link #tabLayoutTextAppearanceSelected}
   *   <li>{@link #tabStyle}
   * </ul>
   */
  public static final class style {
    public static final int CamTextStyle = 0x7f140121;

    public static final int CustomTabStyle = 0x7f140125;

    public static final int CustomTabStyleSave = 0x7f140126;

    public static final int LanguageRadioButton = 0x7f14012d;

    public static final int MyBottomSheetDialog = 0x7f140142;

    public static final int MyCustomTabTextAppearance = 0x7f140143;

    public static final int MyFloatingActionButton = 0x7f140144;

    public static final int MyTheme_Splash = 0x7f140145;

    public static final int NavItemAppearance = 0x7f140146;

    public static final int RatingBar = 0x7f140157;

    public static final int ThemePopUpMenu = 0x7f140307;

    public static final int adButtonStyle = 0x7f140488;

    public static final int adContentTextStyle = 0x7f140489;

    public static final int adHeaderTextStyle = 0x7f14048a;

    public static final int adLabelTextStyle = 0x7f14048b;

    public static final int adLabelTextStyleTutorial = 0x7f14048c;

    public static final int bottomSheetStyleWrapper = 0x7f14048d;

    public static final int cardTabStyle = 0x7f14048e;

    public static final int contentFileHeaderStyle = 0x7f14048f;

    public static final int contentPdfToolStyle = 0x7f140490;

    public static final int contentTextStyleBlack = 0x7f140491;

    public static final int contentTextStylePrimary = 0x7f140492;

    public static final int contentTextStyleWhite = 0x7f140493;

    public static final int headerTextStyle = 0x7f140494;

    public static final int headerTextStyleBlack = 0x7f140495;

    public static final int headerTextStyleWhite = 0x7f140496;

    public static final int imagesBgBorder = 0x7f140497;

    public static final int imgStyle = 0x7f140498;

    public static final int premium_points_view_style = 0x7f140499;

    public static final int smallTextStyleBlack = 0x7f14049a;

    public static final int tabLayoutTextAppearance = 0x7f14049b;

    public static final int tabLayoutTextAppearanceSelected = 0x7f14049c;

    public static final int tabStyle = 0x7f14049d;

    private style() {}
  }

  /**
   * XML resources:
   *
   * <ul>
   *   <li>{@link #backup_rules}
   *   <li>{@link #data_extraction_rules}
   *   <li>{@link #provider_paths}
   * </ul>
   */
  public static final class xml {
    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160002;

    public static final int provider_paths = 0x7f160005;

    private xml() {}
  }
}
