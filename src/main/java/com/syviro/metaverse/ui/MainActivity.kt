/*
 * Runs the app's single activity and gives its screens shared base classes. The activity inflates
 * the main binding and feeds deep-link directions from MainViewModel into the navigation host. It
 * passes activity results to the repository and the view model's callback manager, and shows a
 * parental guidance dialog on each resume until its button has been pressed once. View models
 * expose a stream of UiEvent values wrapped in Event. The Fragment base class binds its layout,
 * observes that stream for the life of its view, and turns each event it can unwrap into
 * navigation, a snackbar, a toast, an activity start or a permission request.
 */
package com.syviro.metaverse.ui

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController as findFragmentNavController

import com.syviro.metaverse.R
import com.syviro.metaverse.databinding.ActivityMainBinding
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.ui.widget.RootFrameLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import io.syviro.sdk.Event

import javax.inject.Inject

class MainActivity : BaseActivity() {

    /**
     * Resolved on first use, which is in onCreate after super.onCreate. Because it is scoped to
     * the activity, Fragment.activityViewModel gets this same instance.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
    }

    private val prefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(this)
    }

    /**
     * The Lazy is kept as its own field so onDestroy can test isInitialized without building the
     * dialog. Only the positive button ends it, since it is not cancelable, and that button stores
     * the flag that onResume checks.
     */
    private val parentalGuidanceAlertDialogLazy = lazy {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.parental_guidance_warning_message)
            setPositiveButton(R.string.parental_guidance_warning_action_positive) { dialog, _ ->
                prefs.edit().putBoolean(PARENTAL_GUIDANCE_ALERT_KEY, true).apply()
                dialog.dismiss()
            }
            setCancelable(false)
        }.create()
    }

    private val parentalGuidanceAlertDialog: AlertDialog by parentalGuidanceAlertDialogLazy

    @Inject lateinit var metaRepository: MetaRepository

    private lateinit var binding: ActivityMainBinding

    private val navController: NavController by lazy {
        findNavController(R.id.nav_host_fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model and lifecycle owner are set before setContentView, so the layout's
        // binding expressions observe LiveData against the activity's lifecycle from the start.
        binding = ActivityMainBinding.inflate(layoutInflater).apply {
            viewModel = this@MainActivity.viewModel
            lifecycleOwner = this@MainActivity
        }

        setContentView(binding.root)

        // This assumes the root view of the main layout is a RootFrameLayout; any other root
        // throws ClassCastException here.
        viewModel.setSystemWindowInsetsSource((binding.root as RootFrameLayout).systemWindowInsets)

        // Directions that get() does not yield are skipped, so no navigation happens for them.
        viewModel.deepLinkDirections.observe(this, Observer<Event<NavDirections>> { event ->
            val directions = event?.get() ?: return@Observer
            navController.navigate(directions)
        })

        // This runs on every creation, including recreation after a configuration change, with the
        // intent the activity was started with. Later intents arrive through onNewIntent.
        viewModel.handleNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A null intent is ignored rather than passed on.
        viewModel.handleNewIntent(intent ?: return)
    }

    override fun onNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    /**
     * The repository gets the result first, then the view model's callback manager, and super runs
     * only after both.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        metaRepository.onActivityResult(requestCode, resultCode, data)
        viewModel.facebookCallbackManager.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()

        // The first check here builds the dialog. The isShowing test keeps a dialog that is
        // already up from being shown again when the activity resumes while it is still open.
        if (!prefs.getBoolean(PARENTAL_GUIDANCE_ALERT_KEY, false) && !parentalGuidanceAlertDialog.isShowing) {
            parentalGuidanceAlertDialog.show()
        }
    }

    override fun onDestroy() {
        // Only a dialog that a resume created is dismissed; none is created here.
        if (parentalGuidanceAlertDialogLazy.isInitialized()) {
            parentalGuidanceAlertDialog.dismiss()
        }

        super.onDestroy()
    }

    interface UiEventProvider {
        val uiEvent: LiveData<Event<UiEvent>>
    }

    abstract class ViewModel : androidx.lifecycle.ViewModel(), UiEventProvider {

        /**
         * Subclasses post events here; as a MediatorLiveData it can also forward events from other
         * sources added to it. Outside code sees only the read-only uiEvent.
         */
        protected val _uiEvent = MediatorLiveData<Event<UiEvent>>()

        override val uiEvent: LiveData<Event<UiEvent>>
            get() = _uiEvent

        /**
         * This does nothing by default. Fragment.onActivityResult calls it for view models of this
         * type.
         */
        open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        }

    }

    abstract class AndroidViewModel(application: Application) : androidx.lifecycle.AndroidViewModel(application), UiEventProvider {

        /**
         * Unlike ViewModel._uiEvent, this one is public.
         */
        val _uiEvent = MediatorLiveData<Event<UiEvent>>()

        override val uiEvent: LiveData<Event<UiEvent>>
            get() = _uiEvent

        open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        }

    }

    abstract class Fragment<ViewModelType, BindingType> : BaseFragment()
            where ViewModelType : androidx.lifecycle.ViewModel, ViewModelType : UiEventProvider,
                  BindingType : ViewDataBinding {

        protected lateinit var binding: BindingType

        protected val activityViewModel by lazy {
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
        }

        /**
         * This throws IllegalStateException on first access if viewModelClass is null. At the
         * latest, that access happens when the view lifecycle owner is created.
         */
        protected val viewModel: ViewModelType by lazy {
            ViewModelProviders.of(this, viewModelFactory).get(viewModelClass ?: throw IllegalStateException("viewModelClass cannot be null"))
        }

        protected abstract fun buildBindings(inflater: LayoutInflater, container: ViewGroup?): BindingType?

        protected abstract val viewModelClass: Class<ViewModelType>?

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // binding is assigned only when buildBindings returns non-null; otherwise the fragment
            // has no view and any read of binding throws UninitializedPropertyAccessException.
            return buildBindings(inflater, container)?.let { binding ->
                binding.apply {
                    this@Fragment.binding = this
                }.root
            }
        }

        override fun onPause() {
            hideSoftInputFromWindow()

            super.onPause()
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Only view models based on this file's ViewModel or AndroidViewModel receive the
            // result; others ignore it.
            when (val viewModel = viewModel) {
                is ViewModel -> viewModel.onActivityResult(requestCode, resultCode, data)
                is AndroidViewModel -> viewModel.onActivityResult(requestCode, resultCode, data)
            }

            super.onActivityResult(requestCode, resultCode, data)
        }

        protected fun hideSoftInputFromWindow() {
            // Without a view there is no window token to hide the keyboard from.
            if (view == null) {
                return
            }

            ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }

        override fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {
            // The observer is tied to the view's lifecycle, so it is removed when the view is
            // destroyed and a new one is added when the view is created again.
            binding.lifecycleOwner = viewLifecycleOwner

            viewModel.uiEvent.observe(viewLifecycleOwner, Observer<Event<UiEvent>> { event ->
                event?.get()?.let { uiEvent ->
                    handleUiEvent(uiEvent)
                }
            })
        }

        /**
         * This returns true when the event was handled. It returns false for unknown event types
         * or a snackbar target view that is missing, so overriding subclasses can handle the rest.
         */
        protected open fun handleUiEvent(event: UiEvent): Boolean {
            when (event) {
                is UiEvent.Navigation -> {
                    findFragmentNavController().navigate(event.directions)
                }
                is UiEvent.PopBackstack -> {
                    event.destinationId?.let {
                        findFragmentNavController().popBackStack(it, event.inclusive)
                    } ?: run {
                        findFragmentNavController().popBackStack()
                    }
                }
                is UiEvent.NavigateUp -> {
                    findFragmentNavController().navigateUp()
                }
                is UiEvent.SnackbarSpec -> {
                    // A viewIdOverride of 0 means the binding root. For example, an id not found
                    // under the root returns false and nothing is shown.
                    val view = when (event.viewIdOverride) {
                        0 -> binding.root
                        else -> binding.root.findViewById<View>(event.viewIdOverride) ?: return false
                    }

                    val message = event.message

                    // Calling onShown(null) dismisses any tracked snackbar and clears it. If
                    // snackbar A is current, current becomes null and A.dismiss() runs, so an
                    // event with no message clears the screen.
                    if (message == null) {
                        snackbarCallback.onShown(null)
                    } else {
                        Snackbar.make(view, message, event.duration)
                                .addCallback(snackbarCallback)
                                .apply {
                                    event.action?.applyTo(this)
                                }.show()
                    }
                }
                is UiEvent.ToastSpec -> {
                    Toast.makeText(requireContext(), event.message, event.duration).show()
                }
                is UiEvent.StartActivity -> {
                    // A request code means the activity is started for a result, which comes back
                    // through onActivityResult.
                    event.requestCode?.let { requestCode ->
                        startActivityForResult(event.intent, requestCode, event.options)
                    } ?: run {
                        startActivity(event.intent, event.options)
                    }
                }
                is UiEvent.RequestPermissions -> {
                    requestPermissions(event.permissions, event.requestCode)
                }
                else -> return false
            }

            return true
        }

        // Keeps only the most recently shown snackbar on screen, dismissing the previous one.
        private val snackbarCallback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            private var currentSnackbar: Snackbar? = null

            override fun onShown(transientBottomBar: Snackbar?) {
                // For example, when B is shown while A is current, current becomes B and A is
                // dismissed; a repeat call for B does nothing.
                if (currentSnackbar != transientBottomBar) {
                    val previousSnackbar = currentSnackbar
                    currentSnackbar = transientBottomBar

                    previousSnackbar?.dismiss()
                }
            }

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // Dismissing A after B took over leaves B tracked, because only the current
                // snackbar clears the field.
                if (currentSnackbar == transientBottomBar) {
                    currentSnackbar = null
                }
            }
        }

    }

    companion object {

        /**
         * This is the preference key for the flag set by the dialog's button; onResume reads it
         * with a default of false.
         */
        private const val PARENTAL_GUIDANCE_ALERT_KEY = "io.syviro.metaverse.ParentalGuidanceAlert.shown_v1"

    }

}
