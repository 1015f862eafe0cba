/*
 * Runs one CreateMyRequestFragment action chosen by the integer type fixed at construction, usable
 * wherever a no-argument callback is expected. Several codes share an action: 0 and 11 check
 * storage permission, 4, 5 and 12 update queue visibility, 7 and 8 clear navigateBack and then
 * reload request data, and 9 and 10 observe detail. Any code outside 0–12 navigates home.
 */
package app.garrodor

import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment

class CreateMyRequestActionRunner(private val fragment: CreateMyRequestFragment, private val type: Int) : Function0<Unit> {
    override fun invoke() {
        run()
    }

    private fun run(){
        when(type){
            0 -> fragment.checkStoragePermission()
            1 -> fragment.observeOptions()
            2 -> fragment.submitForm()
            3 -> fragment.handleBackPressed()
            4 -> fragment.updateQueueVisibility()
            5 -> fragment.updateQueueVisibility()
            6 -> fragment.submitCreateTicket()
            7 -> {
                fragment.navigateBack = false
                fragment.loadRequestData()
            }
            8 -> {
                fragment.navigateBack = false
                fragment.loadRequestData()
            }
            9 -> fragment.observeDetail()
            10 -> fragment.observeDetail()
            11 -> fragment.checkStoragePermission()
            12 -> fragment.updateQueueVisibility()
            else -> fragment.navigateToHome()
        }
    }
}
