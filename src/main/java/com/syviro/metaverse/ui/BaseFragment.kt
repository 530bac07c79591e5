/*
 * Gives subclass fragments an injected ViewModel factory and a callback each time a new view
 * lifecycle owner appears, by observing viewLifecycleOwnerLiveData from onCreate.
 */
package com.syviro.metaverse.ui

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class BaseFragment : DaggerFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewLifecycleOwnerLiveData.observe(this,
            Observer<LifecycleOwner> { owner -> if (owner != null) onViewLifecycleOwnerCreated(owner) })
    }

    /**
     * Default does nothing; null owners are filtered out before this is called.
     */
    open fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {}
}
