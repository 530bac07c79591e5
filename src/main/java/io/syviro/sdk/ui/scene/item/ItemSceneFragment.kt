/*
 * Shows a scene's item: it loads the sprite, grows it into view, then flies it into the inventory
 * view and tells the shared view model to go on. When Glide finishes loading the sprite, the
 * reveal starts. When the reveal ends, the fly-in runs at once, or, for a redeemable gift, only
 * after the collect button is pressed. Gifts also get confetti particle systems, which are kept in
 * a list and cancelled when the fly-in ends. The user's profile picture is loaded into the
 * inventory view once both the URL and the view exist.
 */
package io.syviro.sdk.ui.scene.item

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import io.syviro.sdk.Meta
import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.cloud.model.Item
import io.syviro.sdk.internal.repository.AppExecutors
import io.syviro.sdk.model.ItemScene
import io.syviro.sdk.ui.StoryboardError
import io.syviro.sdk.ui.scene.BaseSceneFragment
import io.syviro.sdk.ui.widget.LoadingImageView
import io.syviro.support.particles.ParticleSystem

class ItemSceneFragment : BaseSceneFragment<ItemScene>(), RequestListener<Drawable> {

    /**
     * Set for each scene in onSceneChanged. Once the reveal ends, it chooses between the gift path
     * and the direct fly-in.
     */
    private var isGift: Boolean = false
    private var profileImageUrl: String? = null
    /**
     * Filled by showConfeti and emptied only when the fly-in ends, so a second gift scene before
     * then adds more systems to the list.
     */
    private var particles = ArrayList<ParticleSystem>()

    private val revealItemAnimationListener = object : ViewPropertyAnimatorListenerAdapter() {
        override fun onAnimationEnd(view: View?) {
            if (isGift) {
                showGiftAndButton()
            } else {
                animateToInventory()
            }
        }

        override fun onAnimationStart(view: View?) {
            val item = requireView().findViewById<LoadingImageView>(R.id.item)
            item.visibility = View.VISIBLE
            if (isGift) {
                val itemGiftIndicator = requireView().findViewById<ImageView>(R.id.item_gift_indicator)
                itemGiftIndicator.visibility = View.VISIBLE
            }
        }
    }

    private val animateToInventoryListener = object : ViewPropertyAnimatorListenerAdapter() {
        override fun onAnimationEnd(view: View?) {
            // Confetti is cancelled and the frame and inventory animations are cleared before
            // processResponse is called.
            particles.forEach { it.cancel() }
            particles.clear()

            val itemFrame = requireView().findViewById<FrameLayout>(R.id.item_frame)
            itemFrame?.clearAnimation()

            val inventory = requireView().findViewById<ImageView>(R.id.inventory)
            inventory?.clearAnimation()

            mainViewModel.processResponse()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Meta.setInventoryDirty()

        // The fragment is the lifecycle owner, so values arrive only while it is started, which is
        // after onViewCreated; that is why loadProfileImage can call requireView. A null user or a
        // missing picture URL keeps the last known URL.
        mainViewModel.user.observe(this, Observer { user ->
            if (user != null) {
                val profilePictureUrl = user.profilePictureUrl
                if (profilePictureUrl != null) {
                    this.profileImageUrl = profilePictureUrl
                    loadProfileImage()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_item_scene, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.collect_item).apply {
            setOnClickListener {
                // The collect button starts the same fly-in that other items get on their own. It
                // also hides itself and the name, so only the item moves.
                animateToInventory()
                requireView().findViewById<Button>(R.id.collect_item).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.item_name).visibility = View.GONE
            }
        }
        // Reloads a URL that was stored before this view was created.
        loadProfileImage()
    }

    override fun validateScene(scene: BaseScene): ItemScene {
        // Every failed check is collected before throwing, so one InvalidSceneException lists all
        // the problems. The !! below is reached only when all checks pass.
        val errors = ArrayList<String>()

        if (scene.type != BaseScene.Type.ITEM) {
            errors.add("Scene type is not 'item'")
        }

        if (scene.item == null) {
            errors.add("Scene is missing item data")
        }

        if (scene.transition == null) {
            errors.add("Scene is missing default transition")
        }

        if (errors.isNotEmpty()) {
            throw InvalidSceneException(errors, scene)
        }

        return ItemScene(scene.id, scene.item!!, scene.transition!!)
    }

    override fun onSceneChanged(scene: ItemScene) {
        this.isGift = scene.item.type == Item.Type.REDEEMABLE_GIFT

        val spriteUrl = scene.item.spriteUrl
        val maxSize = resources.getDimensionPixelSize(R.dimen.experience_character_width)

        // This fragment is the Glide listener, so a successful load leads to revealItem, and a
        // failure reports an error with a retry.
        Glide.with(this)
                .load(spriteUrl)
                .apply(RequestOptions().override(maxSize).fitCenter())
                .listener(this)
                .into(requireView().findViewById<LoadingImageView>(R.id.item))

        if (isGift) {
            // Confetti starts right away, alongside the sprite load rather than after the reveal.
            showConfeti()
        }
    }

    /*
     * Glide Listener methods
    */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // The retry action runs onSceneChanged again with the current scene, repeating the whole
        // load. Returning false lets Glide go on with its own failure handling on the target.
        mainViewModel.setError(StoryboardError(R.string.load_scene_error_message, R.string.try_again, Runnable { onSceneChanged(scene) }))
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide still set the drawable into the item view. The reveal itself
        // is handed to the main-thread executor.
        AppExecutors.instance.mainThread.execute { revealItem() }
        return false
    }

    /*
     * private
    */

    private fun loadProfileImage() {
        val profileImageUrl = this.profileImageUrl
        if (profileImageUrl != null) {
            Glide.with(this)
                    .load(profileImageUrl)
                    .apply(RequestOptions().fitCenter().circleCrop())
                    .into(requireView().findViewById<ImageView>(R.id.inventory))
        }
    }

    private fun animateToInventory() {
        val inventory = requireView().findViewById<ImageView>(R.id.inventory)
        if (inventory != null) {
            inventory.visibility = View.VISIBLE

            val animation = AnimationUtils.loadAnimation(inventory.context, R.anim.reveal_inventory)
            inventory.startAnimation(animation)

            // This is posted to the inventory view so that it runs after the visibility change is
            // handled. GetItemAnimation then reads the laid-out position and size of the inventory
            // as its target.
            inventory.post { GetItemAnimation(requireView().findViewById(R.id.item_frame), requireView().findViewById(R.id.inventory), 600).start(animateToInventoryListener) }
        }
    }

    private fun showConfeti() {
        // Each of the four drawables gets two systems, eight in all. One emits from the top-right
        // corner of the scene layout at angle 180 and the other from the top-left at angle 0. Both
        // share the same rotation speed and an acceleration at angle 90.
        intArrayOf(R.drawable.particle_confeti0,
                R.drawable.particle_confeti1,
                R.drawable.particle_confeti2,
                R.drawable.particle_confeti3).forEach { resourceId ->
            val drawable = ContextCompat.getDrawable(context!!, resourceId)
            particles.add(ParticleSystem(requireView().findViewById<ConstraintLayout>(R.id.scene_layout), 80, drawable, 10000).apply {
                setSpeedModuleAndAngleRange(0f, 0.3f, 180, 180)
                setRotationSpeed(144f)
                setAcceleration(0.00005f, 90)
                emit(requireView().findViewById<ConstraintLayout>(R.id.scene_layout).measuredWidth, 0, 8)
            })
            particles.add(ParticleSystem(requireView().findViewById<ConstraintLayout>(R.id.scene_layout), 80, drawable, 10000).apply {
                setSpeedModuleAndAngleRange(0f, 0.3f, 0, 0)
                setRotationSpeed(144f)
                setAcceleration(0.00005f, 90)
                emit(0, 0, 8)
            })
        }
    }

    private fun showGiftAndButton() {
        val itemName = requireView().findViewById<TextView>(R.id.item_name)
        // The name, the collect button and the gift indicator appear only for an item with a name;
        // without one, none of them appear.
        scene.item?.name?.let { text ->
            itemName.text = text
            requireView().findViewById<TextView>(R.id.item_name).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.collect_item).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.item_gift_indicator).visibility = View.VISIBLE
        }
    }

    private fun revealItem() {
        val itemFrame = requireView().findViewById<FrameLayout>(R.id.item_frame) ?: return

        if (isGift) {
            requireView().findViewById<LoadingImageView>(R.id.item)
                    .setBackgroundResource(R.drawable.bg_gift_card)
        }

        // The frame is first set to scale 0 and zero translation, which undoes an earlier fly-in
        // that left it shrunk and moved onto the inventory. It then grows to full size over 800
        // ms.
        itemFrame.apply {
            scaleX = 0f
            scaleY = 0f
            translationX = 0f
            translationY = 0f
            ViewCompat.animate(this)
                    .setDuration(800)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setListener(revealItemAnimationListener)
                    .start()
        }
    }
}
