/*
 * Supplies LoginViewModel with services taken from AppComponents and with the login callback held
 * by the shared CoreApplicationModel. ViewModelProvider calls create only when no LoginViewModel
 * is stored yet for the owner, so these dependencies are captured once per fragment scope.
 */
package com.renmetix.androidcore.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renmetix.androidcore.AppComponents
import com.renmetix.androidcore.CoreApplicationModel

class LoginViewModelFactory(
        private val coreViewModel: CoreApplicationModel,
        private val application: AppComponents,
) : ViewModelProvider.Factory {
    /**
     * Builds a LoginViewModel whatever modelClass requests, so use it only for LoginViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            LoginViewModel(
                application.chromeTabsAuthorizationGrant,
                application.authenticationClient,
                coreViewModel.loginCallback,
                application.remoteConfigClient,
                application.applicationContext.assets
            ) as T
}
