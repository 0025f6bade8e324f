/*
 * Maps Android layout resource ids and root-view tag strings to the binding classes that wrap
 * views inflated from this module's layouts. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a
 * dense number from 1 to 164. A switch on that number then checks the root view's tag string and
 * constructs the matching binding class; the switch is split by range across getDataBinder and two
 * private helpers. getLayoutId goes the other way, from a tag string back to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString names bindable property ids through InnerBrLookup.
 * Every table is static and filled once by a static initializer, so instances carry no state of
 * their own.
 */
package com.renmetix.androidcore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.databinding.ActivityCoreBindingImpl;
import com.renmetix.androidcore.databinding.AgendaEmptyViewBindingImpl;
import com.renmetix.androidcore.databinding.AgendaItemsListBindingImpl;
import com.renmetix.androidcore.databinding.ArticleMetaFieldItemBindingImpl;
import com.renmetix.androidcore.databinding.BarConversationBindingImpl;
import com.renmetix.androidcore.databinding.BarWelcomeButtonBindingImpl;
import com.renmetix.androidcore.databinding.BirthdaysMasterBindingImpl;
import com.renmetix.androidcore.databinding.BookmarksEmptyViewBindingImpl;
import com.renmetix.androidcore.databinding.ButtonMenuItemBindingImpl;
import com.renmetix.androidcore.databinding.CellAdInsertBindingImpl;
import com.renmetix.androidcore.databinding.CellAgendaHeaderBindingImpl;
import com.renmetix.androidcore.databinding.CellAgendaItemBindingImpl;
import com.renmetix.androidcore.databinding.CellArticleListRowBindingImpl;
import com.renmetix.androidcore.databinding.CellArticleThumbBindingImpl;
import com.renmetix.androidcore.databinding.CellArticlesBarInsertBindingImpl;
import com.renmetix.androidcore.databinding.CellArticlesBricksInsertBindingImpl;
import com.renmetix.androidcore.databinding.CellArticlesCarouselInsertBindingImpl;
import com.renmetix.androidcore.databinding.CellBasicProfileBindingImpl;
import com.renmetix.androidcore.databinding.CellBirthdayProfileBindingImpl;
import com.renmetix.androidcore.databinding.CellBricksItemNormalBindingImpl;
import com.renmetix.androidcore.databinding.CellBricksItemTopBindingImpl;
import com.renmetix.androidcore.databinding.CellCardsArticleItemBindingImpl;
import com.renmetix.androidcore.databinding.CellCardsCarouselInsertBindingImpl;
import com.renmetix.androidcore.databinding.CellCarouselItemNormalBindingImpl;
import com.renmetix.androidcore.databinding.CellCarouselItemTitleBoxBindingImpl;
import com.renmetix.androidcore.databinding.CellChannelEventThumbBindingImpl;
import com.renmetix.androidcore.databinding.CellChannelIconBannerBindingImpl;
import com.renmetix.androidcore.databinding.CellChannelIconThumbBindingImpl;
import com.renmetix.androidcore.databinding.CellChannelListBindingImpl;
import com.renmetix.androidcore.databinding.CellChannelThumbBindingImpl;
import com.renmetix.androidcore.databinding.CellChannelTitleThumbBindingImpl;
import com.renmetix.androidcore.databinding.CellChannelsGridInsertBindingImpl;
import com.renmetix.androidcore.databinding.CellChannelsSectionHeaderBindingImpl;
import com.renmetix.androidcore.databinding.CellCommentBindingImpl;
import com.renmetix.androidcore.databinding.CellCompactArticleBindingImpl;
import com.renmetix.androidcore.databinding.CellConversationAutoGroupItemBindingImpl;
import com.renmetix.androidcore.databinding.CellConversationGroupItemBindingImpl;
import com.renmetix.androidcore.databinding.CellConversationGroupMessageInBindingImpl;
import com.renmetix.androidcore.databinding.CellConversationGroupMessageOutBindingImpl;
import com.renmetix.androidcore.databinding.CellConversationItemBindingImpl;
import com.renmetix.androidcore.databinding.CellConversationMessageInBindingImpl;
import com.renmetix.androidcore.databinding.CellConversationMessageOutBindingImpl;
import com.renmetix.androidcore.databinding.CellConversationSystemMessageBindingImpl;
import com.renmetix.androidcore.databinding.CellEventHeaderInsertBindingImpl;
import com.renmetix.androidcore.databinding.CellFlexArticleBindingImpl;
import com.renmetix.androidcore.databinding.CellFlexReporterpostBindingImpl;
import com.renmetix.androidcore.databinding.CellFlexSocialpostBindingImpl;
import com.renmetix.androidcore.databinding.CellImageInsertBindingImpl;
import com.renmetix.androidcore.databinding.CellLatestCommentBindingImpl;
import com.renmetix.androidcore.databinding.CellLoginInsertBindingImpl;
import com.renmetix.androidcore.databinding.CellNikosBoxArticleRowBindingImpl;
import com.renmetix.androidcore.databinding.CellNikosBoxBindingImpl;
import com.renmetix.androidcore.databinding.CellNikosBoxSocialRowBindingImpl;
import com.renmetix.androidcore.databinding.CellPluginInsertBindingImpl;
import com.renmetix.androidcore.databinding.CellPollInsertBindingImpl;
import com.renmetix.androidcore.databinding.CellProfileBindingImpl;
import com.renmetix.androidcore.databinding.CellProfilePlaceholderBindingImpl;
import com.renmetix.androidcore.databinding.CellQuizInsertBindingImpl;
import com.renmetix.androidcore.databinding.CellSurveyInsertBindingImpl;
import com.renmetix.androidcore.databinding.CellTagItemBindingImpl;
import com.renmetix.androidcore.databinding.CellTextInsertBindingImpl;
import com.renmetix.androidcore.databinding.CommentsEmptyViewBindingImpl;
import com.renmetix.androidcore.databinding.ConsentItemBindingImpl;
import com.renmetix.androidcore.databinding.ContentEmptyViewBindingImpl;
import com.renmetix.androidcore.databinding.ContextBadgeBindingImpl;
import com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBindingImpl;
import com.renmetix.androidcore.databinding.FragmentAddGroupConversationParticipantsBindingImpl;
import com.renmetix.androidcore.databinding.FragmentAgendaItemsListBindingImpl;
import com.renmetix.androidcore.databinding.FragmentAgendaItemsListBindingSw600dpImpl;
import com.renmetix.androidcore.databinding.FragmentAppDebugBindingImpl;
import com.renmetix.androidcore.databinding.FragmentAppDisabledBindingImpl;
import com.renmetix.androidcore.databinding.FragmentArticleDetailBindingImpl;
import com.renmetix.androidcore.databinding.FragmentArticleDetailMagazineBindingImpl;
import com.renmetix.androidcore.databinding.FragmentArticleLikesBindingImpl;
import com.renmetix.androidcore.databinding.FragmentBasicTableBindingImpl;
import com.renmetix.androidcore.databinding.FragmentBirthdaysBindingImpl;
import com.renmetix.androidcore.databinding.FragmentBirthdaysBindingSw600dpImpl;
import com.renmetix.androidcore.databinding.FragmentBookmarksBindingImpl;
import com.renmetix.androidcore.databinding.FragmentChannelListBindingImpl;
import com.renmetix.androidcore.databinding.FragmentCommentsBindingImpl;
import com.renmetix.androidcore.databinding.FragmentContentBindingImpl;
import com.renmetix.androidcore.databinding.FragmentConversationBindingImpl;
import com.renmetix.androidcore.databinding.FragmentEditGroupConversationPropertiesBindingImpl;
import com.renmetix.androidcore.databinding.FragmentEditPostBindingImpl;
import com.renmetix.androidcore.databinding.FragmentEditPostTagsBindingImpl;
import com.renmetix.androidcore.databinding.FragmentEditUserProfileBindingImpl;
import com.renmetix.androidcore.databinding.FragmentIndexBindingImpl;
import com.renmetix.androidcore.databinding.FragmentLatestReactionsBindingImpl;
import com.renmetix.androidcore.databinding.FragmentLoginBindingImpl;
import com.renmetix.androidcore.databinding.FragmentMagazineBindingImpl;
import com.renmetix.androidcore.databinding.FragmentMasterDetailBindingImpl;
import com.renmetix.androidcore.databinding.FragmentMasterDetailBindingSw600dpImpl;
import com.renmetix.androidcore.databinding.FragmentMasterDetailNoSelectionBindingImpl;
import com.renmetix.androidcore.databinding.FragmentMediaviewerBindingImpl;
import com.renmetix.androidcore.databinding.FragmentMessengerBindingImpl;
import com.renmetix.androidcore.databinding.FragmentMessengerBindingSw600dpImpl;
import com.renmetix.androidcore.databinding.FragmentNewGroupConversationParticipantsBindingImpl;
import com.renmetix.androidcore.databinding.FragmentNewGroupConversationPropertiesBindingImpl;
import com.renmetix.androidcore.databinding.FragmentNewPersonalConversationBindingImpl;
import com.renmetix.androidcore.databinding.FragmentNotificationCenterBindingImpl;
import com.renmetix.androidcore.databinding.FragmentPeopleFinderBindingImpl;
import com.renmetix.androidcore.databinding.FragmentPeopleFinderBindingSw600dpImpl;
import com.renmetix.androidcore.databinding.FragmentPluginBindingImpl;
import com.renmetix.androidcore.databinding.FragmentProfileDetailBindingImpl;
import com.renmetix.androidcore.databinding.FragmentQuizBindingImpl;
import com.renmetix.androidcore.databinding.FragmentSearchBindingImpl;
import com.renmetix.androidcore.databinding.FragmentSearchChannelFilterBindingImpl;
import com.renmetix.androidcore.databinding.FragmentSearchDateFilterBindingImpl;
import com.renmetix.androidcore.databinding.FragmentSearchFiltersBindingImpl;
import com.renmetix.androidcore.databinding.FragmentSettingsBindingImpl;
import com.renmetix.androidcore.databinding.FragmentTicketBindingImpl;
import com.renmetix.androidcore.databinding.FragmentUserProfileBindingImpl;
import com.renmetix.androidcore.databinding.FragmentWizardBindingImpl;
import com.renmetix.androidcore.databinding.GreetingNavBarBindingImpl;
import com.renmetix.androidcore.databinding.IconButtonBindingImpl;
import com.renmetix.androidcore.databinding.IndexEmptyViewBindingImpl;
import com.renmetix.androidcore.databinding.LatestReactionsEmptyViewBindingImpl;
import com.renmetix.androidcore.databinding.MagazineEmptyViewBindingImpl;
import com.renmetix.androidcore.databinding.MediaImagePageBindingImpl;
import com.renmetix.androidcore.databinding.MessageDateHeaderBindingImpl;
import com.renmetix.androidcore.databinding.MessengerEmptyViewBindingImpl;
import com.renmetix.androidcore.databinding.MessengerMasterBindingImpl;
import com.renmetix.androidcore.databinding.NotificationCellItemBindingImpl;
import com.renmetix.androidcore.databinding.NotificationGroupRootViewBindingImpl;
import com.renmetix.androidcore.databinding.NotificationsEmptyViewBindingImpl;
import com.renmetix.androidcore.databinding.PeopleFinderMasterBindingImpl;
import com.renmetix.androidcore.databinding.PeoplefinderEmptyViewBindingImpl;
import com.renmetix.androidcore.databinding.PluginEmptyViewBindingImpl;
import com.renmetix.androidcore.databinding.ProfileActionButtonBindingImpl;
import com.renmetix.androidcore.databinding.QuizOptinPageBindingImpl;
import com.renmetix.androidcore.databinding.QuizQuestionPageBindingImpl;
import com.renmetix.androidcore.databinding.QuizResultsPageBindingImpl;
import com.renmetix.androidcore.databinding.QuizTextPageBindingImpl;
import com.renmetix.androidcore.databinding.RowButtonTableItemBindingImpl;
import com.renmetix.androidcore.databinding.RowProfileContactInfoItemBindingImpl;
import com.renmetix.androidcore.databinding.SearchEmptyViewBindingImpl;
import com.renmetix.androidcore.databinding.TableArticleMediaItemBindingImpl;
import com.renmetix.androidcore.databinding.TableBirthdatePickerItemBindingImpl;
import com.renmetix.androidcore.databinding.TableCheckBoxItemBindingImpl;
import com.renmetix.androidcore.databinding.TableDropdownItemBindingImpl;
import com.renmetix.androidcore.databinding.TableEditKeyMultilineValueItemBindingImpl;
import com.renmetix.androidcore.databinding.TableEditKeyValueItemBindingImpl;
import com.renmetix.androidcore.databinding.TableEditTagsButtonItemBindingImpl;
import com.renmetix.androidcore.databinding.TableGroupImagePickerBindingImpl;
import com.renmetix.androidcore.databinding.TableGroupParticipantsGridItemBindingImpl;
import com.renmetix.androidcore.databinding.TableImageItemBindingImpl;
import com.renmetix.androidcore.databinding.TableKeyValueItemBindingImpl;
import com.renmetix.androidcore.databinding.TableLanguageCheckBoxItemBindingImpl;
import com.renmetix.androidcore.databinding.TableMenuItemBindingImpl;
import com.renmetix.androidcore.databinding.TableMenuValueItemBindingImpl;
import com.renmetix.androidcore.databinding.TableNotificationGroupItemBindingImpl;
import com.renmetix.androidcore.databinding.TableProfileDetailActionItemBindingImpl;
import com.renmetix.androidcore.databinding.TableProfileFullPictureItemBindingImpl;
import com.renmetix.androidcore.databinding.TableProgressItemBindingImpl;
import com.renmetix.androidcore.databinding.TableProgressbarItemBindingImpl;
import com.renmetix.androidcore.databinding.TableQuizAnswerItemBindingImpl;
import com.renmetix.androidcore.databinding.TableQuizResultItemBindingImpl;
import com.renmetix.androidcore.databinding.TableRatingItemBindingImpl;
import com.renmetix.androidcore.databinding.TableSectionBindingImpl;
import com.renmetix.androidcore.databinding.TableSwitchItemBindingImpl;
import com.renmetix.androidcore.databinding.TableTextItemBindingImpl;
import com.renmetix.androidcore.databinding.TableUserProfileMenuItemBindingImpl;
import com.renmetix.androidcore.databinding.TableWarningBannerItemBindingImpl;
import com.renmetix.androidcore.databinding.WizardArticleStepBindingImpl;
import com.renmetix.androidcore.databinding.WizardPluginStepBindingImpl;
import com.renmetix.androidcore.databinding.WizardPreferenceOptionsStepBindingImpl;
import com.renmetix.androidcore.databinding.WizardProfilePickerStepBindingImpl;
import com.renmetix.androidcore.databinding.WizardTableProfilePictureItemBindingImpl;
import com.renmetix.androidcore.databinding.WizardWelcomeStepBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves bindings only for this module's layouts. A layout id it does not know yields null from
 * getDataBinder, and a tag it does not know yields 0 from getLayoutId, so a miss is signalled by a
 * return value rather than an exception. Adding a layout means changing four places together: a
 * LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in whichever method owns that
 * constant's number range, and one InnerLayoutIdLookup entry per tag the layout can carry. Leaving
 * any one out makes that layout resolve to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not one of ours". A layout numbered 0 would look unknown and
   * getDataBinder would return null for it. The numbers follow the alphabetical order of the
   * layout names up to LAYOUT_WIZARDWELCOMESTEP = 164 with no gaps. That contiguity is what lets
   * getDataBinder route by comparing against a single boundary value.
   */
  private static final int LAYOUT_ACTIVITYCORE = 1;

  private static final int LAYOUT_AGENDAEMPTYVIEW = 2;

  private static final int LAYOUT_AGENDAITEMSLIST = 3;

  private static final int LAYOUT_ARTICLEMETAFIELDITEM = 4;

  private static final int LAYOUT_BARCONVERSATION = 5;

  private static final int LAYOUT_BARWELCOMEBUTTON = 6;

  private static final int LAYOUT_BIRTHDAYSMASTER = 7;

  private static final int LAYOUT_BOOKMARKSEMPTYVIEW = 8;

  private static final int LAYOUT_BUTTONMENUITEM = 9;

  /**
   * The cell_ layouts take numbers 10 through 61. Like every number from 1 to 77, they are handled
   * directly in the switch inside getDataBinder, so their cases return or throw before the range
   * routing is reached.
   */
  private static final int LAYOUT_CELLADINSERT = 10;

  private static final int LAYOUT_CELLAGENDAHEADER = 11;

  private static final int LAYOUT_CELLAGENDAITEM = 12;

  private static final int LAYOUT_CELLARTICLELISTROW = 13;

  private static final int LAYOUT_CELLARTICLETHUMB = 14;

  private static final int LAYOUT_CELLARTICLESBARINSERT = 15;

  private static final int LAYOUT_CELLARTICLESBRICKSINSERT = 16;

  private static final int LAYOUT_CELLARTICLESCAROUSELINSERT = 17;

  private static final int LAYOUT_CELLBASICPROFILE = 18;

  private static final int LAYOUT_CELLBIRTHDAYPROFILE = 19;

  private static final int LAYOUT_CELLBRICKSITEMNORMAL = 20;

  private static final int LAYOUT_CELLBRICKSITEMTOP = 21;

  private static final int LAYOUT_CELLCARDSARTICLEITEM = 22;

  private static final int LAYOUT_CELLCARDSCAROUSELINSERT = 23;

  private static final int LAYOUT_CELLCAROUSELITEMNORMAL = 24;

  private static final int LAYOUT_CELLCAROUSELITEMTITLEBOX = 25;

  private static final int LAYOUT_CELLCHANNELEVENTTHUMB = 26;

  private static final int LAYOUT_CELLCHANNELICONBANNER = 27;

  private static final int LAYOUT_CELLCHANNELICONTHUMB = 28;

  private static final int LAYOUT_CELLCHANNELLIST = 29;

  private static final int LAYOUT_CELLCHANNELTHUMB = 30;

  private static final int LAYOUT_CELLCHANNELTITLETHUMB = 31;

  private static final int LAYOUT_CELLCHANNELSGRIDINSERT = 32;

  private static final int LAYOUT_CELLCHANNELSSECTIONHEADER = 33;

  private static final int LAYOUT_CELLCOMMENT = 34;

  private static final int LAYOUT_CELLCOMPACTARTICLE = 35;

  private static final int LAYOUT_CELLCONVERSATIONAUTOGROUPITEM = 36;

  private static final int LAYOUT_CELLCONVERSATIONGROUPITEM = 37;

  private static final int LAYOUT_CELLCONVERSATIONGROUPMESSAGEIN = 38;

  private static final int LAYOUT_CELLCONVERSATIONGROUPMESSAGEOUT = 39;

  private static final int LAYOUT_CELLCONVERSATIONITEM = 40;

  private static final int LAYOUT_CELLCONVERSATIONMESSAGEIN = 41;

  private static final int LAYOUT_CELLCONVERSATIONMESSAGEOUT = 42;

  private static final int LAYOUT_CELLCONVERSATIONSYSTEMMESSAGE = 43;

  private static final int LAYOUT_CELLEVENTHEADERINSERT = 44;

  private static final int LAYOUT_CELLFLEXARTICLE = 45;

  private static final int LAYOUT_CELLFLEXREPORTERPOST = 46;

  private static final int LAYOUT_CELLFLEXSOCIALPOST = 47;

  private static final int LAYOUT_CELLIMAGEINSERT = 48;

  private static final int LAYOUT_CELLLATESTCOMMENT = 49;

  private static final int LAYOUT_CELLLOGININSERT = 50;

  private static final int LAYOUT_CELLNIKOSBOX = 51;

  private static final int LAYOUT_CELLNIKOSBOXARTICLEROW = 52;

  private static final int LAYOUT_CELLNIKOSBOXSOCIALROW = 53;

  private static final int LAYOUT_CELLPLUGININSERT = 54;

  private static final int LAYOUT_CELLPOLLINSERT = 55;

  private static final int LAYOUT_CELLPROFILE = 56;

  private static final int LAYOUT_CELLPROFILEPLACEHOLDER = 57;

  private static final int LAYOUT_CELLQUIZINSERT = 58;

  private static final int LAYOUT_CELLSURVEYINSERT = 59;

  private static final int LAYOUT_CELLTAGITEM = 60;

  private static final int LAYOUT_CELLTEXTINSERT = 61;

  private static final int LAYOUT_COMMENTSEMPTYVIEW = 62;

  private static final int LAYOUT_CONSENTITEM = 63;

  private static final int LAYOUT_CONTENTEMPTYVIEW = 64;

  private static final int LAYOUT_CONTEXTBADGE = 65;

  private static final int LAYOUT_DEFAULTCOLLAPSINGNAVBAR = 66;

  /**
   * The fragment layouts start here at 67. They are split across two methods: 67 to 77 sit in
   * getDataBinder's own switch, while 78 onward are reached through internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTADDGROUPCONVERSATIONPARTICIPANTS = 67;

  /**
   * One number stands for two layout files. The default-folder version and the layout-sw600dp
   * version share the resource id R.layout.fragment_agenda_items_list, so they share this constant
   * too. The case body tells them apart only by the view's tag string.
   */
  private static final int LAYOUT_FRAGMENTAGENDAITEMSLIST = 68;

  private static final int LAYOUT_FRAGMENTAPPDEBUG = 69;

  private static final int LAYOUT_FRAGMENTAPPDISABLED = 70;

  private static final int LAYOUT_FRAGMENTARTICLEDETAIL = 71;

  private static final int LAYOUT_FRAGMENTARTICLEDETAILMAGAZINE = 72;

  private static final int LAYOUT_FRAGMENTARTICLELIKES = 73;

  private static final int LAYOUT_FRAGMENTBASICTABLE = 74;

  /**
   * Like LAYOUT_FRAGMENTAGENDAITEMSLIST, this number covers both the default and the
   * layout-sw600dp version of fragment_birthdays. The two versions have different binding classes,
   * FragmentBirthdaysBindingImpl and FragmentBirthdaysBindingSw600dpImpl, and the view's tag picks
   * between them at run time.
   */
  private static final int LAYOUT_FRAGMENTBIRTHDAYS = 75;

  private static final int LAYOUT_FRAGMENTBOOKMARKS = 76;

  /**
   * 77 is the highest number with a case in getDataBinder's own switch. Any larger number falls
   * out of that switch and goes to internalGetViewDataBinding0 or internalGetViewDataBinding1,
   * depending on whether it is at most LAYOUT_FRAGMENTWIZARD.
   */
  private static final int LAYOUT_FRAGMENTCHANNELLIST = 77;

  /**
   * 78 is the lowest number handled by internalGetViewDataBinding0. If layouts are ever
   * renumbered, each case must move to the method whose range holds its new number; otherwise
   * getDataBinder routes the number to a helper with no case for it and returns null.
   */
  private static final int LAYOUT_FRAGMENTCOMMENTS = 78;

  private static final int LAYOUT_FRAGMENTCONTENT = 79;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 80;

  private static final int LAYOUT_FRAGMENTEDITGROUPCONVERSATIONPROPERTIES = 81;

  private static final int LAYOUT_FRAGMENTEDITPOST = 82;

  private static final int LAYOUT_FRAGMENTEDITPOSTTAGS = 83;

  private static final int LAYOUT_FRAGMENTEDITUSERPROFILE = 84;

  private static final int LAYOUT_FRAGMENTINDEX = 85;

  private static final int LAYOUT_FRAGMENTLATESTREACTIONS = 86;

  private static final int LAYOUT_FRAGMENTLOGIN = 87;

  private static final int LAYOUT_FRAGMENTMAGAZINE = 88;

  /**
   * fragment_master_detail, fragment_messenger and fragment_people_finder each have a
   * layout-sw600dp variant. Their cases test the sw600dp tag first, while the agenda and birthdays
   * cases test the default tag first. The order does not change the result, because a tag can
   * equal only one of two distinct strings.
   */
  private static final int LAYOUT_FRAGMENTMASTERDETAIL = 89;

  private static final int LAYOUT_FRAGMENTMASTERDETAILNOSELECTION = 90;

  private static final int LAYOUT_FRAGMENTMEDIAVIEWER = 91;

  /**
   * Worked route: getDataBinder(component, view, R.layout.fragment_messenger) looks up 92. It
   * finds no case in its own switch, passes 92 <= 108, and calls internalGetViewDataBinding0.
   * There a tag of "layout/fragment_messenger_0" yields FragmentMessengerBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTMESSENGER = 92;

  private static final int LAYOUT_FRAGMENTNEWGROUPCONVERSATIONPARTICIPANTS = 93;

  private static final int LAYOUT_FRAGMENTNEWGROUPCONVERSATIONPROPERTIES = 94;

  private static final int LAYOUT_FRAGMENTNEWPERSONALCONVERSATION = 95;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONCENTER = 96;

  /**
   * This is the third layout in internalGetViewDataBinding0's range with two binding classes. A
   * tag naming neither the default nor the sw600dp file throws IllegalArgumentException that names
   * fragment_people_finder.
   */
  private static final int LAYOUT_FRAGMENTPEOPLEFINDER = 97;

  private static final int LAYOUT_FRAGMENTPLUGIN = 98;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 99;

  private static final int LAYOUT_FRAGMENTQUIZ = 100;

  private static final int LAYOUT_FRAGMENTSEARCH = 101;

  private static final int LAYOUT_FRAGMENTSEARCHCHANNELFILTER = 102;

  private static final int LAYOUT_FRAGMENTSEARCHDATEFILTER = 103;

  private static final int LAYOUT_FRAGMENTSEARCHFILTERS = 104;

  private static final int LAYOUT_FRAGMENTSETTINGS = 105;

  private static final int LAYOUT_FRAGMENTTICKET = 106;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 107;

  /**
   * This constant is also the routing boundary in getDataBinder: numbers 78 to 108 go to
   * internalGetViewDataBinding0, and numbers above 108 go to internalGetViewDataBinding1. Changing
   * its value moves that boundary for every layout, so the cases in both helpers would have to
   * move with it.
   */
  private static final int LAYOUT_FRAGMENTWIZARD = 108;

  /**
   * 109 is the first number routed to internalGetViewDataBinding1, which handles 109 through 164.
   */
  private static final int LAYOUT_GREETINGNAVBAR = 109;

  private static final int LAYOUT_ICONBUTTON = 110;

  private static final int LAYOUT_INDEXEMPTYVIEW = 111;

  private static final int LAYOUT_LATESTREACTIONSEMPTYVIEW = 112;

  private static final int LAYOUT_MAGAZINEEMPTYVIEW = 113;

  private static final int LAYOUT_MEDIAIMAGEPAGE = 114;

  private static final int LAYOUT_MESSAGEDATEHEADER = 115;

  private static final int LAYOUT_MESSENGEREMPTYVIEW = 116;

  private static final int LAYOUT_MESSENGERMASTER = 117;

  private static final int LAYOUT_NOTIFICATIONCELLITEM = 118;

  private static final int LAYOUT_NOTIFICATIONGROUPROOTVIEW = 119;

  private static final int LAYOUT_NOTIFICATIONSEMPTYVIEW = 120;

  private static final int LAYOUT_PEOPLEFINDERMASTER = 121;

  private static final int LAYOUT_PEOPLEFINDEREMPTYVIEW = 122;

  private static final int LAYOUT_PLUGINEMPTYVIEW = 123;

  private static final int LAYOUT_PROFILEACTIONBUTTON = 124;

  private static final int LAYOUT_QUIZOPTINPAGE = 125;

  private static final int LAYOUT_QUIZQUESTIONPAGE = 126;

  private static final int LAYOUT_QUIZRESULTSPAGE = 127;

  private static final int LAYOUT_QUIZTEXTPAGE = 128;

  private static final int LAYOUT_ROWBUTTONTABLEITEM = 129;

  private static final int LAYOUT_ROWPROFILECONTACTINFOITEM = 130;

  private static final int LAYOUT_SEARCHEMPTYVIEW = 131;

  /**
   * The table_ layouts, 132 through 158, all resolve in internalGetViewDataBinding1 because their
   * numbers are above LAYOUT_FRAGMENTWIZARD.
   */
  private static final int LAYOUT_TABLEARTICLEMEDIAITEM = 132;

  private static final int LAYOUT_TABLEBIRTHDATEPICKERITEM = 133;

  private static final int LAYOUT_TABLECHECKBOXITEM = 134;

  private static final int LAYOUT_TABLEDROPDOWNITEM = 135;

  private static final int LAYOUT_TABLEEDITKEYMULTILINEVALUEITEM = 136;

  private static final int LAYOUT_TABLEEDITKEYVALUEITEM = 137;

  private static final int LAYOUT_TABLEEDITTAGSBUTTONITEM = 138;

  private static final int LAYOUT_TABLEGROUPIMAGEPICKER = 139;

  private static final int LAYOUT_TABLEGROUPPARTICIPANTSGRIDITEM = 140;

  private static final int LAYOUT_TABLEIMAGEITEM = 141;

  private static final int LAYOUT_TABLEKEYVALUEITEM = 142;

  private static final int LAYOUT_TABLELANGUAGECHECKBOXITEM = 143;

  private static final int LAYOUT_TABLEMENUITEM = 144;

  private static final int LAYOUT_TABLEMENUVALUEITEM = 145;

  private static final int LAYOUT_TABLENOTIFICATIONGROUPITEM = 146;

  private static final int LAYOUT_TABLEPROFILEDETAILACTIONITEM = 147;

  private static final int LAYOUT_TABLEPROFILEFULLPICTUREITEM = 148;

  private static final int LAYOUT_TABLEPROGRESSITEM = 149;

  private static final int LAYOUT_TABLEPROGRESSBARITEM = 150;

  private static final int LAYOUT_TABLEQUIZANSWERITEM = 151;

  private static final int LAYOUT_TABLEQUIZRESULTITEM = 152;

  private static final int LAYOUT_TABLERATINGITEM = 153;

  private static final int LAYOUT_TABLESECTION = 154;

  private static final int LAYOUT_TABLESWITCHITEM = 155;

  private static final int LAYOUT_TABLETEXTITEM = 156;

  private static final int LAYOUT_TABLEUSERPROFILEMENUITEM = 157;

  private static final int LAYOUT_TABLEWARNINGBANNERITEM = 158;

  /**
   * The wizard_ step layouts take numbers 159 through 164 and form the last block of cases in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_WIZARDARTICLESTEP = 159;

  private static final int LAYOUT_WIZARDPLUGINSTEP = 160;

  private static final int LAYOUT_WIZARDPREFERENCEOPTIONSSTEP = 161;

  private static final int LAYOUT_WIZARDPROFILEPICKERSTEP = 162;

  private static final int LAYOUT_WIZARDTABLEPROFILEPICTUREITEM = 163;

  /**
   * 164 is the highest number and equals the number of layouts, which is why
   * INTERNAL_LAYOUT_ID_LOOKUP is created with capacity 164. InnerLayoutIdLookup holds 169 entries
   * instead because five layouts also carry a second, sw600dp tag.
   */
  private static final int LAYOUT_WIZARDWELCOMESTEP = 164;

  /**
   * Maps an R.layout resource id (the key) to its dense LAYOUT_ number (the value). Resource ids
   * are large, scattered integers, so getDataBinder converts them here into 1..164 before
   * switching. The table is written only in the static block below and read by both getDataBinder
   * overloads. Capacity 164 matches the number of puts, so the backing arrays do not have to grow
   * while the class initializes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(164);

  static {
    // Keys are the R.layout fields of this module's own R class. The order of the puts does not
    // affect lookups, because SparseIntArray keeps its keys sorted internally and finds them by
    // binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.activity_core, LAYOUT_ACTIVITYCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.agenda_empty_view, LAYOUT_AGENDAEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.agenda_items_list, LAYOUT_AGENDAITEMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.article_meta_field_item, LAYOUT_ARTICLEMETAFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.bar_conversation, LAYOUT_BARCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.bar_welcome_button, LAYOUT_BARWELCOMEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.birthdays_master, LAYOUT_BIRTHDAYSMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.bookmarks_empty_view, LAYOUT_BOOKMARKSEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.button_menu_item, LAYOUT_BUTTONMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_ad_insert, LAYOUT_CELLADINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_agenda_header, LAYOUT_CELLAGENDAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_agenda_item, LAYOUT_CELLAGENDAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_article_list_row, LAYOUT_CELLARTICLELISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_article_thumb, LAYOUT_CELLARTICLETHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_articles_bar_insert, LAYOUT_CELLARTICLESBARINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_articles_bricks_insert, LAYOUT_CELLARTICLESBRICKSINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_articles_carousel_insert, LAYOUT_CELLARTICLESCAROUSELINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_basic_profile, LAYOUT_CELLBASICPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_birthday_profile, LAYOUT_CELLBIRTHDAYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_bricks_item_normal, LAYOUT_CELLBRICKSITEMNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_bricks_item_top, LAYOUT_CELLBRICKSITEMTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_cards_article_item, LAYOUT_CELLCARDSARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_cards_carousel_insert, LAYOUT_CELLCARDSCAROUSELINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_carousel_item_normal, LAYOUT_CELLCAROUSELITEMNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_carousel_item_title_box, LAYOUT_CELLCAROUSELITEMTITLEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_channel_event_thumb, LAYOUT_CELLCHANNELEVENTTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_channel_icon_banner, LAYOUT_CELLCHANNELICONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_channel_icon_thumb, LAYOUT_CELLCHANNELICONTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_channel_list, LAYOUT_CELLCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_channel_thumb, LAYOUT_CELLCHANNELTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_channel_title_thumb, LAYOUT_CELLCHANNELTITLETHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_channels_grid_insert, LAYOUT_CELLCHANNELSGRIDINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_channels_section_header, LAYOUT_CELLCHANNELSSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_comment, LAYOUT_CELLCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_compact_article, LAYOUT_CELLCOMPACTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_conversation_auto_group_item, LAYOUT_CELLCONVERSATIONAUTOGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_conversation_group_item, LAYOUT_CELLCONVERSATIONGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_conversation_group_message_in, LAYOUT_CELLCONVERSATIONGROUPMESSAGEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_conversation_group_message_out, LAYOUT_CELLCONVERSATIONGROUPMESSAGEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_conversation_item, LAYOUT_CELLCONVERSATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_conversation_message_in, LAYOUT_CELLCONVERSATIONMESSAGEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_conversation_message_out, LAYOUT_CELLCONVERSATIONMESSAGEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_conversation_system_message, LAYOUT_CELLCONVERSATIONSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_event_header_insert, LAYOUT_CELLEVENTHEADERINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_flex_article, LAYOUT_CELLFLEXARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_flex_reporterpost, LAYOUT_CELLFLEXREPORTERPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_flex_socialpost, LAYOUT_CELLFLEXSOCIALPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_image_insert, LAYOUT_CELLIMAGEINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_latest_comment, LAYOUT_CELLLATESTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_login_insert, LAYOUT_CELLLOGININSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_nikos_box, LAYOUT_CELLNIKOSBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_nikos_box_article_row, LAYOUT_CELLNIKOSBOXARTICLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_nikos_box_social_row, LAYOUT_CELLNIKOSBOXSOCIALROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_plugin_insert, LAYOUT_CELLPLUGININSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_poll_insert, LAYOUT_CELLPOLLINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_profile, LAYOUT_CELLPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_profile_placeholder, LAYOUT_CELLPROFILEPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_quiz_insert, LAYOUT_CELLQUIZINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_survey_insert, LAYOUT_CELLSURVEYINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_tag_item, LAYOUT_CELLTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.cell_text_insert, LAYOUT_CELLTEXTINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.comments_empty_view, LAYOUT_COMMENTSEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.consent_item, LAYOUT_CONSENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.content_empty_view, LAYOUT_CONTENTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.context_badge, LAYOUT_CONTEXTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.default_collapsing_navbar, LAYOUT_DEFAULTCOLLAPSINGNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_add_group_conversation_participants, LAYOUT_FRAGMENTADDGROUPCONVERSATIONPARTICIPANTS);
    // fragment_agenda_items_list has only one put even though it has two binding classes. The
    // layout-sw600dp version has the same resource id, so both land on
    // LAYOUT_FRAGMENTAGENDAITEMSLIST, and the tag decides later which class is built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_agenda_items_list, LAYOUT_FRAGMENTAGENDAITEMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_app_debug, LAYOUT_FRAGMENTAPPDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_app_disabled, LAYOUT_FRAGMENTAPPDISABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_article_detail, LAYOUT_FRAGMENTARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_article_detail_magazine, LAYOUT_FRAGMENTARTICLEDETAILMAGAZINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_article_likes, LAYOUT_FRAGMENTARTICLELIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_basic_table, LAYOUT_FRAGMENTBASICTABLE);
    // Both birthdays versions are covered by this single entry. A second put with the same
    // resource-id key would only overwrite the value, so the wide-screen version needs no entry of
    // its own here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_birthdays, LAYOUT_FRAGMENTBIRTHDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_bookmarks, LAYOUT_FRAGMENTBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_channel_list, LAYOUT_FRAGMENTCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_content, LAYOUT_FRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_edit_group_conversation_properties, LAYOUT_FRAGMENTEDITGROUPCONVERSATIONPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_edit_post, LAYOUT_FRAGMENTEDITPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_edit_post_tags, LAYOUT_FRAGMENTEDITPOSTTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_edit_user_profile, LAYOUT_FRAGMENTEDITUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_latest_reactions, LAYOUT_FRAGMENTLATESTREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_magazine, LAYOUT_FRAGMENTMAGAZINE);
    // fragment_master_detail resolves to 89, inside internalGetViewDataBinding0's range. The
    // no-selection layout on the next line is a separate resource with its own number, 90, and
    // only one binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_master_detail, LAYOUT_FRAGMENTMASTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_master_detail_no_selection, LAYOUT_FRAGMENTMASTERDETAILNOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_mediaviewer, LAYOUT_FRAGMENTMEDIAVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_messenger, LAYOUT_FRAGMENTMESSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_new_group_conversation_participants, LAYOUT_FRAGMENTNEWGROUPCONVERSATIONPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_new_group_conversation_properties, LAYOUT_FRAGMENTNEWGROUPCONVERSATIONPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_new_personal_conversation, LAYOUT_FRAGMENTNEWPERSONALCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_notification_center, LAYOUT_FRAGMENTNOTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_people_finder, LAYOUT_FRAGMENTPEOPLEFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_plugin, LAYOUT_FRAGMENTPLUGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_profile_detail, LAYOUT_FRAGMENTPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_quiz, LAYOUT_FRAGMENTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_search_channel_filter, LAYOUT_FRAGMENTSEARCHCHANNELFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_search_date_filter, LAYOUT_FRAGMENTSEARCHDATEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_search_filters, LAYOUT_FRAGMENTSEARCHFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_ticket, LAYOUT_FRAGMENTTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.fragment_wizard, LAYOUT_FRAGMENTWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.greeting_nav_bar, LAYOUT_GREETINGNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.icon_button, LAYOUT_ICONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.index_empty_view, LAYOUT_INDEXEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.latest_reactions_empty_view, LAYOUT_LATESTREACTIONSEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.magazine_empty_view, LAYOUT_MAGAZINEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.media_image_page, LAYOUT_MEDIAIMAGEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.message_date_header, LAYOUT_MESSAGEDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.messenger_empty_view, LAYOUT_MESSENGEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.messenger_master, LAYOUT_MESSENGERMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.notification_cell_item, LAYOUT_NOTIFICATIONCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.notification_group_root_view, LAYOUT_NOTIFICATIONGROUPROOTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.notifications_empty_view, LAYOUT_NOTIFICATIONSEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.people_finder_master, LAYOUT_PEOPLEFINDERMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.peoplefinder_empty_view, LAYOUT_PEOPLEFINDEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.plugin_empty_view, LAYOUT_PLUGINEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.profile_action_button, LAYOUT_PROFILEACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.quiz_optin_page, LAYOUT_QUIZOPTINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.quiz_question_page, LAYOUT_QUIZQUESTIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.quiz_results_page, LAYOUT_QUIZRESULTSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.quiz_text_page, LAYOUT_QUIZTEXTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.row_button_table_item, LAYOUT_ROWBUTTONTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.row_profile_contact_info_item, LAYOUT_ROWPROFILECONTACTINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.search_empty_view, LAYOUT_SEARCHEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_article_media_item, LAYOUT_TABLEARTICLEMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_birthdate_picker_item, LAYOUT_TABLEBIRTHDATEPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_check_box_item, LAYOUT_TABLECHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_dropdown_item, LAYOUT_TABLEDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_edit_key_multiline_value_item, LAYOUT_TABLEEDITKEYMULTILINEVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_edit_key_value_item, LAYOUT_TABLEEDITKEYVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_edit_tags_button_item, LAYOUT_TABLEEDITTAGSBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_group_image_picker, LAYOUT_TABLEGROUPIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_group_participants_grid_item, LAYOUT_TABLEGROUPPARTICIPANTSGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_image_item, LAYOUT_TABLEIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_key_value_item, LAYOUT_TABLEKEYVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_language_check_box_item, LAYOUT_TABLELANGUAGECHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_menu_item, LAYOUT_TABLEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_menu_value_item, LAYOUT_TABLEMENUVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_notification_group_item, LAYOUT_TABLENOTIFICATIONGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_profile_detail_action_item, LAYOUT_TABLEPROFILEDETAILACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_profile_full_picture_item, LAYOUT_TABLEPROFILEFULLPICTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_progress_item, LAYOUT_TABLEPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_progressbar_item, LAYOUT_TABLEPROGRESSBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_quiz_answer_item, LAYOUT_TABLEQUIZANSWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_quiz_result_item, LAYOUT_TABLEQUIZRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_rating_item, LAYOUT_TABLERATINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_section, LAYOUT_TABLESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_switch_item, LAYOUT_TABLESWITCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_text_item, LAYOUT_TABLETEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_user_profile_menu_item, LAYOUT_TABLEUSERPROFILEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.table_warning_banner_item, LAYOUT_TABLEWARNINGBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.wizard_article_step, LAYOUT_WIZARDARTICLESTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.wizard_plugin_step, LAYOUT_WIZARDPLUGINSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.wizard_preference_options_step, LAYOUT_WIZARDPREFERENCEOPTIONSSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.wizard_profile_picker_step, LAYOUT_WIZARDPROFILEPICKERSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.wizard_table_profile_picture_item, LAYOUT_WIZARDTABLEPROFILEPICTUREITEM);
    // Last entry: maps wizard_welcome_step's resource id to 164. For a layout missing from this
    // block, INTERNAL_LAYOUT_ID_LOOKUP.get returns 0, and getDataBinder then returns null without
    // reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renmetix.androidcore.R.layout.wizard_welcome_step, LAYOUT_WIZARDWELCOMESTEP);
  }

  /**
   * Builds the binding for one root view inflated from the layout whose resource id is layoutId.
   * It returns null when layoutId is not one of this module's layouts, and throws RuntimeException
   * when the view has no tag. It throws IllegalArgumentException when the tag matches no version
   * of that layout, and otherwise returns a new binding built from component and view. Numbers 1
   * to 77 are decided inline; larger numbers are passed, with the tag already read, to one of two
   * helpers chosen by range.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the dense number. An unknown id reads back as 0, because
    // that is SparseIntArray.get's default when no key matches.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module. For example, a resource id from another
    // module's layout is absent from the table, reads as 0, skips everything below, and reaches
    // the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed down to the helpers, so they never call getTag
      // themselves. Reading it before the switch also means a missing tag is reported the same way
      // for every layout.
      final Object tag = view.getTag();
      // A null tag is rejected before any layout-specific comparison. Without this check, the
      // equals calls below would simply return false, since a string literal's equals(null) is
      // false. The error would then be an IllegalArgumentException naming the layout, instead of
      // this RuntimeException about the missing tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 through 77 are all listed in this switch, and each one either returns or throws.
      // Control therefore reaches the code after the switch only for numbers 78 and above.
      switch(localizedLayoutId) {
        // Each case has the same shape: compare the tag with the exact string for the layout's
        // file, build that layout's binding class on a match, and otherwise throw. Example:
        // R.layout.activity_core looks up to 1 and lands here, and a view tagged
        // "layout/activity_core_0" yields a new ActivityCoreBindingImpl.
        case  LAYOUT_ACTIVITYCORE: {
          // The literal is the receiver of equals, so the comparison is exact and case-sensitive.
          // A tag object that is not a String fails the test, and so does a string that differs in
          // any character, including the trailing _0.
          if("layout/activity_core_0".equals(tag)) {
            // A new binding is built on every call. Nothing here caches or reuses a binding for a
            // view, so calling getDataBinder twice for the same view produces two separate
            // objects.
            return new ActivityCoreBindingImpl(component, view);
          }
          // This line is reached when the resource id was activity_core but the view carries some
          // other non-null tag. The message appends the received tag by string concatenation, so
          // the tag object's toString appears in it.
          throw new IllegalArgumentException("The tag for activity_core is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDAEMPTYVIEW: {
          if("layout/agenda_empty_view_0".equals(tag)) {
            return new AgendaEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDAITEMSLIST: {
          if("layout/agenda_items_list_0".equals(tag)) {
            return new AgendaItemsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_items_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLEMETAFIELDITEM: {
          if("layout/article_meta_field_item_0".equals(tag)) {
            return new ArticleMetaFieldItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for article_meta_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BARCONVERSATION: {
          if("layout/bar_conversation_0".equals(tag)) {
            return new BarConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bar_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_BARWELCOMEBUTTON: {
          if("layout/bar_welcome_button_0".equals(tag)) {
            return new BarWelcomeButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bar_welcome_button is invalid. Received: " + tag);
        }
        case  LAYOUT_BIRTHDAYSMASTER: {
          if("layout/birthdays_master_0".equals(tag)) {
            return new BirthdaysMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for birthdays_master is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMARKSEMPTYVIEW: {
          if("layout/bookmarks_empty_view_0".equals(tag)) {
            return new BookmarksEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmarks_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONMENUITEM: {
          if("layout/button_menu_item_0".equals(tag)) {
            return new ButtonMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_menu_item is invalid. Received: " + tag);
        }
        // From here through number 61 the cases cover the cell_ layouts. They differ only in the
        // tag literal, the binding class and the message text, so adding one means copying this
        // pattern and changing all three names together.
        case  LAYOUT_CELLADINSERT: {
          if("layout/cell_ad_insert_0".equals(tag)) {
            return new CellAdInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ad_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLAGENDAHEADER: {
          if("layout/cell_agenda_header_0".equals(tag)) {
            return new CellAgendaHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_agenda_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLAGENDAITEM: {
          if("layout/cell_agenda_item_0".equals(tag)) {
            return new CellAgendaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_agenda_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLARTICLELISTROW: {
          if("layout/cell_article_list_row_0".equals(tag)) {
            return new CellArticleListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_article_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLARTICLETHUMB: {
          if("layout/cell_article_thumb_0".equals(tag)) {
            return new CellArticleThumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_article_thumb is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLARTICLESBARINSERT: {
          if("layout/cell_articles_bar_insert_0".equals(tag)) {
            return new CellArticlesBarInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_articles_bar_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLARTICLESBRICKSINSERT: {
          if("layout/cell_articles_bricks_insert_0".equals(tag)) {
            return new CellArticlesBricksInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_articles_bricks_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLARTICLESCAROUSELINSERT: {
          if("layout/cell_articles_carousel_insert_0".equals(tag)) {
            return new CellArticlesCarouselInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_articles_carousel_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBASICPROFILE: {
          if("layout/cell_basic_profile_0".equals(tag)) {
            return new CellBasicProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_basic_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIRTHDAYPROFILE: {
          if("layout/cell_birthday_profile_0".equals(tag)) {
            return new CellBirthdayProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_birthday_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBRICKSITEMNORMAL: {
          if("layout/cell_bricks_item_normal_0".equals(tag)) {
            return new CellBricksItemNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bricks_item_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBRICKSITEMTOP: {
          if("layout/cell_bricks_item_top_0".equals(tag)) {
            return new CellBricksItemTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bricks_item_top is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCARDSARTICLEITEM: {
          if("layout/cell_cards_article_item_0".equals(tag)) {
            return new CellCardsArticleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_cards_article_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCARDSCAROUSELINSERT: {
          if("layout/cell_cards_carousel_insert_0".equals(tag)) {
            return new CellCardsCarouselInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_cards_carousel_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCAROUSELITEMNORMAL: {
          if("layout/cell_carousel_item_normal_0".equals(tag)) {
            return new CellCarouselItemNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_carousel_item_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCAROUSELITEMTITLEBOX: {
          if("layout/cell_carousel_item_title_box_0".equals(tag)) {
            return new CellCarouselItemTitleBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_carousel_item_title_box is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCHANNELEVENTTHUMB: {
          if("layout/cell_channel_event_thumb_0".equals(tag)) {
            return new CellChannelEventThumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_channel_event_thumb is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCHANNELICONBANNER: {
          if("layout/cell_channel_icon_banner_0".equals(tag)) {
            return new CellChannelIconBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_channel_icon_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCHANNELICONTHUMB: {
          if("layout/cell_channel_icon_thumb_0".equals(tag)) {
            return new CellChannelIconThumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_channel_icon_thumb is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCHANNELLIST: {
          if("layout/cell_channel_list_0".equals(tag)) {
            return new CellChannelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_channel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCHANNELTHUMB: {
          if("layout/cell_channel_thumb_0".equals(tag)) {
            return new CellChannelThumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_channel_thumb is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCHANNELTITLETHUMB: {
          if("layout/cell_channel_title_thumb_0".equals(tag)) {
            return new CellChannelTitleThumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_channel_title_thumb is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCHANNELSGRIDINSERT: {
          if("layout/cell_channels_grid_insert_0".equals(tag)) {
            return new CellChannelsGridInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_channels_grid_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCHANNELSSECTIONHEADER: {
          if("layout/cell_channels_section_header_0".equals(tag)) {
            return new CellChannelsSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_channels_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOMMENT: {
          if("layout/cell_comment_0".equals(tag)) {
            return new CellCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOMPACTARTICLE: {
          if("layout/cell_compact_article_0".equals(tag)) {
            return new CellCompactArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_compact_article is invalid. Received: " + tag);
        }
        // The conversation cells, 36 through 43, are separate layouts, each with its own tag and
        // binding class. Incoming, outgoing, group and system message cells are told apart by
        // layout id, not by tag variants of one layout.
        case  LAYOUT_CELLCONVERSATIONAUTOGROUPITEM: {
          if("layout/cell_conversation_auto_group_item_0".equals(tag)) {
            return new CellConversationAutoGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_conversation_auto_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCONVERSATIONGROUPITEM: {
          if("layout/cell_conversation_group_item_0".equals(tag)) {
            return new CellConversationGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_conversation_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCONVERSATIONGROUPMESSAGEIN: {
          if("layout/cell_conversation_group_message_in_0".equals(tag)) {
            return new CellConversationGroupMessageInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_conversation_group_message_in is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCONVERSATIONGROUPMESSAGEOUT: {
          if("layout/cell_conversation_group_message_out_0".equals(tag)) {
            return new CellConversationGroupMessageOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_conversation_group_message_out is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCONVERSATIONITEM: {
          if("layout/cell_conversation_item_0".equals(tag)) {
            return new CellConversationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_conversation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCONVERSATIONMESSAGEIN: {
          if("layout/cell_conversation_message_in_0".equals(tag)) {
            return new CellConversationMessageInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_conversation_message_in is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCONVERSATIONMESSAGEOUT: {
          if("layout/cell_conversation_message_out_0".equals(tag)) {
            return new CellConversationMessageOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_conversation_message_out is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCONVERSATIONSYSTEMMESSAGE: {
          if("layout/cell_conversation_system_message_0".equals(tag)) {
            return new CellConversationSystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_conversation_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLEVENTHEADERINSERT: {
          if("layout/cell_event_header_insert_0".equals(tag)) {
            return new CellEventHeaderInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_event_header_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLFLEXARTICLE: {
          if("layout/cell_flex_article_0".equals(tag)) {
            return new CellFlexArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_flex_article is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLFLEXREPORTERPOST: {
          if("layout/cell_flex_reporterpost_0".equals(tag)) {
            return new CellFlexReporterpostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_flex_reporterpost is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLFLEXSOCIALPOST: {
          if("layout/cell_flex_socialpost_0".equals(tag)) {
            return new CellFlexSocialpostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_flex_socialpost is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLIMAGEINSERT: {
          if("layout/cell_image_insert_0".equals(tag)) {
            return new CellImageInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_image_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLLATESTCOMMENT: {
          if("layout/cell_latest_comment_0".equals(tag)) {
            return new CellLatestCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_latest_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLLOGININSERT: {
          if("layout/cell_login_insert_0".equals(tag)) {
            return new CellLoginInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_login_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNIKOSBOX: {
          if("layout/cell_nikos_box_0".equals(tag)) {
            return new CellNikosBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_nikos_box is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNIKOSBOXARTICLEROW: {
          if("layout/cell_nikos_box_article_row_0".equals(tag)) {
            return new CellNikosBoxArticleRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_nikos_box_article_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNIKOSBOXSOCIALROW: {
          if("layout/cell_nikos_box_social_row_0".equals(tag)) {
            return new CellNikosBoxSocialRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_nikos_box_social_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPLUGININSERT: {
          if("layout/cell_plugin_insert_0".equals(tag)) {
            return new CellPluginInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_plugin_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPOLLINSERT: {
          if("layout/cell_poll_insert_0".equals(tag)) {
            return new CellPollInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_poll_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPROFILE: {
          if("layout/cell_profile_0".equals(tag)) {
            return new CellProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPROFILEPLACEHOLDER: {
          if("layout/cell_profile_placeholder_0".equals(tag)) {
            return new CellProfilePlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_profile_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLQUIZINSERT: {
          if("layout/cell_quiz_insert_0".equals(tag)) {
            return new CellQuizInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_quiz_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSURVEYINSERT: {
          if("layout/cell_survey_insert_0".equals(tag)) {
            return new CellSurveyInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_survey_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTAGITEM: {
          if("layout/cell_tag_item_0".equals(tag)) {
            return new CellTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTEXTINSERT: {
          if("layout/cell_text_insert_0".equals(tag)) {
            return new CellTextInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_text_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTSEMPTYVIEW: {
          if("layout/comments_empty_view_0".equals(tag)) {
            return new CommentsEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comments_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSENTITEM: {
          if("layout/consent_item_0".equals(tag)) {
            return new ConsentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consent_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEMPTYVIEW: {
          if("layout/content_empty_view_0".equals(tag)) {
            return new ContentEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTEXTBADGE: {
          if("layout/context_badge_0".equals(tag)) {
            return new ContextBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for context_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTCOLLAPSINGNAVBAR: {
          if("layout/default_collapsing_navbar_0".equals(tag)) {
            return new DefaultCollapsingNavbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_collapsing_navbar is invalid. Received: " + tag);
        }
        // This is the first fragment case, at 67. From here to 77 the fragments stay in this
        // switch; fragments numbered 78 onward are in internalGetViewDataBinding0.
        case  LAYOUT_FRAGMENTADDGROUPCONVERSATIONPARTICIPANTS: {
          if("layout/fragment_add_group_conversation_participants_0".equals(tag)) {
            return new FragmentAddGroupConversationParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_group_conversation_participants is invalid. Received: " + tag);
        }
        // This case accepts two tags. The default-folder tag is tested first, then the
        // layout-sw600dp tag. Because the two literals differ, at most one can match, so swapping
        // the order would not change which binding is built.
        case  LAYOUT_FRAGMENTAGENDAITEMSLIST: {
          if("layout/fragment_agenda_items_list_0".equals(tag)) {
            return new FragmentAgendaItemsListBindingImpl(component, view);
          }
          // layout-sw600dp is Android's resource qualifier for screens whose smallest width is at
          // least 600dp. This tag therefore names the wide-screen version of the file, which has
          // its own binding class.
          if("layout-sw600dp/fragment_agenda_items_list_0".equals(tag)) {
            // FragmentAgendaItemsListBindingSw600dpImpl is reached through the same resource id as
            // the default class, so a caller cannot choose the version; the tag on the inflated
            // view alone decides it.
            return new FragmentAgendaItemsListBindingSw600dpImpl(component, view);
          }
          // Reached only when the tag matches neither version. The message names the layout rather
          // than a version, since either version would have been accepted.
          throw new IllegalArgumentException("The tag for fragment_agenda_items_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDEBUG: {
          if("layout/fragment_app_debug_0".equals(tag)) {
            return new FragmentAppDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDISABLED: {
          if("layout/fragment_app_disabled_0".equals(tag)) {
            return new FragmentAppDisabledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_disabled is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLEDETAIL: {
          if("layout/fragment_article_detail_0".equals(tag)) {
            return new FragmentArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLEDETAILMAGAZINE: {
          if("layout/fragment_article_detail_magazine_0".equals(tag)) {
            return new FragmentArticleDetailMagazineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_detail_magazine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLELIKES: {
          if("layout/fragment_article_likes_0".equals(tag)) {
            return new FragmentArticleLikesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_likes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASICTABLE: {
          if("layout/fragment_basic_table_0".equals(tag)) {
            return new FragmentBasicTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basic_table is invalid. Received: " + tag);
        }
        // This is the second layout in this switch with two accepted tags. It uses the same
        // default-then-sw600dp test order as fragment_agenda_items_list.
        case  LAYOUT_FRAGMENTBIRTHDAYS: {
          if("layout/fragment_birthdays_0".equals(tag)) {
            return new FragmentBirthdaysBindingImpl(component, view);
          }
          if("layout-sw600dp/fragment_birthdays_0".equals(tag)) {
            return new FragmentBirthdaysBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_birthdays is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMARKS: {
          if("layout/fragment_bookmarks_0".equals(tag)) {
            return new FragmentBookmarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
        }
        // Last case in this switch, number 77. The routing below relies on it: the first number
        // not listed here, 78, must have its case in internalGetViewDataBinding0.
        case  LAYOUT_FRAGMENTCHANNELLIST: {
          if("layout/fragment_channel_list_0".equals(tag)) {
            return new FragmentChannelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_list is invalid. Received: " + tag);
        }
      }
      // Layouts after fragment_channel_list are resolved by the helper methods below
      if(localizedLayoutId <= LAYOUT_FRAGMENTWIZARD) {
        // Numbers 78 through 108 go to internalGetViewDataBinding0, together with the tag already
        // read and checked for null. Example: R.layout.fragment_comments looks up to 78, passes
        // the 78 <= 108 test, and is resolved there.
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Everything above 108, up to 164, goes to internalGetViewDataBinding1. Example:
      // R.layout.table_section looks up to 154, fails 154 <= 108, and is resolved there. The
      // helper's result, a binding or null, is returned unchanged, and its exceptions pass through
      // to the caller.
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only when the lookup gave 0, meaning the layout id is not one of this module's. In
    // that case the view and its tag are not examined.
    return null;
  }

  /**
   * Resolves numbers 78 to 108, the later fragment layouts, using the tag that getDataBinder has
   * already read and null-checked; it does not read the view's tag again. It throws
   * IllegalArgumentException for a known layout whose tag does not match, and returns null for a
   * number it has no case for.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The cases here cover 78 through 108 with no gaps, which matches the range getDataBinder
    // routes to this method.
    switch(localizedLayoutId) {
      // These cases have the same compare, build-or-throw shape as those in getDataBinder.
      // component and view are passed straight through to the binding's constructor.
      case  LAYOUT_FRAGMENTCOMMENTS: {
        if("layout/fragment_comments_0".equals(tag)) {
          return new FragmentCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENT: {
        if("layout/fragment_content_0".equals(tag)) {
          return new FragmentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATION: {
        if("layout/fragment_conversation_0".equals(tag)) {
          return new FragmentConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITGROUPCONVERSATIONPROPERTIES: {
        if("layout/fragment_edit_group_conversation_properties_0".equals(tag)) {
          return new FragmentEditGroupConversationPropertiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_group_conversation_properties is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPOST: {
        if("layout/fragment_edit_post_0".equals(tag)) {
          return new FragmentEditPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPOSTTAGS: {
        if("layout/fragment_edit_post_tags_0".equals(tag)) {
          return new FragmentEditPostTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_post_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITUSERPROFILE: {
        if("layout/fragment_edit_user_profile_0".equals(tag)) {
          return new FragmentEditUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDEX: {
        if("layout/fragment_index_0".equals(tag)) {
          return new FragmentIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLATESTREACTIONS: {
        if("layout/fragment_latest_reactions_0".equals(tag)) {
          return new FragmentLatestReactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_latest_reactions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAGAZINE: {
        if("layout/fragment_magazine_0".equals(tag)) {
          return new FragmentMagazineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_magazine is invalid. Received: " + tag);
      }
      // This case accepts two tags, but tests the sw600dp tag first, the reverse of the agenda and
      // birthdays cases. Example: a view tagged "layout-sw600dp/fragment_master_detail_0" produces
      // FragmentMasterDetailBindingSw600dpImpl, and one tagged "layout/fragment_master_detail_0"
      // produces FragmentMasterDetailBindingImpl.
      case  LAYOUT_FRAGMENTMASTERDETAIL: {
        if("layout-sw600dp/fragment_master_detail_0".equals(tag)) {
          return new FragmentMasterDetailBindingSw600dpImpl(component, view);
        }
        // Falls back to the default-folder version once the sw600dp test has failed.
        if("layout/fragment_master_detail_0".equals(tag)) {
          return new FragmentMasterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASTERDETAILNOSELECTION: {
        if("layout/fragment_master_detail_no_selection_0".equals(tag)) {
          return new FragmentMasterDetailNoSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_detail_no_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAVIEWER: {
        if("layout/fragment_mediaviewer_0".equals(tag)) {
          return new FragmentMediaviewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mediaviewer is invalid. Received: " + tag);
      }
      // fragment_messenger also has two binding classes and tests the sw600dp tag first. Both tags
      // map to the same resource id in InnerLayoutIdLookup, so getLayoutId returns the same value
      // for either tag.
      case  LAYOUT_FRAGMENTMESSENGER: {
        if("layout-sw600dp/fragment_messenger_0".equals(tag)) {
          return new FragmentMessengerBindingSw600dpImpl(component, view);
        }
        if("layout/fragment_messenger_0".equals(tag)) {
          return new FragmentMessengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messenger is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWGROUPCONVERSATIONPARTICIPANTS: {
        if("layout/fragment_new_group_conversation_participants_0".equals(tag)) {
          return new FragmentNewGroupConversationParticipantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_group_conversation_participants is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWGROUPCONVERSATIONPROPERTIES: {
        if("layout/fragment_new_group_conversation_properties_0".equals(tag)) {
          return new FragmentNewGroupConversationPropertiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_group_conversation_properties is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWPERSONALCONVERSATION: {
        if("layout/fragment_new_personal_conversation_0".equals(tag)) {
          return new FragmentNewPersonalConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_personal_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONCENTER: {
        if("layout/fragment_notification_center_0".equals(tag)) {
          return new FragmentNotificationCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_center is invalid. Received: " + tag);
      }
      // Last of the five layouts with a wide-screen version. A tag naming neither version throws
      // with the layout name fragment_people_finder.
      case  LAYOUT_FRAGMENTPEOPLEFINDER: {
        if("layout-sw600dp/fragment_people_finder_0".equals(tag)) {
          return new FragmentPeopleFinderBindingSw600dpImpl(component, view);
        }
        if("layout/fragment_people_finder_0".equals(tag)) {
          return new FragmentPeopleFinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_people_finder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLUGIN: {
        if("layout/fragment_plugin_0".equals(tag)) {
          return new FragmentPluginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plugin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEDETAIL: {
        if("layout/fragment_profile_detail_0".equals(tag)) {
          return new FragmentProfileDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUIZ: {
        if("layout/fragment_quiz_0".equals(tag)) {
          return new FragmentQuizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCHANNELFILTER: {
        if("layout/fragment_search_channel_filter_0".equals(tag)) {
          return new FragmentSearchChannelFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_channel_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHDATEFILTER: {
        if("layout/fragment_search_date_filter_0".equals(tag)) {
          return new FragmentSearchDateFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_date_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHFILTERS: {
        if("layout/fragment_search_filters_0".equals(tag)) {
          return new FragmentSearchFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKET: {
        if("layout/fragment_ticket_0".equals(tag)) {
          return new FragmentTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPROFILE: {
        if("layout/fragment_user_profile_0".equals(tag)) {
          return new FragmentUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      // 108 is the top of this method's range and the value getDataBinder compares against. It
      // must stay the last case here unless that comparison changes too.
      case  LAYOUT_FRAGMENTWIZARD: {
        if("layout/fragment_wizard_0".equals(tag)) {
          return new FragmentWizardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wizard is invalid. Received: " + tag);
      }
    }
    // Returns null for a number this method has no case for; getDataBinder passes that null to its
    // caller unchanged.
    return null;
  }

  /**
   * Resolves numbers 109 to 164, the remaining layouts from greeting_nav_bar through
   * wizard_welcome_step. Like internalGetViewDataBinding0, it receives the tag already read and
   * null-checked, so no null tag reaches these comparisons from getDataBinder.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each layout in this range has exactly one accepted tag, so each case makes a single
    // comparison; none of the wide-screen versions falls in this range.
    switch(localizedLayoutId) {
      // 109 is the lowest number this method expects. A binding for greeting_nav_bar is built only
      // when the tag is "layout/greeting_nav_bar_0".
      case  LAYOUT_GREETINGNAVBAR: {
        if("layout/greeting_nav_bar_0".equals(tag)) {
          return new GreetingNavBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for greeting_nav_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONBUTTON: {
        if("layout/icon_button_0".equals(tag)) {
          return new IconButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_button is invalid. Received: " + tag);
      }
      case  LAYOUT_INDEXEMPTYVIEW: {
        if("layout/index_empty_view_0".equals(tag)) {
          return new IndexEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for index_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LATESTREACTIONSEMPTYVIEW: {
        if("layout/latest_reactions_empty_view_0".equals(tag)) {
          return new LatestReactionsEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for latest_reactions_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MAGAZINEEMPTYVIEW: {
        if("layout/magazine_empty_view_0".equals(tag)) {
          return new MagazineEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magazine_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAIMAGEPAGE: {
        if("layout/media_image_page_0".equals(tag)) {
          return new MediaImagePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_image_page is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEDATEHEADER: {
        if("layout/message_date_header_0".equals(tag)) {
          return new MessageDateHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_date_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSENGEREMPTYVIEW: {
        if("layout/messenger_empty_view_0".equals(tag)) {
          return new MessengerEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for messenger_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSENGERMASTER: {
        if("layout/messenger_master_0".equals(tag)) {
          return new MessengerMasterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for messenger_master is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONCELLITEM: {
        if("layout/notification_cell_item_0".equals(tag)) {
          return new NotificationCellItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_cell_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONGROUPROOTVIEW: {
        if("layout/notification_group_root_view_0".equals(tag)) {
          return new NotificationGroupRootViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_group_root_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONSEMPTYVIEW: {
        if("layout/notifications_empty_view_0".equals(tag)) {
          return new NotificationsEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PEOPLEFINDERMASTER: {
        if("layout/people_finder_master_0".equals(tag)) {
          return new PeopleFinderMasterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for people_finder_master is invalid. Received: " + tag);
      }
      // people_finder_master (121) and peoplefinder_empty_view (122) are distinct layouts with
      // distinct tags. A tag spelled like the other layout's name fails this comparison and
      // throws.
      case  LAYOUT_PEOPLEFINDEREMPTYVIEW: {
        if("layout/peoplefinder_empty_view_0".equals(tag)) {
          return new PeoplefinderEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for peoplefinder_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PLUGINEMPTYVIEW: {
        if("layout/plugin_empty_view_0".equals(tag)) {
          return new PluginEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plugin_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEACTIONBUTTON: {
        if("layout/profile_action_button_0".equals(tag)) {
          return new ProfileActionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_action_button is invalid. Received: " + tag);
      }
      case  LAYOUT_QUIZOPTINPAGE: {
        if("layout/quiz_optin_page_0".equals(tag)) {
          return new QuizOptinPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quiz_optin_page is invalid. Received: " + tag);
      }
      case  LAYOUT_QUIZQUESTIONPAGE: {
        if("layout/quiz_question_page_0".equals(tag)) {
          return new QuizQuestionPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quiz_question_page is invalid. Received: " + tag);
      }
      case  LAYOUT_QUIZRESULTSPAGE: {
        if("layout/quiz_results_page_0".equals(tag)) {
          return new QuizResultsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quiz_results_page is invalid. Received: " + tag);
      }
      case  LAYOUT_QUIZTEXTPAGE: {
        if("layout/quiz_text_page_0".equals(tag)) {
          return new QuizTextPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quiz_text_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBUTTONTABLEITEM: {
        if("layout/row_button_table_item_0".equals(tag)) {
          return new RowButtonTableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_button_table_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPROFILECONTACTINFOITEM: {
        if("layout/row_profile_contact_info_item_0".equals(tag)) {
          return new RowProfileContactInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_profile_contact_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHEMPTYVIEW: {
        if("layout/search_empty_view_0".equals(tag)) {
          return new SearchEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEARTICLEMEDIAITEM: {
        if("layout/table_article_media_item_0".equals(tag)) {
          return new TableArticleMediaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_article_media_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEBIRTHDATEPICKERITEM: {
        if("layout/table_birthdate_picker_item_0".equals(tag)) {
          return new TableBirthdatePickerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_birthdate_picker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLECHECKBOXITEM: {
        if("layout/table_check_box_item_0".equals(tag)) {
          return new TableCheckBoxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_check_box_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEDROPDOWNITEM: {
        if("layout/table_dropdown_item_0".equals(tag)) {
          return new TableDropdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_dropdown_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEEDITKEYMULTILINEVALUEITEM: {
        if("layout/table_edit_key_multiline_value_item_0".equals(tag)) {
          return new TableEditKeyMultilineValueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_edit_key_multiline_value_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEEDITKEYVALUEITEM: {
        if("layout/table_edit_key_value_item_0".equals(tag)) {
          return new TableEditKeyValueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_edit_key_value_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEEDITTAGSBUTTONITEM: {
        if("layout/table_edit_tags_button_item_0".equals(tag)) {
          return new TableEditTagsButtonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_edit_tags_button_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEGROUPIMAGEPICKER: {
        if("layout/table_group_image_picker_0".equals(tag)) {
          return new TableGroupImagePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_group_image_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEGROUPPARTICIPANTSGRIDITEM: {
        if("layout/table_group_participants_grid_item_0".equals(tag)) {
          return new TableGroupParticipantsGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_group_participants_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEIMAGEITEM: {
        if("layout/table_image_item_0".equals(tag)) {
          return new TableImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEKEYVALUEITEM: {
        if("layout/table_key_value_item_0".equals(tag)) {
          return new TableKeyValueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_key_value_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLELANGUAGECHECKBOXITEM: {
        if("layout/table_language_check_box_item_0".equals(tag)) {
          return new TableLanguageCheckBoxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_language_check_box_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEMENUITEM: {
        if("layout/table_menu_item_0".equals(tag)) {
          return new TableMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEMENUVALUEITEM: {
        if("layout/table_menu_value_item_0".equals(tag)) {
          return new TableMenuValueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_menu_value_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLENOTIFICATIONGROUPITEM: {
        if("layout/table_notification_group_item_0".equals(tag)) {
          return new TableNotificationGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_notification_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEPROFILEDETAILACTIONITEM: {
        if("layout/table_profile_detail_action_item_0".equals(tag)) {
          return new TableProfileDetailActionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_profile_detail_action_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEPROFILEFULLPICTUREITEM: {
        if("layout/table_profile_full_picture_item_0".equals(tag)) {
          return new TableProfileFullPictureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_profile_full_picture_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEPROGRESSITEM: {
        if("layout/table_progress_item_0".equals(tag)) {
          return new TableProgressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_progress_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEPROGRESSBARITEM: {
        if("layout/table_progressbar_item_0".equals(tag)) {
          return new TableProgressbarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_progressbar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEQUIZANSWERITEM: {
        if("layout/table_quiz_answer_item_0".equals(tag)) {
          return new TableQuizAnswerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_quiz_answer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEQUIZRESULTITEM: {
        if("layout/table_quiz_result_item_0".equals(tag)) {
          return new TableQuizResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_quiz_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLERATINGITEM: {
        if("layout/table_rating_item_0".equals(tag)) {
          return new TableRatingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_rating_item is invalid. Received: " + tag);
      }
      // Number 154. The table_section example in getDataBinder's second routing branch ends in
      // this case when the tag is "layout/table_section_0".
      case  LAYOUT_TABLESECTION: {
        if("layout/table_section_0".equals(tag)) {
          return new TableSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_section is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLESWITCHITEM: {
        if("layout/table_switch_item_0".equals(tag)) {
          return new TableSwitchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_switch_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETEXTITEM: {
        if("layout/table_text_item_0".equals(tag)) {
          return new TableTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_text_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEUSERPROFILEMENUITEM: {
        if("layout/table_user_profile_menu_item_0".equals(tag)) {
          return new TableUserProfileMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_user_profile_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEWARNINGBANNERITEM: {
        if("layout/table_warning_banner_item_0".equals(tag)) {
          return new TableWarningBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_warning_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDARTICLESTEP: {
        if("layout/wizard_article_step_0".equals(tag)) {
          return new WizardArticleStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_article_step is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDPLUGINSTEP: {
        if("layout/wizard_plugin_step_0".equals(tag)) {
          return new WizardPluginStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_plugin_step is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDPREFERENCEOPTIONSSTEP: {
        if("layout/wizard_preference_options_step_0".equals(tag)) {
          return new WizardPreferenceOptionsStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_preference_options_step is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDPROFILEPICKERSTEP: {
        if("layout/wizard_profile_picker_step_0".equals(tag)) {
          return new WizardProfilePickerStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_profile_picker_step is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDTABLEPROFILEPICTUREITEM: {
        if("layout/wizard_table_profile_picture_item_0".equals(tag)) {
          return new WizardTableProfilePictureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_table_profile_picture_item is invalid. Received: " + tag);
      }
      // 164, the last layout. No higher number can arrive from getDataBinder, because
      // INTERNAL_LAYOUT_ID_LOOKUP holds only the values 1 to 164.
      case  LAYOUT_WIZARDWELCOMESTEP: {
        if("layout/wizard_welcome_step_0".equals(tag)) {
          return new WizardWelcomeStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_welcome_step is invalid. Received: " + tag);
      }
    }
    // Returns null for any number this switch does not list, the same fallback as
    // internalGetViewDataBinding0.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. For a known layout it checks
   * that the first view has a tag, throwing RuntimeException if not, and then returns null. For an
   * unknown layout, or a null or empty array, it returns null without reading any tag. It builds
   * no binding on any path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. Without it, a null array would throw NullPointerException
    // and an empty one ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation from resource id to number as in the single-view overload, with 0 meaning
    // the id is not one of this module's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive number means a known layout; only then is the first view's tag required.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // A null tag on views[0] for a known layout throws the same RuntimeException as the
      // single-view overload, so both overloads reject untagged roots of known layouts in the same
      // way.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This is the return value for every path that does not throw, including a known layout whose
    // first view has a tag.
    return null;
  }

  /**
   * Maps a root view's tag string back to the layout's resource id. It returns 0 for a null tag or
   * an unrecognised one. Several tags can return the same id, as the default and layout-sw600dp
   * tags of fragment_messenger do.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys triggers that nested class's static initializer.
    // The 169-entry map is therefore built on the first getLayoutId call, not when
    // DataBinderMapperImpl itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key yields a null Integer, which is mapped to 0 before unboxing; unboxing null
    // directly would throw NullPointerException. Example: getLayoutId("layout/table_section_0")
    // returns R.layout.table_section, while getLayoutId("layout/unknown_0") returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name through InnerBrLookup. The table holds ids 0
   * through 6; any other id returns null, which is SparseArray.get's result for a missing key.
   * Example: convertBrIdToString(1) returns "item".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, this first access initializes InnerBrLookup lazily.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is, so a caller gets null for an unknown id and has to handle it.
    return tmpVal;
  }

  /**
   * Returns a new one-element ArrayList on each call, holding a new instance of
   * androidx.databinding.library.baseAdapters.DataBinderMapperImpl. Because the list is new each
   * time, a caller may modify its copy without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name, DataBinderMapperImpl, as this
    // one; an unqualified name here would refer to this class instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the table of bindable property names in its own nested class, so the table is built only
   * when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the dense property ids 0 to 6 and values are their names; capacity 7 matches the
     * seven puts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all"; the remaining ids are assigned in alphabetical order of their names, from
      // item at 1 to style at 6.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "model");
      sKeys.put(3, "rating");
      sKeys.put(4, "section");
      sKeys.put(5, "step");
      sKeys.put(6, "style");
    }
  }

  /**
   * Holds the tag-to-resource-id map for getLayoutId. As a nested class, its static block runs on
   * the first use of sKeys, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 169 entries: one per layout (164) plus one for each of the five layouts with a
     * layout-sw600dp version. The argument is an initial capacity, not a limit. HashMap rounds it
     * up to a power of two, 256, whose 0.75 load-factor threshold of 192 holds all 169 entries
     * without resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(169);

    static {
      // Each tag string here is the same literal that the matching switch case in getDataBinder or
      // its helpers compares against. The two must be edited together, or getLayoutId and
      // getDataBinder will disagree about that tag.
      sKeys.put("layout/activity_core_0", com.renmetix.androidcore.R.layout.activity_core);
      sKeys.put("layout/agenda_empty_view_0", com.renmetix.androidcore.R.layout.agenda_empty_view);
      sKeys.put("layout/agenda_items_list_0", com.renmetix.androidcore.R.layout.agenda_items_list);
      sKeys.put("layout/article_meta_field_item_0", com.renmetix.androidcore.R.layout.article_meta_field_item);
      sKeys.put("layout/bar_conversation_0", com.renmetix.androidcore.R.layout.bar_conversation);
      sKeys.put("layout/bar_welcome_button_0", com.renmetix.androidcore.R.layout.bar_welcome_button);
      sKeys.put("layout/birthdays_master_0", com.renmetix.androidcore.R.layout.birthdays_master);
      sKeys.put("layout/bookmarks_empty_view_0", com.renmetix.androidcore.R.layout.bookmarks_empty_view);
      sKeys.put("layout/button_menu_item_0", com.renmetix.androidcore.R.layout.button_menu_item);
      sKeys.put("layout/cell_ad_insert_0", com.renmetix.androidcore.R.layout.cell_ad_insert);
      sKeys.put("layout/cell_agenda_header_0", com.renmetix.androidcore.R.layout.cell_agenda_header);
      sKeys.put("layout/cell_agenda_item_0", com.renmetix.androidcore.R.layout.cell_agenda_item);
      sKeys.put("layout/cell_article_list_row_0", com.renmetix.androidcore.R.layout.cell_article_list_row);
      sKeys.put("layout/cell_article_thumb_0", com.renmetix.androidcore.R.layout.cell_article_thumb);
      sKeys.put("layout/cell_articles_bar_insert_0", com.renmetix.androidcore.R.layout.cell_articles_bar_insert);
      sKeys.put("layout/cell_articles_bricks_insert_0", com.renmetix.androidcore.R.layout.cell_articles_bricks_insert);
      sKeys.put("layout/cell_articles_carousel_insert_0", com.renmetix.androidcore.R.layout.cell_articles_carousel_insert);
      sKeys.put("layout/cell_basic_profile_0", com.renmetix.androidcore.R.layout.cell_basic_profile);
      sKeys.put("layout/cell_birthday_profile_0", com.renmetix.androidcore.R.layout.cell_birthday_profile);
      sKeys.put("layout/cell_bricks_item_normal_0", com.renmetix.androidcore.R.layout.cell_bricks_item_normal);
      sKeys.put("layout/cell_bricks_item_top_0", com.renmetix.androidcore.R.layout.cell_bricks_item_top);
      sKeys.put("layout/cell_cards_article_item_0", com.renmetix.androidcore.R.layout.cell_cards_article_item);
      sKeys.put("layout/cell_cards_carousel_insert_0", com.renmetix.androidcore.R.layout.cell_cards_carousel_insert);
      sKeys.put("layout/cell_carousel_item_normal_0", com.renmetix.androidcore.R.layout.cell_carousel_item_normal);
      sKeys.put("layout/cell_carousel_item_title_box_0", com.renmetix.androidcore.R.layout.cell_carousel_item_title_box);
      sKeys.put("layout/cell_channel_event_thumb_0", com.renmetix.androidcore.R.layout.cell_channel_event_thumb);
      sKeys.put("layout/cell_channel_icon_banner_0", com.renmetix.androidcore.R.layout.cell_channel_icon_banner);
      sKeys.put("layout/cell_channel_icon_thumb_0", com.renmetix.androidcore.R.layout.cell_channel_icon_thumb);
      sKeys.put("layout/cell_channel_list_0", com.renmetix.androidcore.R.layout.cell_channel_list);
      sKeys.put("layout/cell_channel_thumb_0", com.renmetix.androidcore.R.layout.cell_channel_thumb);
      sKeys.put("layout/cell_channel_title_thumb_0", com.renmetix.androidcore.R.layout.cell_channel_title_thumb);
      sKeys.put("layout/cell_channels_grid_insert_0", com.renmetix.androidcore.R.layout.cell_channels_grid_insert);
      sKeys.put("layout/cell_channels_section_header_0", com.renmetix.androidcore.R.layout.cell_channels_section_header);
      sKeys.put("layout/cell_comment_0", com.renmetix.androidcore.R.layout.cell_comment);
      sKeys.put("layout/cell_compact_article_0", com.renmetix.androidcore.R.layout.cell_compact_article);
      sKeys.put("layout/cell_conversation_auto_group_item_0", com.renmetix.androidcore.R.layout.cell_conversation_auto_group_item);
      sKeys.put("layout/cell_conversation_group_item_0", com.renmetix.androidcore.R.layout.cell_conversation_group_item);
      sKeys.put("layout/cell_conversation_group_message_in_0", com.renmetix.androidcore.R.layout.cell_conversation_group_message_in);
      sKeys.put("layout/cell_conversation_group_message_out_0", com.renmetix.androidcore.R.layout.cell_conversation_group_message_out);
      sKeys.put("layout/cell_conversation_item_0", com.renmetix.androidcore.R.layout.cell_conversation_item);
      sKeys.put("layout/cell_conversation_message_in_0", com.renmetix.androidcore.R.layout.cell_conversation_message_in);
      sKeys.put("layout/cell_conversation_message_out_0", com.renmetix.androidcore.R.layout.cell_conversation_message_out);
      sKeys.put("layout/cell_conversation_system_message_0", com.renmetix.androidcore.R.layout.cell_conversation_system_message);
      sKeys.put("layout/cell_event_header_insert_0", com.renmetix.androidcore.R.layout.cell_event_header_insert);
      sKeys.put("layout/cell_flex_article_0", com.renmetix.androidcore.R.layout.cell_flex_article);
      sKeys.put("layout/cell_flex_reporterpost_0", com.renmetix.androidcore.R.layout.cell_flex_reporterpost);
      sKeys.put("layout/cell_flex_socialpost_0", com.renmetix.androidcore.R.layout.cell_flex_socialpost);
      sKeys.put("layout/cell_image_insert_0", com.renmetix.androidcore.R.layout.cell_image_insert);
      sKeys.put("layout/cell_latest_comment_0", com.renmetix.androidcore.R.layout.cell_latest_comment);
      sKeys.put("layout/cell_login_insert_0", com.renmetix.androidcore.R.layout.cell_login_insert);
      sKeys.put("layout/cell_nikos_box_0", com.renmetix.androidcore.R.layout.cell_nikos_box);
      sKeys.put("layout/cell_nikos_box_article_row_0", com.renmetix.androidcore.R.layout.cell_nikos_box_article_row);
      sKeys.put("layout/cell_nikos_box_social_row_0", com.renmetix.androidcore.R.layout.cell_nikos_box_social_row);
      sKeys.put("layout/cell_plugin_insert_0", com.renmetix.androidcore.R.layout.cell_plugin_insert);
      sKeys.put("layout/cell_poll_insert_0", com.renmetix.androidcore.R.layout.cell_poll_insert);
      sKeys.put("layout/cell_profile_0", com.renmetix.androidcore.R.layout.cell_profile);
      sKeys.put("layout/cell_profile_placeholder_0", com.renmetix.androidcore.R.layout.cell_profile_placeholder);
      sKeys.put("layout/cell_quiz_insert_0", com.renmetix.androidcore.R.layout.cell_quiz_insert);
      sKeys.put("layout/cell_survey_insert_0", com.renmetix.androidcore.R.layout.cell_survey_insert);
      sKeys.put("layout/cell_tag_item_0", com.renmetix.androidcore.R.layout.cell_tag_item);
      sKeys.put("layout/cell_text_insert_0", com.renmetix.androidcore.R.layout.cell_text_insert);
      sKeys.put("layout/comments_empty_view_0", com.renmetix.androidcore.R.layout.comments_empty_view);
      sKeys.put("layout/consent_item_0", com.renmetix.androidcore.R.layout.consent_item);
      sKeys.put("layout/content_empty_view_0", com.renmetix.androidcore.R.layout.content_empty_view);
      sKeys.put("layout/context_badge_0", com.renmetix.androidcore.R.layout.context_badge);
      sKeys.put("layout/default_collapsing_navbar_0", com.renmetix.androidcore.R.layout.default_collapsing_navbar);
      sKeys.put("layout/fragment_add_group_conversation_participants_0", com.renmetix.androidcore.R.layout.fragment_add_group_conversation_participants);
      sKeys.put("layout/fragment_agenda_items_list_0", com.renmetix.androidcore.R.layout.fragment_agenda_items_list);
      // Second key for fragment_agenda_items_list: the layout-sw600dp tag maps to the same
      // R.layout id as the default tag above it. getLayoutId therefore cannot tell the two
      // versions apart, while getDataBinder can, because it also receives the view's tag.
      sKeys.put("layout-sw600dp/fragment_agenda_items_list_0", com.renmetix.androidcore.R.layout.fragment_agenda_items_list);
      sKeys.put("layout/fragment_app_debug_0", com.renmetix.androidcore.R.layout.fragment_app_debug);
      sKeys.put("layout/fragment_app_disabled_0", com.renmetix.androidcore.R.layout.fragment_app_disabled);
      sKeys.put("layout/fragment_article_detail_0", com.renmetix.androidcore.R.layout.fragment_article_detail);
      sKeys.put("layout/fragment_article_detail_magazine_0", com.renmetix.androidcore.R.layout.fragment_article_detail_magazine);
      sKeys.put("layout/fragment_article_likes_0", com.renmetix.androidcore.R.layout.fragment_article_likes);
      sKeys.put("layout/fragment_basic_table_0", com.renmetix.androidcore.R.layout.fragment_basic_table);
      sKeys.put("layout/fragment_birthdays_0", com.renmetix.androidcore.R.layout.fragment_birthdays);
      // Birthdays follow the same two-tags, one-id pattern. Here too the default entry comes
      // before the sw600dp one, matching the test order in getDataBinder.
      sKeys.put("layout-sw600dp/fragment_birthdays_0", com.renmetix.androidcore.R.layout.fragment_birthdays);
      sKeys.put("layout/fragment_bookmarks_0", com.renmetix.androidcore.R.layout.fragment_bookmarks);
      sKeys.put("layout/fragment_channel_list_0", com.renmetix.androidcore.R.layout.fragment_channel_list);
      sKeys.put("layout/fragment_comments_0", com.renmetix.androidcore.R.layout.fragment_comments);
      sKeys.put("layout/fragment_content_0", com.renmetix.androidcore.R.layout.fragment_content);
      sKeys.put("layout/fragment_conversation_0", com.renmetix.androidcore.R.layout.fragment_conversation);
      sKeys.put("layout/fragment_edit_group_conversation_properties_0", com.renmetix.androidcore.R.layout.fragment_edit_group_conversation_properties);
      sKeys.put("layout/fragment_edit_post_0", com.renmetix.androidcore.R.layout.fragment_edit_post);
      sKeys.put("layout/fragment_edit_post_tags_0", com.renmetix.androidcore.R.layout.fragment_edit_post_tags);
      sKeys.put("layout/fragment_edit_user_profile_0", com.renmetix.androidcore.R.layout.fragment_edit_user_profile);
      sKeys.put("layout/fragment_index_0", com.renmetix.androidcore.R.layout.fragment_index);
      sKeys.put("layout/fragment_latest_reactions_0", com.renmetix.androidcore.R.layout.fragment_latest_reactions);
      sKeys.put("layout/fragment_login_0", com.renmetix.androidcore.R.layout.fragment_login);
      sKeys.put("layout/fragment_magazine_0", com.renmetix.androidcore.R.layout.fragment_magazine);
      // For fragment_master_detail the sw600dp key is put first, mirroring its case in
      // internalGetViewDataBinding0; in a HashMap the order of puts has no effect on lookups.
      sKeys.put("layout-sw600dp/fragment_master_detail_0", com.renmetix.androidcore.R.layout.fragment_master_detail);
      sKeys.put("layout/fragment_master_detail_0", com.renmetix.androidcore.R.layout.fragment_master_detail);
      sKeys.put("layout/fragment_master_detail_no_selection_0", com.renmetix.androidcore.R.layout.fragment_master_detail_no_selection);
      sKeys.put("layout/fragment_mediaviewer_0", com.renmetix.androidcore.R.layout.fragment_mediaviewer);
      // Two keys, one value: getLayoutId returns R.layout.fragment_messenger for either tag.
      sKeys.put("layout-sw600dp/fragment_messenger_0", com.renmetix.androidcore.R.layout.fragment_messenger);
      sKeys.put("layout/fragment_messenger_0", com.renmetix.androidcore.R.layout.fragment_messenger);
      sKeys.put("layout/fragment_new_group_conversation_participants_0", com.renmetix.androidcore.R.layout.fragment_new_group_conversation_participants);
      sKeys.put("layout/fragment_new_group_conversation_properties_0", com.renmetix.androidcore.R.layout.fragment_new_group_conversation_properties);
      sKeys.put("layout/fragment_new_personal_conversation_0", com.renmetix.androidcore.R.layout.fragment_new_personal_conversation);
      sKeys.put("layout/fragment_notification_center_0", com.renmetix.androidcore.R.layout.fragment_notification_center);
      sKeys.put("layout-sw600dp/fragment_people_finder_0", com.renmetix.androidcore.R.layout.fragment_people_finder);
      sKeys.put("layout/fragment_people_finder_0", com.renmetix.androidcore.R.layout.fragment_people_finder);
      sKeys.put("layout/fragment_plugin_0", com.renmetix.androidcore.R.layout.fragment_plugin);
      sKeys.put("layout/fragment_profile_detail_0", com.renmetix.androidcore.R.layout.fragment_profile_detail);
      sKeys.put("layout/fragment_quiz_0", com.renmetix.androidcore.R.layout.fragment_quiz);
      sKeys.put("layout/fragment_search_0", com.renmetix.androidcore.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_channel_filter_0", com.renmetix.androidcore.R.layout.fragment_search_channel_filter);
      sKeys.put("layout/fragment_search_date_filter_0", com.renmetix.androidcore.R.layout.fragment_search_date_filter);
      sKeys.put("layout/fragment_search_filters_0", com.renmetix.androidcore.R.layout.fragment_search_filters);
      sKeys.put("layout/fragment_settings_0", com.renmetix.androidcore.R.layout.fragment_settings);
      sKeys.put("layout/fragment_ticket_0", com.renmetix.androidcore.R.layout.fragment_ticket);
      sKeys.put("layout/fragment_user_profile_0", com.renmetix.androidcore.R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_wizard_0", com.renmetix.androidcore.R.layout.fragment_wizard);
      sKeys.put("layout/greeting_nav_bar_0", com.renmetix.androidcore.R.layout.greeting_nav_bar);
      sKeys.put("layout/icon_button_0", com.renmetix.androidcore.R.layout.icon_button);
      sKeys.put("layout/index_empty_view_0", com.renmetix.androidcore.R.layout.index_empty_view);
      sKeys.put("layout/latest_reactions_empty_view_0", com.renmetix.androidcore.R.layout.latest_reactions_empty_view);
      sKeys.put("layout/magazine_empty_view_0", com.renmetix.androidcore.R.layout.magazine_empty_view);
      sKeys.put("layout/media_image_page_0", com.renmetix.androidcore.R.layout.media_image_page);
      sKeys.put("layout/message_date_header_0", com.renmetix.androidcore.R.layout.message_date_header);
      sKeys.put("layout/messenger_empty_view_0", com.renmetix.androidcore.R.layout.messenger_empty_view);
      sKeys.put("layout/messenger_master_0", com.renmetix.androidcore.R.layout.messenger_master);
      sKeys.put("layout/notification_cell_item_0", com.renmetix.androidcore.R.layout.notification_cell_item);
      sKeys.put("layout/notification_group_root_view_0", com.renmetix.androidcore.R.layout.notification_group_root_view);
      sKeys.put("layout/notifications_empty_view_0", com.renmetix.androidcore.R.layout.notifications_empty_view);
      sKeys.put("layout/people_finder_master_0", com.renmetix.androidcore.R.layout.people_finder_master);
      sKeys.put("layout/peoplefinder_empty_view_0", com.renmetix.androidcore.R.layout.peoplefinder_empty_view);
      sKeys.put("layout/plugin_empty_view_0", com.renmetix.androidcore.R.layout.plugin_empty_view);
      sKeys.put("layout/profile_action_button_0", com.renmetix.androidcore.R.layout.profile_action_button);
      sKeys.put("layout/quiz_optin_page_0", com.renmetix.androidcore.R.layout.quiz_optin_page);
      sKeys.put("layout/quiz_question_page_0", com.renmetix.androidcore.R.layout.quiz_question_page);
      sKeys.put("layout/quiz_results_page_0", com.renmetix.androidcore.R.layout.quiz_results_page);
      sKeys.put("layout/quiz_text_page_0", com.renmetix.androidcore.R.layout.quiz_text_page);
      sKeys.put("layout/row_button_table_item_0", com.renmetix.androidcore.R.layout.row_button_table_item);
      sKeys.put("layout/row_profile_contact_info_item_0", com.renmetix.androidcore.R.layout.row_profile_contact_info_item);
      sKeys.put("layout/search_empty_view_0", com.renmetix.androidcore.R.layout.search_empty_view);
      sKeys.put("layout/table_article_media_item_0", com.renmetix.androidcore.R.layout.table_article_media_item);
      sKeys.put("layout/table_birthdate_picker_item_0", com.renmetix.androidcore.R.layout.table_birthdate_picker_item);
      sKeys.put("layout/table_check_box_item_0", com.renmetix.androidcore.R.layout.table_check_box_item);
      sKeys.put("layout/table_dropdown_item_0", com.renmetix.androidcore.R.layout.table_dropdown_item);
      sKeys.put("layout/table_edit_key_multiline_value_item_0", com.renmetix.androidcore.R.layout.table_edit_key_multiline_value_item);
      sKeys.put("layout/table_edit_key_value_item_0", com.renmetix.androidcore.R.layout.table_edit_key_value_item);
      sKeys.put("layout/table_edit_tags_button_item_0", com.renmetix.androidcore.R.layout.table_edit_tags_button_item);
      sKeys.put("layout/table_group_image_picker_0", com.renmetix.androidcore.R.layout.table_group_image_picker);
      sKeys.put("layout/table_group_participants_grid_item_0", com.renmetix.androidcore.R.layout.table_group_participants_grid_item);
      sKeys.put("layout/table_image_item_0", com.renmetix.androidcore.R.layout.table_image_item);
      sKeys.put("layout/table_key_value_item_0", com.renmetix.androidcore.R.layout.table_key_value_item);
      sKeys.put("layout/table_language_check_box_item_0", com.renmetix.androidcore.R.layout.table_language_check_box_item);
      sKeys.put("layout/table_menu_item_0", com.renmetix.androidcore.R.layout.table_menu_item);
      sKeys.put("layout/table_menu_value_item_0", com.renmetix.androidcore.R.layout.table_menu_value_item);
      sKeys.put("layout/table_notification_group_item_0", com.renmetix.androidcore.R.layout.table_notification_group_item);
      sKeys.put("layout/table_profile_detail_action_item_0", com.renmetix.androidcore.R.layout.table_profile_detail_action_item);
      sKeys.put("layout/table_profile_full_picture_item_0", com.renmetix.androidcore.R.layout.table_profile_full_picture_item);
      sKeys.put("layout/table_progress_item_0", com.renmetix.androidcore.R.layout.table_progress_item);
      sKeys.put("layout/table_progressbar_item_0", com.renmetix.androidcore.R.layout.table_progressbar_item);
      sKeys.put("layout/table_quiz_answer_item_0", com.renmetix.androidcore.R.layout.table_quiz_answer_item);
      sKeys.put("layout/table_quiz_result_item_0", com.renmetix.androidcore.R.layout.table_quiz_result_item);
      sKeys.put("layout/table_rating_item_0", com.renmetix.androidcore.R.layout.table_rating_item);
      sKeys.put("layout/table_section_0", com.renmetix.androidcore.R.layout.table_section);
      sKeys.put("layout/table_switch_item_0", com.renmetix.androidcore.R.layout.table_switch_item);
      sKeys.put("layout/table_text_item_0", com.renmetix.androidcore.R.layout.table_text_item);
      sKeys.put("layout/table_user_profile_menu_item_0", com.renmetix.androidcore.R.layout.table_user_profile_menu_item);
      sKeys.put("layout/table_warning_banner_item_0", com.renmetix.androidcore.R.layout.table_warning_banner_item);
      sKeys.put("layout/wizard_article_step_0", com.renmetix.androidcore.R.layout.wizard_article_step);
      sKeys.put("layout/wizard_plugin_step_0", com.renmetix.androidcore.R.layout.wizard_plugin_step);
      sKeys.put("layout/wizard_preference_options_step_0", com.renmetix.androidcore.R.layout.wizard_preference_options_step);
      sKeys.put("layout/wizard_profile_picker_step_0", com.renmetix.androidcore.R.layout.wizard_profile_picker_step);
      sKeys.put("layout/wizard_table_profile_picture_item_0", com.renmetix.androidcore.R.layout.wizard_table_profile_picture_item);
      // Last entry. Any tag not among these 169 keys, including one that differs only in letter
      // case, makes getLayoutId return 0.
      sKeys.put("layout/wizard_welcome_step_0", com.renmetix.androidcore.R.layout.wizard_welcome_step);
    }
  }
}
