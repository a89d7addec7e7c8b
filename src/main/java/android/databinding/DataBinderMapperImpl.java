/*
 * Resolves a layout's root view to the binding object that serves it, and translates between
 * layout resource ids, root-view tag strings and binding-property names. getDataBinder takes a
 * layout id and an inflated root view, reads the view's tag, and checks it against the tag or tags
 * expected for that layout. It then builds the matching binding class, choosing a width (sw600dp)
 * or API-level (v21) variant where a layout has two files. getLayoutId maps a tag back to a layout
 * id, and convertBrIdToString turns a numeric property id into its name through a fixed array. No
 * other state is shared, so the methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.ralneno.eventee.R;
import com.ralneno.eventee.databinding.ActivityAboutDetailBinding;
import com.ralneno.eventee.databinding.ActivityChatBinding;
import com.ralneno.eventee.databinding.ActivityDiscussionBinding;
import com.ralneno.eventee.databinding.ActivityEventSelectBindingImpl;
import com.ralneno.eventee.databinding.ActivityEventSelectBindingSw600dpImpl;
import com.ralneno.eventee.databinding.ActivityLectureBindingImpl;
import com.ralneno.eventee.databinding.ActivityLectureBindingSw600dpImpl;
import com.ralneno.eventee.databinding.ActivityLoginNewBinding;
import com.ralneno.eventee.databinding.ActivityMainBinding;
import com.ralneno.eventee.databinding.ActivityPauseBinding;
import com.ralneno.eventee.databinding.ActivityPinBinding;
import com.ralneno.eventee.databinding.ActivityProfileBinding;
import com.ralneno.eventee.databinding.ActivityProfileEditBinding;
import com.ralneno.eventee.databinding.ActivityReviewBinding;
import com.ralneno.eventee.databinding.ActivitySpeakerBinding;
import com.ralneno.eventee.databinding.FragmentFavoritesBindingImpl;
import com.ralneno.eventee.databinding.FragmentFavoritesBindingSw600dpImpl;
import com.ralneno.eventee.databinding.FragmentFeedBindingImpl;
import com.ralneno.eventee.databinding.FragmentFeedBindingSw600dpImpl;
import com.ralneno.eventee.databinding.FragmentInstagramBindingImpl;
import com.ralneno.eventee.databinding.FragmentInstagramBindingSw600dpImpl;
import com.ralneno.eventee.databinding.FragmentMenuBinding;
import com.ralneno.eventee.databinding.FragmentNetworkingBinding;
import com.ralneno.eventee.databinding.FragmentNewsBinding;
import com.ralneno.eventee.databinding.FragmentProgramBinding;
import com.ralneno.eventee.databinding.FragmentSingleProgramBindingImpl;
import com.ralneno.eventee.databinding.FragmentSingleProgramBindingSw600dpImpl;
import com.ralneno.eventee.databinding.FragmentTwitterHashtagBindingImpl;
import com.ralneno.eventee.databinding.FragmentTwitterHashtagBindingSw600dpImpl;
import com.ralneno.eventee.databinding.FragmentTwitterUserBindingImpl;
import com.ralneno.eventee.databinding.FragmentTwitterUserBindingSw600dpImpl;
import com.ralneno.eventee.databinding.ItemDayPickerBinding;
import com.ralneno.eventee.databinding.ItemEventFoldingBinding;
import com.ralneno.eventee.databinding.ItemFavoriteBinding;
import com.ralneno.eventee.databinding.ItemFeedLastBinding;
import com.ralneno.eventee.databinding.ItemFeedRegularBinding;
import com.ralneno.eventee.databinding.ItemInstagramBinding;
import com.ralneno.eventee.databinding.ItemMenuDividerBinding;
import com.ralneno.eventee.databinding.ItemMenuItemBinding;
import com.ralneno.eventee.databinding.ItemMenuUserBinding;
import com.ralneno.eventee.databinding.ItemMessageBinding;
import com.ralneno.eventee.databinding.ItemQuestionBinding;
import com.ralneno.eventee.databinding.ItemReviewBindingImpl;
import com.ralneno.eventee.databinding.ItemReviewBindingSw600dpImpl;
import com.ralneno.eventee.databinding.ItemReviewDetailBinding;
import com.ralneno.eventee.databinding.ItemSingleHallBinding;
import com.ralneno.eventee.databinding.ItemSpeakerBindingImpl;
import com.ralneno.eventee.databinding.ItemSpeakerBindingSw600dpImpl;
import com.ralneno.eventee.databinding.ItemSpeakerPhotoBinding;
import com.ralneno.eventee.databinding.ItemTweetLastBinding;
import com.ralneno.eventee.databinding.ItemTwitterBinding;
import com.ralneno.eventee.databinding.ItemUserBinding;
import com.ralneno.eventee.databinding.ViewBreakBindingImpl;
import com.ralneno.eventee.databinding.ViewBreakBindingV21Impl;
import com.ralneno.eventee.databinding.ViewHallNameBinding;
import com.ralneno.eventee.databinding.ViewLectureBinding;
import com.ralneno.eventee.databinding.ViewMenuDaypickerBinding;
import com.ralneno.eventee.databinding.ViewNetworkCardBinding;
import com.ralneno.eventee.databinding.ViewProgramBinding;

/**
 * Package-private mapper with no fields of its own. Each lookup below works only from its
 * arguments and the constant tables written into the code, so one instance can serve any number of
 * calls.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to set up: the class holds no instance state, and the name table lives in the static
   * nested holder below.
   */
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels must be compile-time constants, so this switch depends on the R.layout fields
    // being constant ints. Every matched case leaves the method through a return or a throw, so no
    // case falls through into the next.
    switch(layoutId) {
      case  R.layout.view_program: {
        // The root view's tag is what ties it to a layout file and variant. The tag is typed
        // Object, so the string comparisons below accept only a String with exactly the expected
        // text.
        Object tag = view.getTag();
        // This is checked separately because a string literal's equals simply returns false for
        // null. Without this test, a missing tag would surface as the invalid-tag
        // IllegalArgumentException instead of this distinct "must have a tag" error.
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Single-file layout: only the default "layout/" tag is valid. Any other value, including
        // a real tag from a different layout, is rejected with the received value in the message.
        // The tag is rendered through string concatenation, so a non-String tag appears in its
        // toString form.
        if (!"layout/view_program_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_program is invalid. Received: " + tag);
        }
        // The binding is given both the component passed in by the caller and the root view it
        // will wrap.
        return new ViewProgramBinding(bindingComponent, view);
      }
      // activity_about_detail has a single layout file, so its checks mirror view_program's: a
      // null tag throws RuntimeException and a different tag throws IllegalArgumentException.
      case  R.layout.activity_about_detail: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_about_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_about_detail is invalid. Received: " + tag);
        }
        return new ActivityAboutDetailBinding(bindingComponent, view);
      }
      case  R.layout.activity_chat: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_chat_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        return new ActivityChatBinding(bindingComponent, view);
      }
      case  R.layout.activity_discussion: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_discussion_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_discussion is invalid. Received: " + tag);
        }
        return new ActivityDiscussionBinding(bindingComponent, view);
      }
      // activity_event_select has two layout files, so two tags are accepted here. For example,
      // "layout-sw600dp/activity_event_select_0" yields ActivityEventSelectBindingSw600dpImpl and
      // "layout/activity_event_select_0" yields ActivityEventSelectBindingImpl. A tag such as
      // "layout/activity_main_0" throws.
      case  R.layout.activity_event_select: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The wide-screen tag is compared first and a match returns at once, so the default-tag
        // check below never runs for it.
        if ("layout-sw600dp/activity_event_select_0".equals(tag)) {
          return new ActivityEventSelectBindingSw600dpImpl(bindingComponent, view);
        }
        // Reached for any tag other than the sw600dp one. This test both selects the plain binding
        // and rejects every other value.
        if (!"layout/activity_event_select_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_event_select is invalid. Received: " + tag);
        }
        return new ActivityEventSelectBindingImpl(bindingComponent, view);
      }
      case  R.layout.activity_lecture: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Here the default tag is tested before the sw600dp one, the reverse of
        // activity_event_select. Since the two strings differ, the order only changes which
        // comparison runs first, not which class is returned.
        if ("layout/activity_lecture_0".equals(tag)) {
          return new ActivityLectureBindingImpl(bindingComponent, view);
        }
        // Reached only when the tag is not the default one. A tag that is neither value throws,
        // and the sw600dp binding is built only on an exact match.
        if (!"layout-sw600dp/activity_lecture_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_lecture is invalid. Received: " + tag);
        }
        return new ActivityLectureBindingSw600dpImpl(bindingComponent, view);
      }
      // activity_login_new accepts only its default tag and maps straight to one binding class,
      // with no variant to choose.
      case  R.layout.activity_login_new: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_login_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
        }
        return new ActivityLoginNewBinding(bindingComponent, view);
      }
      // activity_main is a single-file case. For example, "layout-sw600dp/activity_main_0" is
      // rejected even though the folder name is valid elsewhere, because no such variant is listed
      // for this layout.
      case  R.layout.activity_main: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        return new ActivityMainBinding(bindingComponent, view);
      }
      case  R.layout.activity_pause: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_pause_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pause is invalid. Received: " + tag);
        }
        return new ActivityPauseBinding(bindingComponent, view);
      }
      case  R.layout.activity_pin: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_pin_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pin is invalid. Received: " + tag);
        }
        return new ActivityPinBinding(bindingComponent, view);
      }
      case  R.layout.activity_profile: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        return new ActivityProfileBinding(bindingComponent, view);
      }
      // The tag must name activity_profile_edit exactly. "layout/activity_profile_0" belongs to a
      // neighbouring layout and throws here, because the comparison is against the whole string.
      case  R.layout.activity_profile_edit: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_profile_edit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
        }
        return new ActivityProfileEditBinding(bindingComponent, view);
      }
      case  R.layout.activity_review: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_review_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
        }
        return new ActivityReviewBinding(bindingComponent, view);
      }
      case  R.layout.activity_speaker: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_speaker_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_speaker is invalid. Received: " + tag);
        }
        return new ActivitySpeakerBinding(bindingComponent, view);
      }
      // fragment_favorites tests the sw600dp tag first. A wide-screen tag returns the Sw600dpImpl
      // binding before the default tag is checked.
      case  R.layout.fragment_favorites: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-sw600dp/fragment_favorites_0".equals(tag)) {
          return new FragmentFavoritesBindingSw600dpImpl(bindingComponent, view);
        }
        if (!"layout/fragment_favorites_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        return new FragmentFavoritesBindingImpl(bindingComponent, view);
      }
      // fragment_feed tests its default tag first. For example, the tag
      // "layout-sw600dp/fragment_feed_0" fails the first test, passes the second and returns
      // FragmentFeedBindingSw600dpImpl.
      case  R.layout.fragment_feed: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_feed_0".equals(tag)) {
          return new FragmentFeedBindingImpl(bindingComponent, view);
        }
        if (!"layout-sw600dp/fragment_feed_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        return new FragmentFeedBindingSw600dpImpl(bindingComponent, view);
      }
      case  R.layout.fragment_instagram: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-sw600dp/fragment_instagram_0".equals(tag)) {
          return new FragmentInstagramBindingSw600dpImpl(bindingComponent, view);
        }
        if (!"layout/fragment_instagram_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_instagram is invalid. Received: " + tag);
        }
        return new FragmentInstagramBindingImpl(bindingComponent, view);
      }
      // fragment_menu accepts one tag. The check is tied to the layoutId argument, so the same
      // view passed with a different layoutId falls into that other case and fails its tag test.
      case  R.layout.fragment_menu: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_menu_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        return new FragmentMenuBinding(bindingComponent, view);
      }
      case  R.layout.fragment_networking: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_networking_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_networking is invalid. Received: " + tag);
        }
        return new FragmentNetworkingBinding(bindingComponent, view);
      }
      case  R.layout.fragment_news: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_news_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        return new FragmentNewsBinding(bindingComponent, view);
      }
      case  R.layout.fragment_program: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_program_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_program is invalid. Received: " + tag);
        }
        return new FragmentProgramBinding(bindingComponent, view);
      }
      // fragment_single_program also tests its default tag first. A tag such as
      // "layout/fragment_program_0" passes neither comparison and throws, even though it names a
      // real layout, because it does not match this layoutId.
      case  R.layout.fragment_single_program: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_single_program_0".equals(tag)) {
          return new FragmentSingleProgramBindingImpl(bindingComponent, view);
        }
        if (!"layout-sw600dp/fragment_single_program_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_single_program is invalid. Received: " + tag);
        }
        return new FragmentSingleProgramBindingSw600dpImpl(bindingComponent, view);
      }
      case  R.layout.fragment_twitter_hashtag: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-sw600dp/fragment_twitter_hashtag_0".equals(tag)) {
          return new FragmentTwitterHashtagBindingSw600dpImpl(bindingComponent, view);
        }
        if (!"layout/fragment_twitter_hashtag_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_twitter_hashtag is invalid. Received: " + tag);
        }
        return new FragmentTwitterHashtagBindingImpl(bindingComponent, view);
      }
      case  R.layout.fragment_twitter_user: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-sw600dp/fragment_twitter_user_0".equals(tag)) {
          return new FragmentTwitterUserBindingSw600dpImpl(bindingComponent, view);
        }
        if (!"layout/fragment_twitter_user_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_twitter_user is invalid. Received: " + tag);
        }
        return new FragmentTwitterUserBindingImpl(bindingComponent, view);
      }
      // From here, each item_ layout accepts exactly one tag, except item_review and item_speaker
      // below, which each also have an sw600dp variant.
      case  R.layout.item_day_picker: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_day_picker_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_day_picker is invalid. Received: " + tag);
        }
        return new ItemDayPickerBinding(bindingComponent, view);
      }
      case  R.layout.item_event_folding: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_event_folding_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_event_folding is invalid. Received: " + tag);
        }
        return new ItemEventFoldingBinding(bindingComponent, view);
      }
      case  R.layout.item_favorite: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_favorite_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
        }
        return new ItemFavoriteBinding(bindingComponent, view);
      }
      // item_feed_last is a single-tag case like its neighbours. A wrong tag reports the received
      // value so that the mismatched file can be identified.
      case  R.layout.item_feed_last: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_feed_last_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_feed_last is invalid. Received: " + tag);
        }
        return new ItemFeedLastBinding(bindingComponent, view);
      }
      case  R.layout.item_feed_regular: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_feed_regular_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_feed_regular is invalid. Received: " + tag);
        }
        return new ItemFeedRegularBinding(bindingComponent, view);
      }
      case  R.layout.item_instagram: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_instagram_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_instagram is invalid. Received: " + tag);
        }
        return new ItemInstagramBinding(bindingComponent, view);
      }
      case  R.layout.item_menu_divider: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_menu_divider_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_menu_divider is invalid. Received: " + tag);
        }
        return new ItemMenuDividerBinding(bindingComponent, view);
      }
      case  R.layout.item_menu_item: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_menu_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_menu_item is invalid. Received: " + tag);
        }
        return new ItemMenuItemBinding(bindingComponent, view);
      }
      case  R.layout.item_menu_user: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_menu_user_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_menu_user is invalid. Received: " + tag);
        }
        return new ItemMenuUserBinding(bindingComponent, view);
      }
      // item_message maps only "layout/item_message_0" to ItemMessageBinding.
      case  R.layout.item_message: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        return new ItemMessageBinding(bindingComponent, view);
      }
      case  R.layout.item_question: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_question_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        return new ItemQuestionBinding(bindingComponent, view);
      }
      // item_review checks the sw600dp tag first. On the wide-screen file the Sw600dpImpl binding
      // is returned and the default comparison is skipped.
      case  R.layout.item_review: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-sw600dp/item_review_0".equals(tag)) {
          return new ItemReviewBindingSw600dpImpl(bindingComponent, view);
        }
        if (!"layout/item_review_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
        }
        return new ItemReviewBindingImpl(bindingComponent, view);
      }
      case  R.layout.item_review_detail: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_review_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_review_detail is invalid. Received: " + tag);
        }
        return new ItemReviewDetailBinding(bindingComponent, view);
      }
      case  R.layout.item_single_hall: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_single_hall_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_single_hall is invalid. Received: " + tag);
        }
        return new ItemSingleHallBinding(bindingComponent, view);
      }
      // item_speaker uses the same two-tag pattern. "layout-sw600dp/item_speaker_0" gives
      // ItemSpeakerBindingSw600dpImpl and "layout/item_speaker_0" gives ItemSpeakerBindingImpl.
      case  R.layout.item_speaker: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-sw600dp/item_speaker_0".equals(tag)) {
          return new ItemSpeakerBindingSw600dpImpl(bindingComponent, view);
        }
        if (!"layout/item_speaker_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_speaker is invalid. Received: " + tag);
        }
        return new ItemSpeakerBindingImpl(bindingComponent, view);
      }
      case  R.layout.item_speaker_photo: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_speaker_photo_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_speaker_photo is invalid. Received: " + tag);
        }
        return new ItemSpeakerPhotoBinding(bindingComponent, view);
      }
      case  R.layout.item_tweet_last: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_tweet_last_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_tweet_last is invalid. Received: " + tag);
        }
        return new ItemTweetLastBinding(bindingComponent, view);
      }
      case  R.layout.item_twitter: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_twitter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_twitter is invalid. Received: " + tag);
        }
        return new ItemTwitterBinding(bindingComponent, view);
      }
      case  R.layout.item_user: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_user_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        return new ItemUserBinding(bindingComponent, view);
      }
      // view_break's second file is an API-level variant rather than a width variant. The
      // "layout-v21/" tag selects ViewBreakBindingV21Impl; otherwise the default tag is required.
      case  R.layout.view_break: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-v21/view_break_0".equals(tag)) {
          return new ViewBreakBindingV21Impl(bindingComponent, view);
        }
        if (!"layout/view_break_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_break is invalid. Received: " + tag);
        }
        return new ViewBreakBindingImpl(bindingComponent, view);
      }
      // The remaining view_ layouts are single-tag cases again. view_hall_name accepts only
      // "layout/view_hall_name_0".
      case  R.layout.view_hall_name: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/view_hall_name_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_hall_name is invalid. Received: " + tag);
        }
        return new ViewHallNameBinding(bindingComponent, view);
      }
      // view_lecture accepts only its default tag and returns ViewLectureBinding.
      case  R.layout.view_lecture: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/view_lecture_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_lecture is invalid. Received: " + tag);
        }
        return new ViewLectureBinding(bindingComponent, view);
      }
      case  R.layout.view_menu_daypicker: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/view_menu_daypicker_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_menu_daypicker is invalid. Received: " + tag);
        }
        return new ViewMenuDaypickerBinding(bindingComponent, view);
      }
      // This is the last mapped layout. A layoutId matching none of these cases leaves the switch
      // without reading the tag.
      case  R.layout.view_network_card: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/view_network_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_network_card is invalid. Received: " + tag);
        }
        return new ViewNetworkCardBinding(bindingComponent, view);
      }
    }
    // Unknown layout ids give null rather than an exception. The tag is never examined in that
    // case, so an untagged view passed with an unmapped id also returns null instead of throwing.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This check is needed before the switch: a switch on a null String throws
    // NullPointerException, so a missing tag would crash instead of returning 0.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by hashCode and then equals, so case order carries no meaning and
    // matching is exact and case-sensitive. For example, "LAYOUT/item_user_0" or a tag with a
    // trailing space returns 0.
    switch(tag) {
      // Width-variant tags are listed in no particular order relative to their default tags. This
      // entry and "layout/activity_lecture_0" further down both return R.layout.activity_lecture.
      case "layout-sw600dp/activity_lecture_0":
        return R.layout.activity_lecture;
      case "layout/item_feed_regular_0":
        return R.layout.item_feed_regular;
      case "layout-sw600dp/item_review_0":
        return R.layout.item_review;
      case "layout/item_message_0":
        return R.layout.item_message;
      case "layout/fragment_instagram_0":
        return R.layout.fragment_instagram;
      case "layout-sw600dp/fragment_twitter_user_0":
        return R.layout.fragment_twitter_user;
      case "layout/item_menu_item_0":
        return R.layout.item_menu_item;
      case "layout/activity_pin_0":
        return R.layout.activity_pin;
      case "layout-sw600dp/fragment_twitter_hashtag_0":
        return R.layout.fragment_twitter_hashtag;
      case "layout/activity_about_detail_0":
        return R.layout.activity_about_detail;
      case "layout/fragment_favorites_0":
        return R.layout.fragment_favorites;
      case "layout/activity_pause_0":
        return R.layout.activity_pause;
      case "layout/item_menu_user_0":
        return R.layout.item_menu_user;
      case "layout/view_program_0":
        return R.layout.view_program;
      case "layout/item_user_0":
        return R.layout.item_user;
      case "layout/fragment_feed_0":
        return R.layout.fragment_feed;
      case "layout/view_lecture_0":
        return R.layout.view_lecture;
      case "layout/activity_review_0":
        return R.layout.activity_review;
      case "layout/item_instagram_0":
        return R.layout.item_instagram;
      case "layout/fragment_menu_0":
        return R.layout.fragment_menu;
      case "layout/fragment_news_0":
        return R.layout.fragment_news;
      case "layout/item_day_picker_0":
        return R.layout.item_day_picker;
      case "layout/item_single_hall_0":
        return R.layout.item_single_hall;
      case "layout/item_event_folding_0":
        return R.layout.item_event_folding;
      case "layout/item_review_0":
        return R.layout.item_review;
      case "layout/view_network_card_0":
        return R.layout.view_network_card;
      case "layout/fragment_single_program_0":
        return R.layout.fragment_single_program;
      case "layout/item_speaker_photo_0":
        return R.layout.item_speaker_photo;
      case "layout/item_twitter_0":
        return R.layout.item_twitter;
      case "layout-sw600dp/item_speaker_0":
        return R.layout.item_speaker;
      case "layout/view_break_0":
        return R.layout.view_break;
      case "layout/activity_speaker_0":
        return R.layout.activity_speaker;
      case "layout-sw600dp/activity_event_select_0":
        return R.layout.activity_event_select;
      case "layout/item_favorite_0":
        return R.layout.item_favorite;
      // The v21 folder tag maps to the same id as the default view_break tag, matching the two
      // tags getDataBinder accepts for view_break.
      case "layout-v21/view_break_0":
        return R.layout.view_break;
      case "layout/item_question_0":
        return R.layout.item_question;
      case "layout/fragment_networking_0":
        return R.layout.fragment_networking;
      case "layout/fragment_twitter_hashtag_0":
        return R.layout.fragment_twitter_hashtag;
      case "layout/view_hall_name_0":
        return R.layout.view_hall_name;
      case "layout/activity_discussion_0":
        return R.layout.activity_discussion;
      case "layout/activity_chat_0":
        return R.layout.activity_chat;
      case "layout/item_tweet_last_0":
        return R.layout.item_tweet_last;
      case "layout/activity_profile_0":
        return R.layout.activity_profile;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/activity_lecture_0":
        return R.layout.activity_lecture;
      case "layout/fragment_twitter_user_0":
        return R.layout.fragment_twitter_user;
      case "layout/activity_profile_edit_0":
        return R.layout.activity_profile_edit;
      case "layout/view_menu_daypicker_0":
        return R.layout.view_menu_daypicker;
      case "layout-sw600dp/fragment_instagram_0":
        return R.layout.fragment_instagram;
      case "layout-sw600dp/fragment_single_program_0":
        return R.layout.fragment_single_program;
      case "layout/item_review_detail_0":
        return R.layout.item_review_detail;
      case "layout-sw600dp/fragment_feed_0":
        return R.layout.fragment_feed;
      case "layout/item_menu_divider_0":
        return R.layout.item_menu_divider;
      case "layout/activity_login_new_0":
        return R.layout.activity_login_new;
      case "layout/item_feed_last_0":
        return R.layout.item_feed_last;
      case "layout-sw600dp/fragment_favorites_0":
        return R.layout.fragment_favorites;
      case "layout/fragment_program_0":
        return R.layout.fragment_program;
      case "layout/activity_event_select_0":
        return R.layout.activity_event_select;
      case "layout/item_speaker_0":
        return R.layout.item_speaker;
    }
    // Reached for any non-null tag not listed above, such as a tag with a mistyped folder or
    // layout name.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Both ends are checked before indexing, so an out-of-range id returns null instead of
    // throwing ArrayIndexOutOfBoundsException. With six names, both -1 and 6 give null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Valid ids 0 to 5 return the stored name unchanged.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holder for the name table. As a nested static class, it is initialized, and its array built,
   * only when convertBrIdToString first reads sKeys, not when the mapper itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Position is meaning here: moving a name changes which id maps to it, and adding one raises
     * the upper bound that convertBrIdToString checks.
     */
    static String[] sKeys = new String[] {
      "_all",
      "lecture",
      "media",
      "question",
      "view",
      "vm"};
  }
}
