/*
 * Maps each repository interface the app uses to its Impl class in Dagger's dependency graph, so
 * that code asking for the interface type receives the implementation. Dagger reads these
 * declarations at compile time and generates the wiring from them. None of these methods is ever
 * called at runtime, and the order in which they are declared has no effect.
 */
package com.fenrito.workmanager.di

import com.fenrito.workmanager.repository.AdministratorCalls
import com.fenrito.workmanager.repository.AdministratorCallsImpl
import com.fenrito.workmanager.repository.AppointmentsCalls
import com.fenrito.workmanager.repository.AppointmentsCallsImpl
import com.fenrito.workmanager.repository.CustomersCalls
import com.fenrito.workmanager.repository.CustomersCallsImpl
import com.fenrito.workmanager.repository.EmployeesCalls
import com.fenrito.workmanager.repository.EmployeesCallsImpl
import com.fenrito.workmanager.repository.FidelityCalls
import com.fenrito.workmanager.repository.FidelityCallsImpl
import com.fenrito.workmanager.repository.GiftsCalls
import com.fenrito.workmanager.repository.GiftsCallsImpl
import com.fenrito.workmanager.repository.InformationsCalls
import com.fenrito.workmanager.repository.InformationsCallsImpl
import com.fenrito.workmanager.repository.InvoicesCalls
import com.fenrito.workmanager.repository.InvoicesCallsImpl
import com.fenrito.workmanager.repository.NotificationsCalls
import com.fenrito.workmanager.repository.NotificationsCallsImpl
import com.fenrito.workmanager.repository.OtherCalls
import com.fenrito.workmanager.repository.OtherCallsImpl
import com.fenrito.workmanager.repository.ProductsCalls
import com.fenrito.workmanager.repository.ProductsCallsImpl
import com.fenrito.workmanager.repository.PromotionsCalls
import com.fenrito.workmanager.repository.PromotionsCallsImpl
import com.fenrito.workmanager.repository.RemindersCalls
import com.fenrito.workmanager.repository.RemindersCallsImpl
import com.fenrito.workmanager.repository.TreatmentsCalls
import com.fenrito.workmanager.repository.TreatmentsCallsImpl

import dagger.Binds
import dagger.Module

@Module
abstract class AppModule {

    /**
     * Dagger matches on the parameter and return types only, so the method name can change freely.
     * The parameter type must itself be obtainable from the graph, for example through an
     * injectable constructor, or compilation fails.
     */
    @Binds
    abstract fun provideAdministratorCallsRepository(administratorCallsImpl: AdministratorCallsImpl): AdministratorCalls

    @Binds
    abstract fun provideAppointmentsCallsRepository(appointmentsCalls: AppointmentsCallsImpl): AppointmentsCalls

    @Binds
    abstract fun provideCustomersCallsRepository(customersCalls: CustomersCallsImpl): CustomersCalls

    @Binds
    abstract fun provideEmployeesCallsRepository(employeesCalls: EmployeesCallsImpl): EmployeesCalls

    @Binds
    abstract fun provideFidelityCallsRepository(fidelityCalls: FidelityCallsImpl): FidelityCalls

    @Binds
    abstract fun provideGiftsCallsRepository(giftsCalls: GiftsCallsImpl): GiftsCalls

    @Binds
    abstract fun provideInformationsCallsRepository(informationsCalls: InformationsCallsImpl): InformationsCalls

    @Binds
    abstract fun provideInvoicesCallsRepository(invoicesCalls: InvoicesCallsImpl): InvoicesCalls

    @Binds
    abstract fun provideNotificationsCallsRepository(notificationsCalls: NotificationsCallsImpl): NotificationsCalls

    /**
     * If another module binds a second implementation to the same interface without a qualifier,
     * Dagger reports a duplicate binding at compile time.
     */
    @Binds
    abstract fun provideOtherCallsRepository(otherCalls: OtherCallsImpl): OtherCalls

    @Binds
    abstract fun provideProductsCallsRepository(productsCalls: ProductsCallsImpl): ProductsCalls

    @Binds
    abstract fun providePromotionsCallsRepository(promotionsCalls: PromotionsCallsImpl): PromotionsCalls

    @Binds
    abstract fun provideRemindersCallsRepository(remindersCalls: RemindersCallsImpl): RemindersCalls

    @Binds
    abstract fun provideTreatmentsCallsRepository(treatmentsCalls: TreatmentsCallsImpl): TreatmentsCalls

}
