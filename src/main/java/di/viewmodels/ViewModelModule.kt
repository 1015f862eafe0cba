package di.viewmodels

import com.valdevel.feature_utils.ui.blog.BlogViewModel
import com.valdevel.feature_utils.ui.localGovt.LocalGovViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Koin module for the Local Government and Blog ViewModels.
 */
val ViewModelModule = module {

    /**
     * [LocalGovViewModel]
     * Scope: Factory -> A new instance is created whenever requested.
     */
    viewModelOf(::LocalGovViewModel)

    /**
     * [BlogViewModel]
     * Scope: Factory
     */
    viewModelOf(::BlogViewModel)
}
