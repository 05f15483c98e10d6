/*
 * Declares the dependency-injection component tree that Hilt uses to inject this app's activities,
 * fragments, view models and views. The app-wide SingletonC is the root. It can create
 * ActivityRetainedC and ServiceC, ActivityRetainedC creates ActivityC and ViewModelC, ActivityC
 * creates FragmentC and ViewC, and FragmentC creates ViewWithFragmentC. Each child can only be
 * built from an existing parent instance, so a fragment's graph always sits on top of its
 * activity's graph, which sits on the retained and singleton graphs. The small builder modules
 * link each parent to its child by making the child's builder injectable inside the parent.
 */
package com.fenrito.workmanager;

import com.fenrito.workmanager.activity.MainActivity_GeneratedInjector;
import com.fenrito.workmanager.activity.ScannerActivity_GeneratedInjector;
import com.fenrito.workmanager.activity.SplashScreenActivity_GeneratedInjector;
import com.fenrito.workmanager.di.AppModule;
import com.fenrito.workmanager.view.AccountUtente_GeneratedInjector;
import com.fenrito.workmanager.view.Amministratore_GeneratedInjector;
import com.fenrito.workmanager.view.AppuntamentoOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Buoni_GeneratedInjector;
import com.fenrito.workmanager.view.BuonoOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Calcolatrice_GeneratedInjector;
import com.fenrito.workmanager.view.Calendario_GeneratedInjector;
import com.fenrito.workmanager.view.ClienteOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Clienti_GeneratedInjector;
import com.fenrito.workmanager.view.Contatti_GeneratedInjector;
import com.fenrito.workmanager.view.DipendenteOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Dipendenti_GeneratedInjector;
import com.fenrito.workmanager.view.Documenti_GeneratedInjector;
import com.fenrito.workmanager.view.DocumentoCliente_GeneratedInjector;
import com.fenrito.workmanager.view.DocumentoVuoto_GeneratedInjector;
import com.fenrito.workmanager.view.FatturaOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Fatture_GeneratedInjector;
import com.fenrito.workmanager.view.FidelityOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Fidelity_GeneratedInjector;
import com.fenrito.workmanager.view.FornitoreOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Fornitori_GeneratedInjector;
import com.fenrito.workmanager.view.Guida_GeneratedInjector;
import com.fenrito.workmanager.view.Home_GeneratedInjector;
import com.fenrito.workmanager.view.ImpostazioniOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Incassi_GeneratedInjector;
import com.fenrito.workmanager.view.Informazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Liste_GeneratedInjector;
import com.fenrito.workmanager.view.Login_GeneratedInjector;
import com.fenrito.workmanager.view.Negozi_GeneratedInjector;
import com.fenrito.workmanager.view.NegozioOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.NotaOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.NotificheTabCompleanni_GeneratedInjector;
import com.fenrito.workmanager.view.NotificheTabCrediti_GeneratedInjector;
import com.fenrito.workmanager.view.NotificheTabPremi_GeneratedInjector;
import com.fenrito.workmanager.view.NotificheTabProdotti_GeneratedInjector;
import com.fenrito.workmanager.view.NotificheTabPromemorie_GeneratedInjector;
import com.fenrito.workmanager.view.NotificheTabPromozioni_GeneratedInjector;
import com.fenrito.workmanager.view.Notifiche_GeneratedInjector;
import com.fenrito.workmanager.view.Persona_GeneratedInjector;
import com.fenrito.workmanager.view.PremiCliente_GeneratedInjector;
import com.fenrito.workmanager.view.Premi_GeneratedInjector;
import com.fenrito.workmanager.view.PremioClienteOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.PremioOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Premium_GeneratedInjector;
import com.fenrito.workmanager.view.Prodotti_GeneratedInjector;
import com.fenrito.workmanager.view.ProdottoOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.PromemoriaOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Promemorie_GeneratedInjector;
import com.fenrito.workmanager.view.PromozioneOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Promozioni_GeneratedInjector;
import com.fenrito.workmanager.view.Registrazione_GeneratedInjector;
import com.fenrito.workmanager.view.Report_GeneratedInjector;
import com.fenrito.workmanager.view.ResetPwd_GeneratedInjector;
import com.fenrito.workmanager.view.Rubrica_GeneratedInjector;
import com.fenrito.workmanager.view.SchedaClienteOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.SchedaMorfologicaOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Servizi_GeneratedInjector;
import com.fenrito.workmanager.view.ServizioExtraOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.ServizioOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Sostienici_GeneratedInjector;
import com.fenrito.workmanager.view.SpesaOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Spese_GeneratedInjector;
import com.fenrito.workmanager.view.StatisticheCliente_GeneratedInjector;
import com.fenrito.workmanager.view.Statistiche_GeneratedInjector;
import com.fenrito.workmanager.view.Trattamenti_GeneratedInjector;
import com.fenrito.workmanager.view.TrattamentoOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Turni_GeneratedInjector;
import com.fenrito.workmanager.view.TurnoOperazioni_GeneratedInjector;
import com.fenrito.workmanager.view.Welcome_GeneratedInjector;
import com.fenrito.workmanager.viewmodel.MainViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the component types and modules below. The root component is
 * SingletonC, and Hilt's lifecycle managers reach each child through the builder bindings and
 * entry-point interfaces declared here.
 */
public final class EWorkApp_HiltComponents {
  /**
   * Private and empty, so the holder can never be instantiated; only its nested types matter.
   */
  private EWorkApp_HiltComponents() {
  }

  /**
   * Listing ViewWithFragmentC as a subcomponent lets any component that installs this module
   * create that child. Only FragmentC installs it, so views bound to a fragment get a graph nested
   * under that fragment's graph.
   */
  @dagger.Module(
      subcomponents = EWorkApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the Dagger builder under Hilt's abstract ViewWithFragmentComponentBuilder type.
     * Hilt's view manager asks for that abstract type, and without this binding the builder could
     * not be found.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(EWorkApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so every FragmentC is created from an activity's component and can see
   * all activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = EWorkApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Aliases the concrete FragmentC builder to FragmentComponentBuilder. That is the type
     * ActivityC hands out through FragmentComponentBuilderEntryPoint when a fragment asks for its
     * component.
     */
    @Binds
    FragmentComponentBuilder bind(EWorkApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC. Views attached directly to an activity therefore get ViewC, which is a
   * sibling of FragmentC and not a child of it.
   */
  @dagger.Module(
      subcomponents = EWorkApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds the ViewC builder to ViewComponentBuilder, the type returned by
     * ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(EWorkApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so a view model's graph hangs off the retained component. It
   * does not hang off ActivityC, which means view models cannot depend on activity-scoped objects.
   */
  @dagger.Module(
      subcomponents = EWorkApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets Hilt's view-model factory request ViewModelComponentBuilder and build a fresh
     * ViewModelC for each Hilt view model it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(EWorkApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC. An activity component can only be made after its retained
   * component exists.
   */
  @dagger.Module(
      subcomponents = EWorkApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC returns this builder through ActivityComponentBuilderEntryPoint, and
     * ActivityComponentManager uses it to create one ActivityC per activity instance.
     */
    @Binds
    ActivityComponentBuilder bind(EWorkApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed by the root SingletonC, which makes the retained component the first per-activity
   * layer under the application graph.
   */
  @dagger.Module(
      subcomponents = EWorkApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds the retained builder to ActivityRetainedComponentBuilder, which SingletonC exposes
     * through the retained-builder entry point it implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        EWorkApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so service components are children of the application graph and sit
   * beside the activity chain, not inside it.
   */
  @dagger.Module(
      subcomponents = EWorkApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps the ServiceC builder to ServiceComponentBuilder, the type ServiceComponentManager
     * fetches from SingletonC through ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(EWorkApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Leaf component for views created with fragment bindings. It installs no modules and lists no
   * injectors, so it only passes on what FragmentC and its ancestors already provide. Left
   * abstract so Dagger can supply the concrete class.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Carries no methods of its own. The inherited Hilt builder interface supplies the setter for
     * the Android object and the build call.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One FragmentC exists per fragment instance. It installs the builder module for
   * ViewWithFragmentC, which makes FragmentC the parent of that component.
   */
  @Subcomponent(
      modules = EWorkApp_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AccountUtente_GeneratedInjector,
      Amministratore_GeneratedInjector,
      AppuntamentoOperazioni_GeneratedInjector,
      Buoni_GeneratedInjector,
      BuonoOperazioni_GeneratedInjector,
      Calcolatrice_GeneratedInjector,
      Calendario_GeneratedInjector,
      ClienteOperazioni_GeneratedInjector,
      Clienti_GeneratedInjector,
      Contatti_GeneratedInjector,
      DipendenteOperazioni_GeneratedInjector,
      Dipendenti_GeneratedInjector,
      Documenti_GeneratedInjector,
      DocumentoCliente_GeneratedInjector,
      DocumentoVuoto_GeneratedInjector,
      FatturaOperazioni_GeneratedInjector,
      Fatture_GeneratedInjector,
      FidelityOperazioni_GeneratedInjector,
      Fidelity_GeneratedInjector,
      FornitoreOperazioni_GeneratedInjector,
      Fornitori_GeneratedInjector,
      Guida_GeneratedInjector,
      Home_GeneratedInjector,
      ImpostazioniOperazioni_GeneratedInjector,
      Incassi_GeneratedInjector,
      Informazioni_GeneratedInjector,
      Liste_GeneratedInjector,
      Login_GeneratedInjector,
      Negozi_GeneratedInjector,
      NegozioOperazioni_GeneratedInjector,
      NotaOperazioni_GeneratedInjector,
      NotificheTabCompleanni_GeneratedInjector,
      NotificheTabCrediti_GeneratedInjector,
      NotificheTabPremi_GeneratedInjector,
      NotificheTabProdotti_GeneratedInjector,
      NotificheTabPromemorie_GeneratedInjector,
      NotificheTabPromozioni_GeneratedInjector,
      Notifiche_GeneratedInjector,
      Persona_GeneratedInjector,
      PremiCliente_GeneratedInjector,
      Premi_GeneratedInjector,
      PremioClienteOperazioni_GeneratedInjector,
      PremioOperazioni_GeneratedInjector,
      Premium_GeneratedInjector,
      Prodotti_GeneratedInjector,
      ProdottoOperazioni_GeneratedInjector,
      PromemoriaOperazioni_GeneratedInjector,
      Promemorie_GeneratedInjector,
      PromozioneOperazioni_GeneratedInjector,
      Promozioni_GeneratedInjector,
      Registrazione_GeneratedInjector,
      Report_GeneratedInjector,
      ResetPwd_GeneratedInjector,
      Rubrica_GeneratedInjector,
      SchedaClienteOperazioni_GeneratedInjector,
      SchedaMorfologicaOperazioni_GeneratedInjector,
      Servizi_GeneratedInjector,
      ServizioExtraOperazioni_GeneratedInjector,
      ServizioOperazioni_GeneratedInjector,
      Sostienici_GeneratedInjector,
      SpesaOperazioni_GeneratedInjector,
      Spese_GeneratedInjector,
      StatisticheCliente_GeneratedInjector,
      Statistiche_GeneratedInjector,
      Trattamenti_GeneratedInjector,
      TrattamentoOperazioni_GeneratedInjector,
      Turni_GeneratedInjector,
      TurnoOperazioni_GeneratedInjector,
      Welcome_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger fills in this builder. FragmentCBuilderModule exposes it to ActivityC, so it can only
    // be used from an activity's graph.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views that are not tied to a fragment. It installs no modules and lists
   * no injectors, so it offers exactly the activity-level bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Same empty pattern as the other builders. Hilt supplies the view argument through the
     * inherited interface before build is called.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Created once per Hilt view model. HiltViewModelFactory's module gathers view-model providers
   * into a map, and MainViewModel's binds module adds MainViewModel's provider to that map.
   * ViewModelFactoriesEntryPoint lets the factory read the map from this component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // HiltViewModelFactory creates ViewModelC through this builder, and ViewModelCBuilderModule
    // binds the builder in ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One ActivityC exists per activity instance. It installs the fragment and view builder modules,
   * making it the parent of both. It also installs Hilt's activity module and the default
   * view-model-factory module, so the activity's own bindings and factory wiring are available
   * here.
   */
  @Subcomponent(
      modules = {
          EWorkApp_HiltComponents.FragmentCBuilderModule.class,
          EWorkApp_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ScannerActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager calls this builder after it has the activity's retained component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between the singleton graph and each activity, and is scoped with ActivityRetainedScoped,
   * so bindings with that scope are cached once per retained component. It installs the builders
   * for ActivityC and ViewModelC plus Hilt's retained-lifecycle module. MainViewModel's key module
   * adds that view model's key to the set HiltViewModelFactory checks, so the factory treats
   * MainViewModel as Hilt-injected.
   */
  @Subcomponent(
      modules = {
          EWorkApp_HiltComponents.ActivityCBuilderModule.class,
          EWorkApp_HiltComponents.ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC exposes this builder through its retained-builder entry point, and Hilt creates
    // one retained component for each activity that needs injection.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC for services. No injector is listed, so no service class here gets members
   * injected. The component mainly provides ServiceComponentBuilder for Hilt's service manager.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * The inherited interface supplies the service setter and build. Dagger implements it, and
     * ServiceCBuilderModule binds it.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the tree and the only Component; every other type here is a Subcomponent reached from
   * it. It is marked Singleton, so bindings with that scope in AppModule, or anywhere else in this
   * graph, are shared across the whole app. ApplicationContextModule supplies the application
   * Context, and the retained and service builder modules make it the parent of those two
   * branches. EWorkApp_GeneratedInjector lets the application class be injected, and the entry
   * points let Hilt fetch the retained and service builders and the fragment-context flag.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          EWorkApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          EWorkApp_HiltComponents.ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements EWorkApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
