/*
 * Declares the Dagger component tree Hilt uses for this app: a singleton root, an
 * activity-retained child, and below it activity, view-model, fragment, view and service
 * components. Each child is a @Subcomponent with a nested Builder, and each small @Module at the
 * bottom both names one subcomponent and binds its Builder to Hilt's builder interface, so a
 * parent that installs the module can create that child. The parent chain follows from which
 * component lists which module: SingletonC installs the ActivityRetainedC and ServiceC builders,
 * ActivityRetainedC installs ActivityC and ViewModelC, ActivityC installs FragmentC and ViewC, and
 * FragmentC installs ViewWithFragmentC. Each scope annotation keeps one instance of a binding with
 * that scope per instance of its component.
 */
package itech.pdfreader.editor.creator;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import itech.pdfreader.editor.creator.aipdf.AiModuleActivity_GeneratedInjector;
import itech.pdfreader.editor.creator.billing.ViewModelPremium_HiltModules;
import itech.pdfreader.editor.creator.ui.AppLanguagesActivity_GeneratedInjector;
import itech.pdfreader.editor.creator.ui.BaseActivity_GeneratedInjector;
import itech.pdfreader.editor.creator.ui.LanguagesSettingActivity_GeneratedInjector;
import itech.pdfreader.editor.creator.ui.MainActivityNew_GeneratedInjector;
import itech.pdfreader.editor.creator.ui.MySignCreationActivity_GeneratedInjector;
import itech.pdfreader.editor.creator.ui.PdfPasswordActivity_GeneratedInjector;
import itech.pdfreader.editor.creator.ui.SelectDocumentActivity_GeneratedInjector;
import itech.pdfreader.editor.creator.ui.SelectPdfActivity_GeneratedInjector;
import itech.pdfreader.editor.creator.ui.Subscription2Activity_GeneratedInjector;
import itech.pdfreader.editor.creator.ui.fragments.AllFilesFragment_GeneratedInjector;
import itech.pdfreader.editor.creator.ui.fragments.BaseFragment_GeneratedInjector;
import itech.pdfreader.editor.creator.ui.fragments.BookmarkedFragment_GeneratedInjector;
import itech.pdfreader.editor.creator.ui.fragments.SavedFilesFragment_GeneratedInjector;
import itech.pdfreader.editor.creator.ui.fragments.SignsFragment_GeneratedInjector;
import itech.pdfreader.editor.creator.viewmodel.CamViewModel_HiltModules;
import itech.pdfreader.editor.creator.viewmodel.FilesViewModel_HiltModules;
import itech.pdfreader.editor.creator.viewmodel.FolderContentViewModel_HiltModules;
import itech.pdfreader.editor.creator.viewmodel.SignsViewModel_HiltModules;

import javax.inject.Singleton;

public final class MyApp_HiltComponents {
  /**
   * The class only groups the nested components and modules, so it is never instantiated.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * Component for views created inside a fragment; it becomes a child of FragmentC through
   * ViewWithFragmentCBuilderModule and lists no modules, so it sees only bindings from its
   * ancestors plus its own view scope.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extending Hilt's builder interface lets code that holds only a
     * ViewWithFragmentComponentBuilder create this component once ViewWithFragmentCBuilderModule
     * binds it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC children of this
   * component. Each activity injector interface below adds an inject method for that activity, so
   * an activity left out of this list cannot be injected here.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      AiModuleActivity_GeneratedInjector,
      AppLanguagesActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      LanguagesSettingActivity_GeneratedInjector,
      MainActivityNew_GeneratedInjector,
      MySignCreationActivity_GeneratedInjector,
      PdfPasswordActivity_GeneratedInjector,
      SelectDocumentActivity_GeneratedInjector,
      SelectPdfActivity_GeneratedInjector,
      Subscription2Activity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Activity-retained component, a child of SingletonC, and parent of ActivityC and ViewModelC
   * through the two builder modules listed here. The five KeyModule entries name the same five
   * view models whose BindsModule entries appear in ViewModelC, so adding a view model means
   * adding it to both lists.
   */
  @Subcomponent(
      modules = {
          CamViewModel_HiltModules.KeyModule.class,
          FilesViewModel_HiltModules.KeyModule.class,
          FolderContentViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SignsViewModel_HiltModules.KeyModule.class,
          ViewModelPremium_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component that holds view model bindings; ViewModelCBuilderModule makes it a child of
   * ActivityRetainedC, and the factories entry point is how Hilt's view model factory reads the
   * bindings contributed by the BindsModule entries.
   */
  @Subcomponent(
      modules = {
          CamViewModel_HiltModules.BindsModule.class,
          FilesViewModel_HiltModules.BindsModule.class,
          FolderContentViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          SignsViewModel_HiltModules.BindsModule.class,
          ViewModelPremium_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Service component, a child of SingletonC through ServiceCBuilderModule; it lists no modules,
   * so it adds only the service scope to what the root provides.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Fragment component, a child of ActivityC, and parent of ViewWithFragmentC through the module
   * named here. The five fragment injector interfaces give it one inject method per listed
   * fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      AllFilesFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      BookmarkedFragment_GeneratedInjector,
      SavedFilesFragment_GeneratedInjector,
      SignsFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModules.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent,
      MyApp_GeneratedInjector {
  }

  /**
   * Listing ViewWithFragmentC under subcomponents makes it a child of whichever component installs
   * this module, here FragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making FragmentC its child.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making ViewC its child.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, making ViewModelC its child.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, making ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ActivityRetainedC its child.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ServiceC its child.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
