/*
 * Shows a dialog that can't be dismissed, reporting an invalid scene: a message, optional detail
 * text that can be expanded and collapsed, and a leave button that ends the host activity with a
 * canceled result. newInstance packs the storyboard id, message and detail text into the fragment
 * arguments, and the Arg keys name each value for both writing and reading. onViewCreated reads
 * them back, hides the detail controls when there is no detail text and wires both buttons.
 * onStart sizes the window once it exists.
 */
package io.syviro.sdk.ui.scene

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import io.syviro.sdk.Meta
import io.syviro.sdk.R

class InvalidSceneDialogFragment : DialogFragment() {
    /**
     * Read lazily on the first leave click; arguments!! throws if the fragment was built without
     * arguments rather than through newInstance.
     */
    private val storyboardId: String? by lazy {
        arguments!!.getString(Arg.STORYBOARD_ID)
    }

    companion object {
        /**
         * advancedText may be null; then the detail toggle and divider are hidden.
         */
        fun newInstance(storyboardId: String, message: String, advancedText: String?): InvalidSceneDialogFragment {
            val fragment = InvalidSceneDialogFragment()

            val args = Bundle()
            args.putString(Arg.STORYBOARD_ID, storyboardId)
            args.putString(Arg.MESSAGE, message)
            args.putString(Arg.ADVANCED_TEXT, advancedText)
            fragment.arguments = args

            return fragment
        }
    }

    private object Arg {
        const val STORYBOARD_ID = "storyboard_id"
        const val MESSAGE = "message"
        const val ADVANCED_TEXT = "advanced_text"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_invalid_scene, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this false, back presses and taps outside don't close the dialog, so the leave
        // button is the only way out.
        isCancelable = false

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // The toggle starts with the "expand more" icon to match collapsed details; if the
        // drawable can't be loaded the button has no icon.
        val expandDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_expand_more_gray_888_24dp, null)
        if (expandDrawable != null) {
            view.findViewById<Button>(R.id.advanced_toggle)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, expandDrawable, null)
        }

        view.findViewById<Button>(R.id.leave).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val activity = activity
                // The extras carry the storyboard id and the close reason CANCELED_INVALID_SCENE,
                // so the caller can tell why the storyboard ended.
                val returnIntent = Intent()
                    .putExtra("io.syviro.metaverse.storyboard.STORYBOARD_ID", storyboardId)
                    .putExtra("io.syviro.metaverse.storyboard.CLOSE_REASON", Meta.CloseReason.CANCELED_INVALID_SCENE)

                if (activity != null) {
                    // The result is set before finish, so the caller receives it.
                    activity.setResult(Activity.RESULT_CANCELED, returnIntent)
                }

                if (activity != null) {
                    activity.finish()
                }

                dialog?.cancel()
            }
        })

        view.findViewById<Button>(R.id.advanced_toggle).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val advancedText = view.findViewById<TextView>(R.id.advanced_text)

                // Only GONE counts as collapsed: it switches to VISIBLE with the "expand less"
                // icon, and any other state switches to GONE with the "expand more" icon.
                if (advancedText.visibility == View.GONE) {
                    view.findViewById<TextView>(R.id.advanced_text).visibility = View.VISIBLE
                    val expandDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_expand_less_gray_888_24dp, null)

                    view.findViewById<Button>(R.id.advanced_toggle)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, expandDrawable, null)
                } else {
                    view.findViewById<TextView>(R.id.advanced_text).visibility = View.GONE
                    val expandDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_expand_more_gray_888_24dp, null)
                    view.findViewById<Button>(R.id.advanced_toggle)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, expandDrawable, null)
                }
            }
        })

        view.findViewById<TextView>(R.id.message).text = arguments?.getString(Arg.MESSAGE)
        // Lets long detail text scroll inside its TextView.
        view.findViewById<TextView>(R.id.advanced_text).movementMethod = ScrollingMovementMethod()

        // Without detail text, the toggle and divider are hidden so that only the message shows.
        if (arguments?.getString(Arg.ADVANCED_TEXT) != null) {
            view.findViewById<TextView>(R.id.advanced_text).text = arguments?.getString(Arg.ADVANCED_TEXT)!!
        } else {
            view.findViewById<Button>(R.id.advanced_toggle).visibility = View.GONE
            view.findViewById<View>(R.id.divider).visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()

        // Width is 90% of the screen, e.g. 1080 px gives 972 px, and the height wraps the content;
        // done in onStart because the dialog window is available by then.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.90).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
