/*
 * Registers Koin definitions for the home's regional feeds. Each single is created once on first
 * request and then shared, while each viewModel definition gives a new ViewModel per owner.
 */
package app.miterio.di

import app.config2.CoroutineContexts
import app.miterio.remote.NewsRepository
import app.network.ScopedService
import id.fendador.feature_installer.ui.home.HomeViewModel
import id.fendador.miterio.ui.MiteRioViewModel
import l6.ApiService
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import usecase.BandungKabUseCase

/**
 * The regional feeds of the home (part B): their client and repository, the use case and view
 * model, and what the cached repositories inject (coroutine contexts, connection check).
 */
val miteRioModule = module {
    single { CoroutineContexts() }
    single { ScopedService() }
    single { ApiService(OkHttpClient()) }
    // Each get() is filled by type when the definition is first requested, so removing a single
    // above makes its dependents fail at that moment rather than at startup.
    single { NewsRepository(get()) }
    single { BandungKabUseCase(get()) }
    viewModel { MiteRioViewModel(get()) }
    viewModel { HomeViewModel(get(), get(), get(), get()) }
}
