/*
 * Declares the tree of dependency-injection components, rooted at SingletonC. Each nested builder
 * module names one subcomponent and binds its Builder to a matching builder interface; a component
 * that installs such a module becomes that subcomponent's parent. Read from the module lists, the
 * tree is: SingletonC over ActivityRetainedC and ServiceC, ActivityRetainedC over ActivityC and
 * ViewModelC, ActivityC over FragmentC and ViewC, and FragmentC over ViewWithFragmentC. Each
 * component carries its own scope annotation, so a scoped binding lives as long as the component
 * instance that holds it.
 */
package com.evrerio.us.di;

import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel_HiltModules;
import com.evrerio.us.ui.components.chat.compose_chat.GifViewModel_HiltModules;
import com.evrerio.us.ui.components.chat.compose_chat.ReactionsViewModel_HiltModules;
import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel_HiltModules;
import com.evrerio.us.ui.components.chat.compose_chat.TrashTalkViewModel_HiltModules;
import com.evrerio.us.ui.components.chat.compose_chat.UpdateViewModel_HiltModules;
import com.evrerio.us.ui.home.HomeActivity_GeneratedInjector;
import com.evrerio.us.ui.home.PersonalInformationActivity_GeneratedInjector;
import com.evrerio.us.ui.home.PlaceParlayActivity_GeneratedInjector;
import com.evrerio.us.ui.settings.NotificationSettingsViewModel_HiltModules;
import com.evrerio.us.viewModels.BuzzDetailViewModel_HiltModules;
import com.evrerio.us.viewModels.BuzzViewModel_HiltModules;
import com.evrerio.us.viewModels.CreateParlayViewModel_HiltModules;
import com.evrerio.us.viewModels.DepositViewModel_HiltModules;
import com.evrerio.us.viewModels.EditProfileViewModel_HiltModules;
import com.evrerio.us.viewModels.EmailPasswordViewModel_HiltModules;
import com.evrerio.us.viewModels.FreePlayViewModel_HiltModules;
import com.evrerio.us.viewModels.GlobalSearchViewModel_HiltModules;
import com.evrerio.us.viewModels.InAppPopupViewModel_HiltModules;
import com.evrerio.us.viewModels.LoginViewModel_HiltModules;
import com.evrerio.us.viewModels.OnBoardingViewModel_HiltModules;
import com.evrerio.us.viewModels.PackagesViewModel_HiltModules;
import com.evrerio.us.viewModels.ParlayChampionshipHomeViewModel_HiltModules;
import com.evrerio.us.viewModels.ParlayDetailsViewModel_HiltModules;
import com.evrerio.us.viewModels.PersonalInfoViewModel_HiltModules;
import com.evrerio.us.viewModels.PickCardViewModel_HiltModules;
import com.evrerio.us.viewModels.PickSelectionViewModel_HiltModules;
import com.evrerio.us.viewModels.SettingsViewModel_HiltModules;
import com.evrerio.us.viewModels.TransactionViewModel_HiltModules;
import com.evrerio.us.viewModels.UserProfileViewModel_HiltModules;
import com.evrerio.us.viewModels.contest.ContestProfileViewModel_HiltModules;
import com.evrerio.us.viewModels.home.HomeActivityViewModel_HiltModules;
import com.evrerio.us.viewModels.home.LocationCheckViewModel_HiltModules;
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel_HiltModules;
import com.evrerio.us.viewModels.referrals.ReferralsViewModel_HiltModules;
import com.evrerio.us.viewModels.sign.RecoverViewModel_HiltModules;
import com.evrerio.us.viewModels.sign.SignUpViewModel_HiltModules;
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;

/**
 * The outer class only groups the nested modules and components and has no state of its own.
 */
public final class BaseApp_HiltComponents {
  /**
   * The private constructor stops anyone from creating the holder class.
   */
  private BaseApp_HiltComponents() {
  }

  /**
   * Listing ServiceC under subcomponents makes it a child of whichever component installs this
   * module. SingletonC installs it, so services get their component from the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Code that asks for the generic ServiceComponentBuilder receives ServiceC's Builder through
     * this binding. Without it, the service builder entry point on SingletonC has no builder to
     * return.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * SingletonC installs this module, which makes ActivityRetainedC a child of the root, so the
   * retained component can see every root binding, AppModule's included.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs the retained-component builder entry point that SingletonC implements, so the retained
     * component manager can obtain a builder for ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module rather than the root, so each ActivityC is created
   * beneath a retained component and can read its bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Supplies the ActivityComponentBuilder requested through the entry point that
     * ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityRetainedC also installs this module, so ActivityC and ViewModelC are siblings: view
   * models see retained-scope bindings but not activity-scope ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelC's Builder to the generic ViewModelComponentBuilder type that callers
     * request.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityC installs this module, so each ViewC sits under an activity component and can use
   * activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Satisfies the view component builder entry point that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityC installs this module, placing FragmentC beneath the activity component, so a
   * fragment's graph includes its host activity's bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Satisfies the fragment component builder entry point that ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * FragmentC installs this module, so ViewWithFragmentC is the deepest level of the tree and can
   * see fragment, activity, retained and root bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Satisfies the view-with-fragment builder entry point that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root component. AppModule contributes the application's own providers (preferences, HTTP
   * client, Retrofit, API client, converter factory, event bus). ApplicationContextModule supplies
   * the application context, and the two builder modules attach the retained and service children.
   * Through BaseApp_GeneratedInjector it exposes injectBaseApp for members injection of the
   * application. Its entry point interfaces let Hilt's managers reach the fragment context flag
   * and the retained and service builders.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * ServiceC has no modules of its own: it inherits every root binding and adds only the
   * ServiceScoped scope, so a binding with that scope is created once per ServiceC instance.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Extends ServiceComponentBuilder so that ServiceCBuilderModule can bind it to that interface.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The three activity injector interfaces declare members injection for their activities, so
   * those activities can receive ActivityScoped bindings and every binding from the components
   * above. The default view model factory entry points let an activity obtain Hilt's view model
   * factory. The fragment and view builder entry points back the two builder modules installed
   * here.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements HomeActivity_GeneratedInjector,
      PersonalInformationActivity_GeneratedInjector,
      PlaceParlayActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Extends ActivityComponentBuilder, the type ActivityCBuilderModule binds it to.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the KeyModule of every view model; in Hilt these supply the set of keys the
   * activity-level factory checks to decide whether it can create a requested view model. Each
   * view model listed here also has its BindsModule in ViewModelC, and adding one module without
   * the other leaves keys and bindings out of step. The lifecycle and SavedStateHandle modules
   * supply the retained lifecycle and saved-state bindings.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BuzzDetailViewModel_HiltModules.KeyModule.class,
          BuzzViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          ContestProfileViewModel_HiltModules.KeyModule.class,
          CreateParlayViewModel_HiltModules.KeyModule.class,
          DepositViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          EmailPasswordViewModel_HiltModules.KeyModule.class,
          FreePlayViewModel_HiltModules.KeyModule.class,
          GifViewModel_HiltModules.KeyModule.class,
          GlobalSearchViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeActivityViewModel_HiltModules.KeyModule.class,
          InAppPopupViewModel_HiltModules.KeyModule.class,
          LocationCheckViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          OnBoardingViewModel_HiltModules.KeyModule.class,
          PackagesViewModel_HiltModules.KeyModule.class,
          ParlayChampionshipHomeViewModel_HiltModules.KeyModule.class,
          ParlayDetailsViewModel_HiltModules.KeyModule.class,
          PersonalInfoViewModel_HiltModules.KeyModule.class,
          PickCardViewModel_HiltModules.KeyModule.class,
          PickSelectionViewModel_HiltModules.KeyModule.class,
          PlaceParlayViewModel_HiltModules.KeyModule.class,
          ReactionsViewModel_HiltModules.KeyModule.class,
          RecoverViewModel_HiltModules.KeyModule.class,
          ReferralsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SubscriptionsViewModel_HiltModules.KeyModule.class,
          SupportChatViewModel_HiltModules.KeyModule.class,
          TransactionViewModel_HiltModules.KeyModule.class,
          TrashTalkViewModel_HiltModules.KeyModule.class,
          UpdateViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extends ActivityRetainedComponentBuilder, matching the binding in
    // ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Holds each view model's BindsModule, which adds the view model to the map that
   * HiltViewModelFactory reads through ViewModelFactoriesEntryPoint. A ViewModelScoped binding is
   * shared only within one ViewModelC instance.
   */
  @Subcomponent(
      modules = {
          BuzzDetailViewModel_HiltModules.BindsModule.class,
          BuzzViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          ContestProfileViewModel_HiltModules.BindsModule.class,
          CreateParlayViewModel_HiltModules.BindsModule.class,
          DepositViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          EmailPasswordViewModel_HiltModules.BindsModule.class,
          FreePlayViewModel_HiltModules.BindsModule.class,
          GifViewModel_HiltModules.BindsModule.class,
          GlobalSearchViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeActivityViewModel_HiltModules.BindsModule.class,
          InAppPopupViewModel_HiltModules.BindsModule.class,
          LocationCheckViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          OnBoardingViewModel_HiltModules.BindsModule.class,
          PackagesViewModel_HiltModules.BindsModule.class,
          ParlayChampionshipHomeViewModel_HiltModules.BindsModule.class,
          ParlayDetailsViewModel_HiltModules.BindsModule.class,
          PersonalInfoViewModel_HiltModules.BindsModule.class,
          PickCardViewModel_HiltModules.BindsModule.class,
          PickSelectionViewModel_HiltModules.BindsModule.class,
          PlaceParlayViewModel_HiltModules.BindsModule.class,
          ReactionsViewModel_HiltModules.BindsModule.class,
          RecoverViewModel_HiltModules.BindsModule.class,
          ReferralsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SubscriptionsViewModel_HiltModules.BindsModule.class,
          SupportChatViewModel_HiltModules.BindsModule.class,
          TransactionViewModel_HiltModules.BindsModule.class,
          TrashTalkViewModel_HiltModules.BindsModule.class,
          UpdateViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Extends ViewModelComponentBuilder, the type ViewModelCBuilderModule binds it to.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Plain view component under ActivityC with no modules; it adds only the ViewScoped scope on top
   * of the activity bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * This Builder is exposed as ViewComponentBuilder for the view component manager's entry
     * point.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment component under ActivityC. The fragment entry point lets a fragment get its default
   * view model factory, and installing ViewWithFragmentCBuilderModule makes views created with a
   * fragment children of this component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Extends FragmentComponentBuilder, matching the binding in FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Shares the ViewScoped annotation with ViewC but sits under FragmentC, so a view built here can
   * reach FragmentScoped bindings, which a ViewC cannot.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extends ViewWithFragmentComponentBuilder, matching the binding in
     * ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
