/*
 * Exposes whether the current account is a stub. A missing account maps to false, so the container
 * then shows the full profile rather than the stub.
 */
package com.syviro.metaverse.ui.main.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.ui.MainActivity
import javax.inject.Inject

class ProfileContainerViewModel @Inject constructor(
    metaRepository: MetaRepository
) : MainActivity.ViewModel() {
    private val isStub = Transformations.map(metaRepository.accountLiveData) { account ->
        account != null && account.isStub
    }
    fun isStub(): LiveData<Boolean> = isStub
}
