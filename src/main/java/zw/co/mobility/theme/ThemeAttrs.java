package zw.co.mobility.theme;

/**
 * Contains the themed resource attributes.
 */
@SuppressWarnings("unused")
public final class ThemeAttrs {
	/**
	 * The attribute for title.
	 */
	public static final int title = 2130771968;
	/**
	 * The attribute for height.
	 */
	public static final int height = 2130771969;
	/**
	 * The attribute for light theme.
	 */
	public static final int isLightTheme = 2130771970;
	/**
	 * The attribute for window action bar.
	 */
	public static final int windowActionBar = 2130771971;
	/**
	 * The attribute for window action bar overlay.
	 */
	public static final int windowActionBarOverlay =
			2130771972;
	/**
	 * The attribute for window action mode overlay.
	 */
	public static final int windowActionModeOverlay =
			2130771973;
	/**
	 * The attribute for window fixed width major.
	 */
	public static final int windowFixedWidthMajor =
			2130771974;
	/**
	 * The attribute for window fixed height minor.
	 */
	public static final int windowFixedHeightMinor =
			2130771975;
	/**
	 * The attribute for window fixed width minor.
	 */
	public static final int windowFixedWidthMinor =
			2130771976;
	/**
	 * The attribute for window fixed height major.
	 */
	public static final int windowFixedHeightMajor =
			2130771977;
	/**
	 * The attribute for action bar tab style.
	 */
	public static final int actionBarTabStyle = 2130771978;
	/**
	 * The attribute for action bar tab bar style.
	 */
	public static final int actionBarTabBarStyle = 2130771979;
	/**
	 * The attribute for action bar tab text style.
	 */
	public static final int actionBarTabTextStyle = 2130771980;
	/**
	 * The attribute for action overflow button style.
	 */
	public static final int actionOverflowButtonStyle =
			2130771981;
	/**
	 * The attribute for action overflow menu style.
	 */
	public static final int actionOverflowMenuStyle =
			2130771982;
	/**
	 * The attribute for action bar popup theme.
	 */
	public static final int actionBarPopupTheme = 2130771983;
	/**
	 * The attribute for action bar style.
	 */
	public static final int actionBarStyle = 2130771984;
	/**
	 * The attribute for action bar split style.
	 */
	public static final int actionBarSplitStyle = 2130771985;
	/**
	 * The attribute for action bar theme.
	 */
	public static final int actionBarTheme = 2130771986;
	/**
	 * The attribute for action bar widget theme.
	 */
	public static final int actionBarWidgetTheme = 2130771987;
	/**
	 * The attribute for action bar size.
	 */
	public static final int actionBarSize = 2130771988;
	/**
	 * The attribute for action bar divider.
	 */
	public static final int actionBarDivider = 2130771989;
	/**
	 * The attribute for action bar item background.
	 */
	public static final int actionBarItemBackground =
			2130771990;
	/**
	 * The attribute for action menu text appearance.
	 */
	public static final int actionMenuTextAppearance =
			2130771991;
	/**
	 * The attribute for action menu text colour.
	 */
	public static final int actionMenuTextColor = 2130771992;
	/**
	 * The attribute for action mode style.
	 */
	public static final int actionModeStyle = 2130771993;
	/**
	 * The attribute for action mode close button style.
	 */
	public static final int actionModeCloseButtonStyle =
			2130771994;
	/**
	 * The attribute for action mode background.
	 */
	public static final int actionModeBackground = 2130771995;
	/**
	 * The attribute for action mode split background.
	 */
	public static final int actionModeSplitBackground =
			2130771996;
	/**
	 * The attribute for action mode close drawable.
	 */
	public static final int actionModeCloseDrawable =
			2130771997;
	/**
	 * The attribute for action mode cut drawable.
	 */
	public static final int actionModeCutDrawable =
			2130771998;
	/**
	 * The attribute for action mode copy drawable.
	 */
	public static final int actionModeCopyDrawable =
			2130771999;
	/**
	 * The attribute for action mode paste drawable.
	 */
	public static final int actionModePasteDrawable =
			2130772000;
	/**
	 * The attribute for action mode select all drawable.
	 */
	public static final int actionModeSelectAllDrawable =
			2130772001;
	/**
	 * The attribute for action mode share drawable.
	 */
	public static final int actionModeShareDrawable =
			2130772002;
	/**
	 * The attribute for action mode find drawable.
	 */
	public static final int actionModeFindDrawable =
			2130772003;
	/**
	 * The attribute for action mode web search drawable.
	 */
	public static final int actionModeWebSearchDrawable =
			2130772004;
	/**
	 * The attribute for action mode popup window style.
	 */
	public static final int actionModePopupWindowStyle =
			2130772005;
	/**
	 * The attribute for text appearance large popup menu.
	 */
	public static final int textAppearanceLargePopupMenu =
			2130772006;
	/**
	 * The attribute for text appearance small popup menu.
	 */
	public static final int textAppearanceSmallPopupMenu =
			2130772007;
	/**
	 * The attribute for dropdown list preferred item height.
	 */
	public static final int dropdownListPreferredItemHeight =
			2130772009;
	/**
	 * The attribute for action dropdown style.
	 */
	public static final int actionDropDownStyle = 2130772008;
	/**
	 * The attribute for spinner style.
	 */
	public static final int spinnerStyle = 2130772010;
	/**
	 * The attribute for spinner dropdown item style.
	 */
	public static final int spinnerDropDownItemStyle =
			2130772011;
	/**
	 * The attribute for home as up indicator.
	 */
	public static final int homeAsUpIndicator = 2130772012;
	/**
	 * The attribute for action button style.
	 */
	public static final int actionButtonStyle = 2130772013;
	/**
	 * The attribute for button bar style.
	 */
	public static final int buttonBarStyle = 2130772014;
	/**
	 * The attribute for button bar button style.
	 */
	public static final int buttonBarButtonStyle = 2130772015;
	/**
	 * The attribute for selectable item background style.
	 */
	public static final int selectableItemBackground =
			2130772016;
	/**
	 * The attribute for selectable item border less background.
	 */
	public static final int selectableItemBackgroundBorderless =
			2130772017;
	/**
	 * The attribute for vertical divider.
	 */
	public static final int dividerVertical = 2130772018;
	/**
	 * The attribute for horizontal divider style.
	 */
	public static final int dividerHorizontal = 2130772019;
	/**
	 * The attribute for activity chooser view style.
	 */
	public static final int activityChooserViewStyle =
			2130772020;
	/**
	 * The attribute for toolbar style.
	 */
	public static final int toolbarStyle = 2130772021;
	/**
	 * The attribute for toolbar navigation button style.
	 */
	public static final int toolbarNavigationButtonStyle =
			2130772022;
	/**
	 * The attribute for pop up menu style.
	 */
	public static final int popupMenuStyle = 2130772023;
	/**
	 * The attribute for pop up window style.
	 */
	public static final int popupWindowStyle = 2130772024;
	/**
	 * The attribute for edit text color.
	 */
	public static final int editTextColor = 2130772025;
	/**
	 * The attribute for edit text background.
	 */
	public static final int editTextBackground = 2130772026;
	/**
	 * The attribute for switch style.
	 */
	public static final int switchStyle = 2130772027;
	/**
	 * The attribute for search view text result title.
	 */
	public static final int textAppearanceSearchResultTitle =
			2130772028;
	/**
	 * The attribute for search view subtitle.
	 */
	public static final int textAppearanceSearchResultSubtitle =
			2130772029;
	/**
	 * The attribute for search view text colour.
	 */
	public static final int textColorSearchUrl = 2130772030;
	/**
	 * The attribute for search view.
	 */
	public static final int searchViewStyle = 2130772031;
	/**
	 * The attribute for list preferred item height.
	 */
	public static final int listPreferredItemHeight =
			2130772032;
	/**
	 * The attribute for list preferred item height small.
	 */
	public static final int listPreferredItemHeightSmall =
			2130772033;
	/**
	 * The attribute for list preferred item height large.
	 */
	public static final int listPreferredItemHeightLarge =
			2130772034;
	/**
	 * The attribute for list preferred item padding left.
	 */
	public static final int listPreferredItemPaddingLeft =
			2130772035;
	/**
	 * The attribute for list preferred item padding right.
	 */
	public static final int listPreferredItemPaddingRight =
			2130772036;
	/**
	 * The attribute for drop down list view style.
	 */
	public static final int dropDownListViewStyle = 2130772037;
	/**
	 * The attribute for list popup window style.
	 */
	public static final int listPopupWindowStyle = 2130772038;
	/**
	 * The attribute for text appearance list item.
	 */
	public static final int textAppearanceListItem = 2130772039;
	/**
	 * The attribute for text appearance list item small.
	 */
	public static final int textAppearanceListItemSmall =
			2130772040;
	/**
	 * The attribute for panel background.
	 */
	public static final int panelBackground = 2130772041;
	/**
	 * The attribute for panel menu list width.
	 */
	public static final int panelMenuListWidth = 2130772042;
	/**
	 * The attribute for panel menu list theme.
	 */
	public static final int panelMenuListTheme = 2130772043;
	/**
	 * The attribute for list choice background indicator.
	 */
	public static final int listChoiceBackgroundIndicator =
			2130772044;
	/**
	 * The attribute for colour primary.
	 */
	public static final int colorPrimary = 2130772045;
	/**
	 * The attribute for colour primary dark.
	 */
	public static final int colorPrimaryDark = 2130772046;
	/**
	 * The attribute for colour accent.
	 */
	public static final int colorAccent = 2130772047;
	/**
	 * The attribute for colour control normal.
	 */
	public static final int colorControlNormal = 2130772048;
	/**
	 * The attribute for colour control activated.
	 */
	public static final int colorControlActivated = 2130772049;
	/**
	 * The attribute for colour highlight.
	 */
	public static final int colorControlHighlight = 2130772050;
	/**
	 * The attribute for colour button normal.
	 */
	public static final int colorButtonNormal = 2130772051;
	/**
	 * The attribute for colour switch thumb normal.
	 */
	public static final int colorSwitchThumbNormal =
			2130772052;
	/**
	 * The attribute for display options.
	 */
	public static final int displayOptions = 2130772054;
	/**
	 * The attribute for navigation mode.
	 */
	public static final int navigationMode = 2130772053;
	/**
	 * The attribute for subtitle.
	 */
	public static final int subtitle = 2130772055;
	/**
	 * The attribute for subtitle text style.
	 */
	public static final int subtitleTextStyle = 2130772057;
	/**
	 * The attribute for title text style.
	 */
	public static final int titleTextStyle = 2130772056;
	/**
	 * The attribute for icon.
	 */
	public static final int icon = 2130772058;
	/**
	 * The attribute for logo.
	 */
	public static final int logo = 2130772059;
	/**
	 * The attribute for divider.
	 */
	public static final int divider = 2130772060;
	/**
	 * The attribute for background.
	 */
	public static final int background = 2130772061;
	/**
	 * The attribute for background stacked.
	 */
	public static final int backgroundStacked = 2130772062;
	/**
	 * The attribute for background split.
	 */
	public static final int backgroundSplit = 2130772063;
	/**
	 * The attribute for custom navigation layout.
	 */
	public static final int customNavigationLayout = 2130772064;
	/**
	 * The attribute for home layout.
	 */
	public static final int homeLayout = 2130772065;
	/**
	 * The attribute for indeterminate progress style.
	 */
	public static final int indeterminateProgressStyle =
			2130772067;
	/**
	 * The attribute for progress bar padding.
	 */
	public static final int progressBarPadding = 2130772068;
	/**
	 * The attribute for progress bar style.
	 */
	public static final int progressBarStyle = 2130772066;
	/**
	 * The attribute for item padding.
	 */
	public static final int itemPadding = 2130772069;
	/**
	 * The attribute for hide on content scroll.
	 */
	public static final int hideOnContentScroll = 2130772070;
	/**
	 * The attribute for content inset start.
	 */
	public static final int contentInsetStart = 2130772071;
	/**
	 * The attribute for content inset end.
	 */
	public static final int contentInsetEnd = 2130772072;
	/**
	 * The attribute for content inset left.
	 */
	public static final int contentInsetLeft = 2130772073;
	/**
	 * The attribute for content inset right.
	 */
	public static final int contentInsetRight = 2130772074;
	/**
	 * The attribute for elevation.
	 */
	public static final int elevation = 2130772075;
	/**
	 * The attribute for pop up theme.
	 */
	public static final int popupTheme = 2130772076;
	/**
	 * The attribute for close item layout.
	 */
	public static final int closeItemLayout = 2130772077;
	/**
	 * The attribute for padding start.
	 */
	public static final int paddingStart = 2130772078;
	/**
	 * The attribute for padding end.
	 */
	public static final int paddingEnd = 2130772079;
	/**
	 * The attribute for preserve icon spacing.
	 */
	public static final int preserveIconSpacing = 2130772080;
	/**
	 * The attribute for show as action.
	 */
	public static final int showAsAction = 2130772081;
	/**
	 * The attribute for action layout.
	 */
	public static final int actionLayout = 2130772082;
	/**
	 * The attribute for action view class.
	 */
	public static final int actionViewClass = 2130772083;
	/**
	 * The attribute for action provider class.
	 */
	public static final int actionProviderClass = 2130772084;
	/**
	 * The attribute for query background.
	 */
	public static final int queryBackground = 2130772098;
	/**
	 * The attribute for submit background.
	 */
	public static final int submitBackground = 2130772099;
	/**
	 * The attribute for suggestion row layout.
	 */
	public static final int suggestionRowLayout = 2130772097;
	/**
	 * The attribute for commit icon.
	 */
	public static final int commitIcon = 2130772096;
	/**
	 * The attribute for voice icon.
	 */
	public static final int voiceIcon = 2130772095;
	/**
	 * The attribute for search icon.
	 */
	public static final int searchIcon = 2130772094;
	/**
	 * The attribute for go icon.
	 */
	public static final int goIcon = 2130772093;
	/**
	 * The attribute for close icon.
	 */
	public static final int closeIcon = 2130772092;
	/**
	 * The attribute for query hint.
	 */
	public static final int queryHint = 2130772091;
	/**
	 * The attribute for icon iconifiedByDefault.
	 */
	public static final int iconifiedByDefault = 2130772090;
	/**
	 * The attribute for layout.
	 */
	public static final int layout = 2130772089;
	/**
	 * The attribute for disable children when disabled.
	 */
	public static final int disableChildrenWhenDisabled =
			2130772088;
	/**
	 * The attribute for spinner prompt text.
	 */
	public static final int prompt = 2130772085;
	/**
	 * The attribute for spinner mode.
	 */
	public static final int spinnerMode = 2130772086;
	/**
	 * The attribute for popup prompt view.
	 */
	public static final int popupPromptView = 2130772087;
	/**
	 * The attribute for initial activity count.
	 */
	public static final int initialActivityCount = 2130772100;
	/**
	 * The attribute for expand activity overflow button.
	 */
	public static final int expandActivityOverflowButtonDrawable =
			2130772101;
	/**
	 * The attribute for text all caps.
	 */
	public static final int textAllCaps = 2130772102;
	/**
	 * The attribute for measure with largest child.
	 */
	public static final int measureWithLargestChild =
			2130772103;
	/**
	 * The attribute for show dividers.
	 */
	public static final int showDividers = 2130772104;
	/**
	 * The attribute for divider padding.
	 */
	public static final int dividerPadding = 2130772105;
	/**
	 * The attribute for title text appearance.
	 */
	public static final int titleTextAppearance = 2130772106;
	/**
	 * The attribute for subtitle text appearance.
	 */
	public static final int subtitleTextAppearance =
			2130772107;
	/**
	 * The attribute for title margins.
	 */
	public static final int titleMargins = 2130772108;
	/**
	 * The attribute for title margin start.
	 */
	public static final int titleMarginStart = 2130772109;
	/**
	 * The attribute for title margin end.
	 */
	public static final int titleMarginEnd = 2130772110;
	/**
	 * The attribute for title margin top.
	 */
	public static final int titleMarginTop = 2130772111;
	/**
	 * The attribute for title margin bottom.
	 */
	public static final int titleMarginBottom = 2130772112;
	/**
	 * The attribute for max button height.
	 */
	public static final int maxButtonHeight = 2130772113;
	/**
	 * The attribute for theme.
	 */
	public static final int theme = 2130772114;
	/**
	 * The attribute for collapse icon.
	 */
	public static final int collapseIcon = 2130772115;
	/**
	 * The attribute for collapse content description.
	 */
	public static final int collapseContentDescription =
			2130772116;
	/**
	 * The attribute for navigation icon.
	 */
	public static final int navigationIcon = 2130772117;
	/**
	 * The attribute for navigation content descriptor.
	 */
	public static final int navigationContentDescription =
			2130772118;
	/**
	 * The attribute for state above anchor.
	 */
	public static final int state_above_anchor = 2130772119;
	/**
	 * The attribute for overlap anchor.
	 */
	public static final int overlapAnchor = 2130772120;
	/**
	 * The attribute for colour.
	 */
	public static final int color = 2130772121;
	/**
	 * The attribute for spin bars.
	 */
	public static final int spinBars = 2130772122;
	/**
	 * The attribute for drawable size.
	 */
	public static final int drawableSize = 2130772123;
	/**
	 * The attribute for gap between bars.
	 */
	public static final int gapBetweenBars = 2130772124;
	/**
	 * The attribute for top bottom bar arrow size.
	 */
	public static final int topBottomBarArrowSize = 2130772125;
	/**
	 * The attribute for bar size.
	 */
	public static final int barSize = 2130772127;
	/**
	 * The attribute for middle bar arrow size.
	 */
	public static final int middleBarArrowSize = 2130772126;
	/**
	 * The attribute for bar thickness.
	 */
	public static final int thickness = 2130772128;
	/**
	 * The attribute for drawer arrow style.
	 */
	public static final int drawerArrowStyle = 2130772129;
	/**
	 * The attribute for track.
	 */
	public static final int track = 2130772130;
	/**
	 * The attribute for thumb text padding.
	 */
	public static final int thumbTextPadding = 2130772131;
	/**
	 * The attribute for switch text appearance.
	 */
	public static final int switchTextAppearance = 2130772132;
	/**
	 * The attribute for switch minimum width.
	 */
	public static final int switchMinWidth = 2130772133;
	/**
	 * The attribute for switch padding.
	 */
	public static final int switchPadding = 2130772134;
	/**
	 * The attribute for split track.
	 */
	public static final int splitTrack = 2130772135;
	/**
	 * The attribute for show text.
	 */
	public static final int showText = 2130772136;
	/**
	 * The attribute for spin speed.
	 */
	public static final int spinSpeed = 2130772174;
	/**
	 * The attribute for rim width.
	 */
	public static final int rimWidth = 2130772173;
	/**
	 * The attribute for rim colour.
	 */
	public static final int rimColor = 2130772172;
	/**
	 * The attribute for bar colour.
	 */
	public static final int barColor = 2130772171;
	/**
	 * The attribute for progress indeterminate.
	 */
	public static final int progressIndeterminate = 2130772170;
	/**
	 * The attribute for bar spin cycle time.
	 */
	public static final int barSpinCycleTime = 2130772175;
	/**
	 * The attribute for circle radius.
	 */
	public static final int circleRadius = 2130772176;
	/**
	 * The attribute for fill radius.
	 */
	public static final int fillRadius = 2130772177;
	/**
	 * The attribute for bar width.
	 */
	public static final int barWidth = 2130772178;
	/**
	 * The attribute for meta button bar style.
	 */
	public static final int metaButtonBarStyle = 2130772168;
	/**
	 * The attribute for meta button bar button style.
	 */
	public static final int metaButtonBarButtonStyle =
			2130772169;
	/**
	 * The attribute for bold font name.
	 */
	public static final int boldFontName = 2130772180;
	/**
	 * The attribute for regular font name.
	 */
	public static final int regularFontName = 2130772179;
	/**
	 * The attribute for title font name.
	 */
	public static final int titleFontName = 2130772181;

}
