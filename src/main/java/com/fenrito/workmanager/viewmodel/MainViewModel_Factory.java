/*
 * Builds MainViewModel instances for Dagger from fourteen repository dependencies. The static
 * create method wraps fourteen Provider objects in a factory. Each get call then asks every
 * provider for a value once, in a fixed order, and hands the results to newInstance, which calls
 * the MainViewModel constructor. The factory keeps no built view model, so the only state it
 * carries between calls is the set of providers.
 */
package com.fenrito.workmanager.viewmodel;

import com.fenrito.workmanager.repository.AdministratorCalls;
import com.fenrito.workmanager.repository.AppointmentsCalls;
import com.fenrito.workmanager.repository.CustomersCalls;
import com.fenrito.workmanager.repository.EmployeesCalls;
import com.fenrito.workmanager.repository.FidelityCalls;
import com.fenrito.workmanager.repository.GiftsCalls;
import com.fenrito.workmanager.repository.InformationsCalls;
import com.fenrito.workmanager.repository.InvoicesCalls;
import com.fenrito.workmanager.repository.NotificationsCalls;
import com.fenrito.workmanager.repository.OtherCalls;
import com.fenrito.workmanager.repository.ProductsCalls;
import com.fenrito.workmanager.repository.PromotionsCalls;
import com.fenrito.workmanager.repository.RemindersCalls;
import com.fenrito.workmanager.repository.TreatmentsCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can obtain a MainViewModel through get without calling
 * its constructor directly.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * The providers are stored unresolved. None of them is asked for a value until get runs, so
   * looking up the dependencies is put off until each view model is built.
   */
  private final Provider<AdministratorCalls> administratorCallsProvider;

  private final Provider<CustomersCalls> customersCallsProvider;

  private final Provider<FidelityCalls> fidelityCallsProvider;

  private final Provider<AppointmentsCalls> appointmentsCallsProvider;

  private final Provider<RemindersCalls> remindersCallsProvider;

  private final Provider<InvoicesCalls> invoicesCallsProvider;

  private final Provider<TreatmentsCalls> treatmentsCallsProvider;

  private final Provider<PromotionsCalls> promotionsCallsProvider;

  private final Provider<ProductsCalls> productsCallsProvider;

  private final Provider<EmployeesCalls> employeesCallsProvider;

  private final Provider<GiftsCalls> giftsCallsProvider;

  private final Provider<NotificationsCalls> notificationsCallsProvider;

  private final Provider<OtherCalls> otherCallsProvider;

  private final Provider<InformationsCalls> informationsCallsProvider;

  /**
   * Stores the providers exactly as passed, without checking them. A null provider therefore shows
   * up as a NullPointerException inside get rather than here.
   */
  public MainViewModel_Factory(Provider<AdministratorCalls> administratorCallsProvider,
      Provider<CustomersCalls> customersCallsProvider, Provider<FidelityCalls> fidelityCallsProvider,
      Provider<AppointmentsCalls> appointmentsCallsProvider,
      Provider<RemindersCalls> remindersCallsProvider, Provider<InvoicesCalls> invoicesCallsProvider,
      Provider<TreatmentsCalls> treatmentsCallsProvider,
      Provider<PromotionsCalls> promotionsCallsProvider,
      Provider<ProductsCalls> productsCallsProvider, Provider<EmployeesCalls> employeesCallsProvider,
      Provider<GiftsCalls> giftsCallsProvider,
      Provider<NotificationsCalls> notificationsCallsProvider,
      Provider<OtherCalls> otherCallsProvider,
      Provider<InformationsCalls> informationsCallsProvider) {
    this.administratorCallsProvider = administratorCallsProvider;
    this.customersCallsProvider = customersCallsProvider;
    this.fidelityCallsProvider = fidelityCallsProvider;
    this.appointmentsCallsProvider = appointmentsCallsProvider;
    this.remindersCallsProvider = remindersCallsProvider;
    this.invoicesCallsProvider = invoicesCallsProvider;
    this.treatmentsCallsProvider = treatmentsCallsProvider;
    this.promotionsCallsProvider = promotionsCallsProvider;
    this.productsCallsProvider = productsCallsProvider;
    this.employeesCallsProvider = employeesCallsProvider;
    this.giftsCallsProvider = giftsCallsProvider;
    this.notificationsCallsProvider = notificationsCallsProvider;
    this.otherCallsProvider = otherCallsProvider;
    this.informationsCallsProvider = informationsCallsProvider;
  }

  @Override
  public MainViewModel get() {
    // Calls get on each of the fourteen providers in constructor-parameter order and builds a
    // fresh view model. Calling get twice yields two separate MainViewModel objects. Whether those
    // two objects share repository instances depends on how each provider is bound, not on this
    // class.
    return newInstance(administratorCallsProvider.get(), customersCallsProvider.get(), fidelityCallsProvider.get(), appointmentsCallsProvider.get(), remindersCallsProvider.get(), invoicesCallsProvider.get(), treatmentsCallsProvider.get(), promotionsCallsProvider.get(), productsCallsProvider.get(), employeesCallsProvider.get(), giftsCallsProvider.get(), notificationsCallsProvider.get(), otherCallsProvider.get(), informationsCallsProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor. Every parameter has a distinct type,
   * so passing the providers in the wrong order fails to compile rather than wiring one repository
   * into another's slot.
   */
  public static MainViewModel_Factory create(
      Provider<AdministratorCalls> administratorCallsProvider,
      Provider<CustomersCalls> customersCallsProvider,
      Provider<FidelityCalls> fidelityCallsProvider,
      Provider<AppointmentsCalls> appointmentsCallsProvider,
      Provider<RemindersCalls> remindersCallsProvider,
      Provider<InvoicesCalls> invoicesCallsProvider,
      Provider<TreatmentsCalls> treatmentsCallsProvider,
      Provider<PromotionsCalls> promotionsCallsProvider,
      Provider<ProductsCalls> productsCallsProvider,
      Provider<EmployeesCalls> employeesCallsProvider, Provider<GiftsCalls> giftsCallsProvider,
      Provider<NotificationsCalls> notificationsCallsProvider,
      Provider<OtherCalls> otherCallsProvider, Provider<InformationsCalls> informationsCallsProvider) {
    return new MainViewModel_Factory(administratorCallsProvider, customersCallsProvider, fidelityCallsProvider, appointmentsCallsProvider, remindersCallsProvider, invoicesCallsProvider, treatmentsCallsProvider, promotionsCallsProvider, productsCallsProvider, employeesCallsProvider, giftsCallsProvider, notificationsCallsProvider, otherCallsProvider, informationsCallsProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, bypassing the providers
   * entirely. The argument order mirrors the MainViewModel constructor. A change to that
   * constructor has to be repeated here, in create, in get and in the provider fields.
   */
  public static MainViewModel newInstance(AdministratorCalls administratorCalls,
      CustomersCalls customersCalls, FidelityCalls fidelityCalls,
      AppointmentsCalls appointmentsCalls, RemindersCalls remindersCalls,
      InvoicesCalls invoicesCalls, TreatmentsCalls treatmentsCalls,
      PromotionsCalls promotionsCalls, ProductsCalls productsCalls, EmployeesCalls employeesCalls,
      GiftsCalls giftsCalls, NotificationsCalls notificationsCalls, OtherCalls otherCalls,
      InformationsCalls informationsCalls) {
    return new MainViewModel(administratorCalls, customersCalls, fidelityCalls, appointmentsCalls, remindersCalls, invoicesCalls, treatmentsCalls, promotionsCalls, productsCalls, employeesCalls, giftsCalls, notificationsCalls, otherCalls, informationsCalls);
  }
}
