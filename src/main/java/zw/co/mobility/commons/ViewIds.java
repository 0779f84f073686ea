/*
 * Holds integer resource ids for views and related items as compile-time constants. AppRater looks
 * up four of them in the inflated dialog_rating layout: prompt, rate_it, remind_me and no_thanks.
 * Classes that read these values get the numbers copied in at compile time and must be rebuilt if
 * a value changes.
 */
package zw.co.mobility.commons;

public final class ViewIds {
    /**
     * The TextView0n values step by 4, then 2, then 2 rather than by one, so look them up by name
     * and don't assume consecutive numbers.
     */
    public static final int TextView01 = 2131361892;
    public static final int TextView02 = 2131361896;
    public static final int TextView03 = 2131361898;
    public static final int TextView04 = 2131361900;
    public static final int action_bar = 2131361864;
    public static final int action_bar_activity_content = 2131361795;
    public static final int action_bar_container = 2131361863;
    public static final int action_bar_root = 2131361859;
    public static final int action_bar_spinner = 2131361794;
    public static final int action_bar_subtitle = 2131361846;
    public static final int action_bar_title = 2131361845;
    public static final int action_context_bar = 2131361865;
    public static final int action_menu_divider = 2131361797;
    public static final int action_menu_presenter = 2131361798;
    public static final int action_mode_bar = 2131361861;
    public static final int action_mode_bar_stub = 2131361860;
    public static final int action_mode_close_button = 2131361847;
    public static final int activity_chooser_view_content = 2131361848;
    public static final int always = 2131361814;
    public static final int beginning = 2131361821;
    public static final int button1 = 2131361902;
    public static final int checkbox = 2131361856;
    public static final int collapseActionView = 2131361815;
    public static final int decor_content_parent = 2131361862;
    public static final int default_activity_button = 2131361851;
    public static final int dialog = 2131361819;
    public static final int disableHome = 2131361807;
    public static final int dropdown = 2131361820;
    public static final int dummy_button = 2131361881;
    public static final int edit_query = 2131361866;
    public static final int email = 2131361895;
    public static final int end = 2131361822;
    public static final int expand_activities_button = 2131361849;
    public static final int expanded_menu = 2131361855;
    public static final int fullscreen_content = 2131361879;
    public static final int fullscreen_content_controls = 2131361880;
    public static final int home = 2131361792;
    public static final int homeAsUp = 2131361808;
    public static final int icon = 2131361853;
    public static final int ifRoom = 2131361816;
    /**
     * Has the same value as image in zw.co.mobility.advert.ViewIds, so both constants look up the
     * same id.
     */
    public static final int image = 2131361850;
    public static final int listMode = 2131361804;
    public static final int list_item = 2131361852;
    public static final int message = 2131361901;
    public static final int middle = 2131361823;
    public static final int name = 2131361893;
    public static final int never = 2131361817;
    /**
     * Button wired to NoThanksClickListener, which sets dont_show_again so that later appLaunched
     * calls stop before counting.
     */
    public static final int no_thanks = 2131361907;
    public static final int none = 2131361809;
    public static final int normal = 2131361805;
    public static final int phone = 2131361897;
    public static final int progress_circular = 2131361799;
    public static final int progress_horizontal = 2131361800;
    /**
     * Text view that showRateDialog fills with a prompt naming the app's label.
     */
    public static final int prompt = 2131361904;
    public static final int radio = 2131361858;
    /**
     * Button labelled "Rate " plus the app label and wired to RateItClickListener, which opens the
     * store page and sets dont_show_again.
     */
    public static final int rate_it = 2131361905;
    /**
     * Button wired to RemindMeClickListener, which only dismisses the dialog, so the dialog can
     * appear again on a later launch.
     */
    public static final int remind_me = 2131361906;
    public static final int search_badge = 2131361868;
    public static final int search_bar = 2131361867;
    public static final int search_button = 2131361869;
    public static final int search_close_btn = 2131361874;
    public static final int search_edit_frame = 2131361870;
    public static final int search_go_btn = 2131361876;
    public static final int search_mag_icon = 2131361871;
    public static final int search_plate = 2131361872;
    public static final int search_src_text = 2131361873;
    public static final int search_voice_btn = 2131361877;
    public static final int shortcut = 2131361857;
    public static final int showCustom = 2131361810;
    public static final int showHome = 2131361811;
    public static final int showTitle = 2131361812;
    public static final int split_action_bar = 2131361796;
    public static final int submit_area = 2131361875;
    public static final int tabMode = 2131361806;
    public static final int textView1 = 2131361894;
    public static final int title = 2131361854;
    public static final int type = 2131361899;
    public static final int up = 2131361793;
    public static final int useLogo = 2131361813;
    public static final int withText = 2131361818;
    public static final int wrap_content = 2131361803;
}
