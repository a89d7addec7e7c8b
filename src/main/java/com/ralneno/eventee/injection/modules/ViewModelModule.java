/*
 * Maps each screen's Mvvm.ViewModel interface to its concrete view-model class with @Binds, so an
 * injector can supply the interface. Dagger generates the binding code; the module is never
 * instantiated. Each implementation must itself be resolvable by the component, or the build
 * fails. No binding here carries a scope, so any reuse of instances depends on the implementation
 * classes.
 */
package com.ralneno.eventee.injection.modules;

import com.ralneno.eventee.ui.about.AboutDetailMvvm;
import com.ralneno.eventee.ui.about.AboutDetailViewModel;
import com.ralneno.eventee.ui.chat.ChatMvvm;
import com.ralneno.eventee.ui.chat.ChatViewModel;
import com.ralneno.eventee.ui.event.EventSelectMvvm;
import com.ralneno.eventee.ui.event.EventSelectViewModel;
import com.ralneno.eventee.ui.lecture.LectureMvvm;
import com.ralneno.eventee.ui.lecture.LectureViewModel;
import com.ralneno.eventee.ui.login.LoginMvvm;
import com.ralneno.eventee.ui.login.LoginViewModel;
import com.ralneno.eventee.ui.main.MainMvvm;
import com.ralneno.eventee.ui.main.MainViewModel;
import com.ralneno.eventee.ui.main.viewpager.favorites.FavoritesMvvm;
import com.ralneno.eventee.ui.main.viewpager.favorites.FavoritesViewModel;
import com.ralneno.eventee.ui.main.viewpager.menu.MenuMvvm;
import com.ralneno.eventee.ui.main.viewpager.menu.MenuViewModel;
import com.ralneno.eventee.ui.main.viewpager.networking.NetworkingMvvm;
import com.ralneno.eventee.ui.main.viewpager.networking.NetworkingViewModel;
import com.ralneno.eventee.ui.main.viewpager.news.NewsContainerMvvm;
import com.ralneno.eventee.ui.main.viewpager.news.NewsContainerViewModel;
import com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm;
import com.ralneno.eventee.ui.main.viewpager.news.feed.FeedViewModel;
import com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm;
import com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramViewModel;
import com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagMvvm;
import com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagViewModel;
import com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserMvvm;
import com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserViewModel;
import com.ralneno.eventee.ui.main.viewpager.program.ProgramMvvm;
import com.ralneno.eventee.ui.main.viewpager.program.ProgramViewModel;
import com.ralneno.eventee.ui.main.viewpager.singlehallprogram.SingleProgramMvvm;
import com.ralneno.eventee.ui.main.viewpager.singlehallprogram.SingleProgramViewModel;
import com.ralneno.eventee.ui.pause.PauseMvvm;
import com.ralneno.eventee.ui.pause.PauseViewModel;
import com.ralneno.eventee.ui.pin.PinMvvm;
import com.ralneno.eventee.ui.pin.PinViewModel;
import com.ralneno.eventee.ui.profile.detail.ProfileMvvm;
import com.ralneno.eventee.ui.profile.detail.ProfileViewModel;
import com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm;
import com.ralneno.eventee.ui.profile.edit.ProfileEditViewModel;
import com.ralneno.eventee.ui.questions.LiveQuestionsMvvm;
import com.ralneno.eventee.ui.questions.LiveQuestionsViewModel;
import com.ralneno.eventee.ui.rating.RatingMvvm;
import com.ralneno.eventee.ui.rating.RatingViewModel;
import com.ralneno.eventee.ui.speaker.PersonMvvm;
import com.ralneno.eventee.ui.speaker.PersonViewModel;

import dagger.Binds;

/**
 * Module which provides a dagger-resolution for all implemented
 * view-models. This is needed to create an instance of view-model via injector.
 */
@dagger.Module
public abstract class ViewModelModule {

	/**
	 * Only the return type and parameter type matter to Dagger; the method name is never called by
	 * app code.
	 */
	@Binds
	abstract LoginMvvm.ViewModel bindLoginViewModel(LoginViewModel loginViewModel);

	@Binds
	abstract AboutDetailMvvm.ViewModel bindAboutDetailViewModel(AboutDetailViewModel aboutDetailViewModel);

	/**
	 * Binds LectureMvvm to LectureViewModel, whatever the method name suggests.
	 */
	@Binds
	abstract LectureMvvm.ViewModel bindDetailViewModel(LectureViewModel lectureViewModel);

	@Binds
	abstract FavoritesMvvm.ViewModel bindFavoritesViewModel(FavoritesViewModel favoritesViewModel);

	/**
	 * Binds EventSelectMvvm to EventSelectViewModel.
	 */
	@Binds
	abstract EventSelectMvvm.ViewModel bindConfSelectViewModel(EventSelectViewModel eventSelectViewModel);

	@Binds
	abstract ProfileMvvm.ViewModel bindProfileViewModel(ProfileViewModel profileViewModel);

	@Binds
	abstract ProfileEditMvvm.ViewModel bindProfileEditViewModel(ProfileEditViewModel profileEditViewModel);

	@Binds
	abstract ProgramMvvm.ViewModel bindProgramViewModel(ProgramViewModel programViewModel);

	@Binds
	abstract ChatMvvm.ViewModel bindChatViewModel(ChatViewModel chatViewModel);

	/**
	 * PersonMvvm is bound here; the method name plays no part in resolution.
	 */
	@Binds
	abstract PersonMvvm.ViewModel bindSpeakerViewModel(PersonViewModel personViewModel);

	/**
	 * Adding a screen means adding one such pair; binding the same interface twice is a
	 * duplicate-binding compile error.
	 */
	@Binds
	abstract MainMvvm.ViewModel bindMainViewModel(MainViewModel mainViewModel);

	@Binds
	abstract TwitterHashtagMvvm.ViewModel bindTwitterHashtagViewModel(TwitterHashtagViewModel twitterHashtagViewModel);

	@Binds
	abstract NewsContainerMvvm.ViewModel bindNewsContainerViewModel(NewsContainerViewModel newsContainerViewModel);

	@Binds
	abstract FeedMvvm.ViewModel bindFeedViewModel(FeedViewModel feedViewModel);

	/**
	 * Binds InstagramMvvm to InstagramViewModel.
	 */
	@Binds
	abstract InstagramMvvm.ViewModel bindInstagramHashtagViewModel(InstagramViewModel instagramViewModel);

	/**
	 * Binds RatingMvvm to RatingViewModel.
	 */
	@Binds
	abstract RatingMvvm.ViewModel bindReviewViewModel(RatingViewModel ratingViewModel);

	/**
	 * Binds LiveQuestionsMvvm to LiveQuestionsViewModel.
	 */
	@Binds
	abstract LiveQuestionsMvvm.ViewModel bindDiscussionViewModel(LiveQuestionsViewModel liveQuestionsViewModel);

	@Binds
	abstract MenuMvvm.ViewModel bindMenuViewModel(MenuViewModel menuViewModel);

	@Binds
	abstract NetworkingMvvm.ViewModel bindNetworkingViewModel(NetworkingViewModel networkingViewModel);

	@Binds
	abstract PauseMvvm.ViewModel bindPauseViewModel(PauseViewModel pauseViewModel);

	@Binds
	abstract SingleProgramMvvm.ViewModel bindSingleProgramViewModel(SingleProgramViewModel singleProgramViewModel);

	@Binds
	abstract TwitterUserMvvm.ViewModel bindTwitterUserViewModel(TwitterUserViewModel twitterUserViewModel);

	/**
	 * Binds PinMvvm to PinViewModel; like every entry here, it resolves by type alone.
	 */
	@Binds
	abstract PinMvvm.ViewModel bindPinViewModel(PinViewModel pinViewModel);
}
