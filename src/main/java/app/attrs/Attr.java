/*
 * Holds a flat table of named int identifiers as public static final fields, with no methods and
 * no mutable state; callers only read the fields. Most fields get their value inline and so are
 * compile-time constants, while 38 of the 278 fields are declared blank and filled once in the
 * static initializer at the end of the class. Values rise strictly in declaration order, from
 * 2130968576 up to 2130969299 with gaps, so no two fields share a value. The inline and
 * block-assigned fields sit interleaved in that single ascending run.
 */
package app.attrs;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers read fields
 * through the class name and never need an instance.
 */
public final class Attr {
  /**
   * An inline literal makes this a constant variable: javac copies 2130968576 into each class that
   * reads it, so a changed value here reaches other classes only after they are recompiled as
   * well.
   */
  public static final int actionBarDivider = 2130968576;

  public static final int actionBarItemBackground = 2130968577;

  /**
   * Left blank here and assigned 2130968578 in the static block, so it is not a compile-time
   * constant: readers fetch it at run time, it cannot serve as a switch case label or annotation
   * value, and the first read triggers initialization of Attr.
   */
  public static final int actionBarPopupTheme;

  /**
   * Also assigned in the static block, to 2130968579, which fills the slot between
   * actionBarPopupTheme at 2130968578 and actionBarSplitStyle at 2130968580 and keeps the run
   * unbroken.
   */
  public static final int actionBarSize;

  public static final int actionBarSplitStyle = 2130968580;

  /**
   * Its value 2130968581 comes from the static block; giving it an inline literal instead would
   * make it an inlined constant again and change how dependent classes compile against it.
   */
  public static final int actionBarStyle;

  public static final int actionBarTabBarStyle = 2130968582;

  public static final int actionBarTabStyle = 2130968583;

  public static final int actionBarTabTextStyle = 2130968584;

  /**
   * actionBarTheme and actionBarWidgetTheme take 2130968585 and 2130968586 from the static block,
   * directly above actionBarTabTextStyle at 2130968584 and below actionButtonStyle at 2130968587.
   */
  public static final int actionBarTheme;

  public static final int actionBarWidgetTheme;

  public static final int actionButtonStyle = 2130968587;

  public static final int actionDropDownStyle = 2130968588;

  public static final int actionLayout = 2130968589;

  public static final int actionMenuTextAppearance = 2130968590;

  public static final int actionMenuTextColor = 2130968591;

  public static final int actionModeBackground = 2130968592;

  public static final int actionModeCloseButtonStyle = 2130968593;

  public static final int actionModeCloseDrawable = 2130968594;

  public static final int actionModeCopyDrawable = 2130968595;

  public static final int actionModeCutDrawable = 2130968596;

  public static final int actionModeFindDrawable = 2130968597;

  public static final int actionModePasteDrawable = 2130968598;

  /**
   * Gets 2130968599 in the static block, one below actionModeSelectAllDrawable at 2130968600, so
   * the ascending order holds across inline and block-assigned fields alike.
   */
  public static final int actionModePopupWindowStyle;

  public static final int actionModeSelectAllDrawable = 2130968600;

  public static final int actionModeShareDrawable = 2130968601;

  public static final int actionModeSplitBackground = 2130968602;

  public static final int actionModeStyle;

  public static final int actionModeWebSearchDrawable = 2130968604;

  public static final int actionOverflowButtonStyle;

  public static final int actionOverflowMenuStyle;

  public static final int actionProviderClass = 2130968607;

  /**
   * Jumps from 2130968607 on actionProviderClass to 2130968609; no field here holds 2130968608, so
   * values are not contiguous and cannot be derived by counting fields.
   */
  public static final int actionViewClass = 2130968609;

  public static final int activityChooserViewStyle = 2130968610;

  /**
   * 2130968614 follows activityChooserViewStyle at 2130968610, skipping three values; the three
   * alertDialog fields after it then take 2130968615 to 2130968617 from the static block.
   */
  public static final int alertDialogButtonGroupStyle = 2130968614;

  public static final int alertDialogCenterButtons;

  public static final int alertDialogStyle;

  public static final int alertDialogTheme;

  public static final int allowStacking = 2130968618;

  public static final int alpha = 2130968619;

  public static final int alphabeticModifiers = 2130968620;

  public static final int arrowHeadLength = 2130968623;

  public static final int arrowShaftLength = 2130968624;

  public static final int autoCompleteTextViewStyle;

  public static final int autoSizeMaxTextSize = 2130968626;

  public static final int autoSizeMinTextSize = 2130968627;

  public static final int autoSizePresetSizes = 2130968628;

  public static final int autoSizeStepGranularity = 2130968629;

  public static final int autoSizeTextType = 2130968630;

  public static final int background = 2130968631;

  /**
   * A gap of seven after background, from 2130968631 to 2130968638; no field in this class uses
   * the values in between.
   */
  public static final int backgroundSplit = 2130968638;

  public static final int backgroundStacked = 2130968639;

  public static final int backgroundTint = 2130968640;

  public static final int backgroundTintMode = 2130968641;

  public static final int barLength = 2130968645;

  public static final int borderlessButtonStyle = 2130968662;

  public static final int buttonBarButtonStyle = 2130968677;

  public static final int buttonBarNegativeButtonStyle = 2130968678;

  public static final int buttonBarNeutralButtonStyle = 2130968679;

  public static final int buttonBarPositiveButtonStyle = 2130968680;

  public static final int buttonBarStyle = 2130968681;

  public static final int buttonCompat = 2130968682;

  public static final int buttonGravity = 2130968683;

  public static final int buttonIconDimen = 2130968684;

  public static final int buttonPanelSideLayout = 2130968685;

  /**
   * Takes 2130968686 in the static block, squeezed between buttonPanelSideLayout at 2130968685 and
   * buttonStyleSmall at 2130968687, so editing either neighbour's literal must keep clear of it to
   * avoid a duplicate.
   */
  public static final int buttonStyle;

  public static final int buttonStyleSmall = 2130968687;

  public static final int buttonTint = 2130968688;

  public static final int buttonTintMode = 2130968689;

  /**
   * Gets 2130968699 from the static block, ten above buttonTintMode at 2130968689 and seven below
   * checkedTextViewStyle at 2130968706.
   */
  public static final int checkboxStyle;

  public static final int checkedTextViewStyle = 2130968706;

  public static final int closeIcon = 2130968727;

  public static final int closeItemLayout = 2130968734;

  public static final int collapseContentDescription = 2130968735;

  public static final int collapseIcon = 2130968736;

  public static final int color = 2130968739;

  /**
   * colorAccent, colorButtonNormal and the three colorControl fields get 2130968740 and 2130968742
   * to 2130968745 in the static block, interleaved with inline colorBackgroundFloating at
   * 2130968741.
   */
  public static final int colorAccent;

  public static final int colorBackgroundFloating = 2130968741;

  public static final int colorButtonNormal;

  public static final int colorControlActivated;

  public static final int colorControlHighlight;

  public static final int colorControlNormal;

  public static final int colorError = 2130968746;

  /**
   * colorPrimary at 2130968753 is block-assigned while its neighbour colorPrimaryDark at
   * 2130968754 is inline, so only the latter may appear as a switch case label.
   */
  public static final int colorPrimary;

  public static final int colorPrimaryDark = 2130968754;

  public static final int colorSwitchThumbNormal;

  public static final int commitIcon = 2130968761;

  public static final int contentDescription = 2130968765;

  public static final int contentInsetEnd = 2130968766;

  public static final int contentInsetEndWithActions = 2130968767;

  public static final int contentInsetLeft = 2130968768;

  public static final int contentInsetRight = 2130968769;

  public static final int contentInsetStart = 2130968770;

  public static final int contentInsetStartWithNavigation = 2130968771;

  public static final int controlBackground = 2130968778;

  public static final int customNavigationLayout = 2130968797;

  public static final int defaultQueryHint = 2130968802;

  public static final int dialogCornerRadius = 2130968803;

  public static final int dialogPreferredPadding = 2130968804;

  /**
   * dialogTheme takes 2130968805 in the static block, between dialogPreferredPadding at 2130968804
   * and displayOptions at 2130968806.
   */
  public static final int dialogTheme;

  public static final int displayOptions = 2130968806;

  public static final int divider = 2130968807;

  public static final int dividerHorizontal = 2130968808;

  public static final int dividerPadding = 2130968809;

  public static final int dividerVertical = 2130968810;

  public static final int drawableBottomCompat = 2130968811;

  public static final int drawableEndCompat = 2130968812;

  public static final int drawableLeftCompat = 2130968813;

  public static final int drawableRightCompat = 2130968814;

  public static final int drawableSize = 2130968815;

  public static final int drawableStartCompat = 2130968816;

  public static final int drawableTint = 2130968817;

  public static final int drawableTintMode = 2130968818;

  public static final int drawableTopCompat = 2130968819;

  /**
   * drawerArrowStyle and dropDownListViewStyle take 2130968820 and 2130968821 from the static
   * block, right after drawableTopCompat at 2130968819.
   */
  public static final int drawerArrowStyle;

  public static final int dropDownListViewStyle;

  public static final int dropdownListPreferredItemHeight = 2130968822;

  public static final int editTextBackground = 2130968823;

  public static final int editTextColor = 2130968824;

  public static final int editTextStyle;

  public static final int elevation = 2130968826;

  public static final int expandActivityOverflowButtonDrawable = 2130968845;

  public static final int firstBaselineToTopHeight = 2130968869;

  public static final int font = 2130968871;

  public static final int fontFamily = 2130968872;

  public static final int fontProviderAuthority = 2130968874;

  public static final int fontProviderCerts = 2130968875;

  public static final int fontProviderFetchStrategy = 2130968876;

  public static final int fontProviderFetchTimeout = 2130968877;

  public static final int fontProviderPackage = 2130968878;

  public static final int fontProviderQuery = 2130968879;

  public static final int fontStyle = 2130968880;

  public static final int fontVariationSettings = 2130968881;

  public static final int fontWeight = 2130968882;

  public static final int gapBetweenBars = 2130968884;

  public static final int goIcon = 2130968885;

  public static final int height = 2130968887;

  public static final int hideOnContentScroll = 2130968893;

  /**
   * Assigned 2130968899 in the static block, six above hideOnContentScroll at 2130968893 and one
   * below homeLayout at 2130968900.
   */
  public static final int homeAsUpIndicator;

  public static final int homeLayout = 2130968900;

  public static final int icon = 2130968902;

  public static final int iconTint = 2130968908;

  public static final int iconTintMode = 2130968909;

  public static final int iconifiedByDefault = 2130968910;

  public static final int imageButtonStyle;

  public static final int indeterminateProgressStyle = 2130968912;

  public static final int initialActivityCount = 2130968913;

  public static final int isLightTheme = 2130968915;

  public static final int itemPadding = 2130968925;

  public static final int lastBaselineToBottomHeight = 2130968945;

  public static final int layout = 2130968946;

  /**
   * lineHeight at 2130969010 follows layout at 2130968946, a jump of 64, the widest gap between
   * neighbouring fields in the class.
   */
  public static final int lineHeight = 2130969010;

  public static final int listChoiceBackgroundIndicator = 2130969012;

  public static final int listChoiceIndicatorMultipleAnimated = 2130969013;

  public static final int listChoiceIndicatorSingleAnimated = 2130969014;

  public static final int listDividerAlertDialog = 2130969015;

  public static final int listItemLayout = 2130969016;

  public static final int listLayout = 2130969017;

  public static final int listMenuViewStyle;

  public static final int listPopupWindowStyle = 2130969019;

  public static final int listPreferredItemHeight = 2130969020;

  public static final int listPreferredItemHeightLarge = 2130969021;

  public static final int listPreferredItemHeightSmall = 2130969022;

  public static final int listPreferredItemPaddingEnd = 2130969023;

  public static final int listPreferredItemPaddingLeft = 2130969024;

  public static final int listPreferredItemPaddingRight = 2130969025;

  public static final int listPreferredItemPaddingStart = 2130969026;

  public static final int logo = 2130969027;

  public static final int logoDescription = 2130969028;

  public static final int maxButtonHeight = 2130969051;

  /**
   * measureWithLargestChild at 2130969083 follows maxButtonHeight at 2130969051, a gap of 32, the
   * second widest here.
   */
  public static final int measureWithLargestChild = 2130969083;

  public static final int menu = 2130969084;

  public static final int multiChoiceItemLayout = 2130969099;

  public static final int navigationContentDescription = 2130969100;

  public static final int navigationIcon = 2130969101;

  public static final int navigationMode = 2130969102;

  public static final int numericModifiers = 2130969105;

  public static final int overlapAnchor = 2130969106;

  public static final int paddingBottomNoButtons = 2130969107;

  public static final int paddingEnd = 2130969108;

  public static final int paddingStart = 2130969109;

  public static final int paddingTopNoTitle = 2130969110;

  public static final int panelBackground = 2130969111;

  /**
   * panelMenuListTheme gets 2130969112 in the static block, between panelBackground at 2130969111
   * and panelMenuListWidth at 2130969113.
   */
  public static final int panelMenuListTheme;

  public static final int panelMenuListWidth = 2130969113;

  public static final int popupMenuStyle = 2130969120;

  public static final int popupTheme = 2130969121;

  public static final int popupWindowStyle = 2130969122;

  public static final int preserveIconSpacing = 2130969123;

  public static final int progressBarPadding = 2130969125;

  public static final int progressBarStyle = 2130969126;

  public static final int queryBackground = 2130969127;

  public static final int queryHint = 2130969128;

  /**
   * radioButtonStyle and ratingBarStyle take 2130969129 and 2130969131 in the static block;
   * ratingBarStyleIndicator follows inline at 2130969132.
   */
  public static final int radioButtonStyle;

  public static final int ratingBarStyle;

  public static final int ratingBarStyleIndicator = 2130969132;

  public static final int ratingBarStyleSmall = 2130969133;

  public static final int searchHintIcon = 2130969141;

  public static final int searchIcon = 2130969142;

  /**
   * searchViewStyle and seekBarStyle take 2130969143 and 2130969144 from the static block, between
   * searchIcon at 2130969142 and selectableItemBackground at 2130969145.
   */
  public static final int searchViewStyle;

  public static final int seekBarStyle;

  public static final int selectableItemBackground = 2130969145;

  public static final int selectableItemBackgroundBorderless = 2130969146;

  public static final int showAsAction = 2130969153;

  public static final int showDividers = 2130969154;

  public static final int showText = 2130969156;

  public static final int showTitle = 2130969157;

  public static final int singleChoiceItemLayout = 2130969159;

  public static final int spinBars = 2130969165;

  public static final int spinnerDropDownItemStyle = 2130969166;

  public static final int spinnerStyle;

  public static final int splitTrack = 2130969168;

  public static final int srcCompat = 2130969170;

  public static final int state_above_anchor = 2130969177;

  public static final int subMenuArrow = 2130969188;

  public static final int submitBackground = 2130969189;

  public static final int subtitle = 2130969190;

  public static final int subtitleTextAppearance = 2130969191;

  public static final int subtitleTextColor = 2130969192;

  public static final int subtitleTextStyle = 2130969193;

  public static final int suggestionRowLayout = 2130969194;

  public static final int switchMinWidth = 2130969195;

  public static final int switchPadding = 2130969196;

  public static final int switchStyle = 2130969197;

  public static final int switchTextAppearance = 2130969198;

  public static final int textAllCaps = 2130969225;

  public static final int textAppearanceLargePopupMenu = 2130969236;

  public static final int textAppearanceListItem = 2130969238;

  public static final int textAppearanceListItemSecondary = 2130969239;

  public static final int textAppearanceListItemSmall = 2130969240;

  public static final int textAppearancePopupMenuHeader = 2130969242;

  public static final int textAppearanceSearchResultSubtitle = 2130969243;

  public static final int textAppearanceSearchResultTitle = 2130969244;

  public static final int textAppearanceSmallPopupMenu = 2130969245;

  public static final int textColorAlertDialogListItem = 2130969248;

  /**
   * Assigned 2130969249 in the static block, one above textColorAlertDialogListItem at 2130969248
   * and three below textLocale at 2130969252.
   */
  public static final int textColorSearchUrl;

  public static final int textLocale = 2130969252;

  public static final int theme = 2130969254;

  public static final int thickness = 2130969256;

  public static final int thumbTextPadding = 2130969257;

  public static final int thumbTint = 2130969258;

  public static final int thumbTintMode = 2130969259;

  public static final int tickMark = 2130969260;

  public static final int tickMarkTint = 2130969261;

  public static final int tickMarkTintMode = 2130969262;

  public static final int tint = 2130969263;

  public static final int tintMode = 2130969264;

  public static final int title = 2130969265;

  public static final int titleMargin = 2130969267;

  public static final int titleMarginBottom = 2130969268;

  public static final int titleMarginEnd = 2130969269;

  public static final int titleMarginStart = 2130969270;

  public static final int titleMarginTop = 2130969271;

  public static final int titleMargins = 2130969272;

  public static final int titleTextAppearance = 2130969273;

  public static final int titleTextColor = 2130969274;

  public static final int titleTextStyle = 2130969275;

  /**
   * toolbarNavigationButtonStyle and toolbarStyle take 2130969277 and 2130969278 in the static
   * block, between inline titleTextStyle at 2130969275 and tooltipForegroundColor at 2130969279.
   */
  public static final int toolbarNavigationButtonStyle;

  public static final int toolbarStyle;

  public static final int tooltipForegroundColor = 2130969279;

  public static final int tooltipFrameBackground = 2130969280;

  public static final int tooltipText = 2130969281;

  public static final int track = 2130969282;

  public static final int trackTint = 2130969283;

  public static final int trackTintMode = 2130969284;

  public static final int ttcIndex = 2130969285;

  public static final int viewInflaterClass = 2130969288;

  public static final int voiceIcon = 2130969289;

  public static final int windowActionBar = 2130969290;

  public static final int windowActionBarOverlay = 2130969291;

  public static final int windowActionModeOverlay = 2130969292;

  public static final int windowFixedHeightMajor = 2130969293;

  public static final int windowFixedHeightMinor = 2130969294;

  public static final int windowFixedWidthMajor = 2130969295;

  public static final int windowFixedWidthMinor = 2130969296;

  public static final int windowMinWidthMajor = 2130969297;

  public static final int windowMinWidthMinor = 2130969298;

  /**
   * The last and highest value, 2130969299; the 278 fields spread over the 724 values from
   * 2130968576 to here, so most values in that span belong to no field in this class.
   */
  public static final int windowNoTitle = 2130969299;

  static {
    // Runs once when Attr is initialized, before any blank final can be read from outside; each
    // blank final must be assigned exactly once here, or the class does not compile.
    actionBarPopupTheme = 2130968578;
    actionBarSize = 2130968579;
    actionBarStyle = 2130968581;
    actionBarTheme = 2130968585;
    actionBarWidgetTheme = 2130968586;
    actionModePopupWindowStyle = 2130968599;
    actionModeStyle = 2130968603;
    actionOverflowButtonStyle = 2130968605;
    actionOverflowMenuStyle = 2130968606;
    alertDialogCenterButtons = 2130968615;
    alertDialogStyle = 2130968616;
    alertDialogTheme = 2130968617;
    autoCompleteTextViewStyle = 2130968625;
    buttonStyle = 2130968686;
    checkboxStyle = 2130968699;
    colorAccent = 2130968740;
    colorButtonNormal = 2130968742;
    colorControlActivated = 2130968743;
    colorControlHighlight = 2130968744;
    colorControlNormal = 2130968745;
    colorPrimary = 2130968753;
    colorSwitchThumbNormal = 2130968760;
    dialogTheme = 2130968805;
    drawerArrowStyle = 2130968820;
    dropDownListViewStyle = 2130968821;
    editTextStyle = 2130968825;
    homeAsUpIndicator = 2130968899;
    imageButtonStyle = 2130968911;
    listMenuViewStyle = 2130969018;
    panelMenuListTheme = 2130969112;
    radioButtonStyle = 2130969129;
    ratingBarStyle = 2130969131;
    searchViewStyle = 2130969143;
    seekBarStyle = 2130969144;
    spinnerStyle = 2130969167;
    textColorSearchUrl = 2130969249;
    toolbarNavigationButtonStyle = 2130969277;
    toolbarStyle = 2130969278;
  }
}
