package app.home.menu

import app.region.RegionUtils
import app.state.ErrorEvent
import app.state.StringResources
import com.valdevel.core.ValdevelApp
import id.fendador.feature_installer.BuildConfig
import id.fendador.feature_installer.ui.home.HomeViewModel

class LocalGovCheckTask(private val viewModel: HomeViewModel) {
    suspend fun execute() {
        if (RegionUtils.getSelectedArea() != null) {
            if (RegionUtils.isRegionC()) {
                HomeViewModel.buildMainMenu(viewModel)
            // Region ids differ per build flavor
            } else if (RegionUtils.getSelectedArea()?.kabupatenKotaId == if (BuildConfig.FLAVOR == "dev") {
                    42
                } else if (BuildConfig.FLAVOR == "demo") {
                    39
                } else {
                    16
                }
            ) {
                HomeViewModel.buildMainMenu(viewModel)
            } else if (RegionUtils.getSelectedArea()?.kabupatenKotaId == if (BuildConfig.FLAVOR == "dev") {
                    31
                } else if (BuildConfig.FLAVOR == "demo") {
                    29
                } else {
                    155
                }
            ) {
                viewModel.launchSafe { menuLoadCoroutine(viewModel) }
            } else {
                viewModel.launchSafe { ServiceMenuLoader(viewModel).load() }
            }
        } else {
            viewModel.contactLiveData.setValue(
                ErrorEvent(
                    Throwable(
                        ValdevelApp.application.getString(
                            StringResources.choose_local_gov_first
                        )
                    )
                )
            )
        }
    }
}
