/*
 * Runs one character scene. It validates the scene, loads the character as an image or 3D model
 * and shows its dialogue, then offers responses as buttons, a text field or draggable items.
 * Placement depends on mainViewModel's AR mode. In DEFAULT, orientation updates move the view, and
 * particles plus a hint point toward it while it is off screen. In NONE it rests in the layout.
 * Any other mode wraps it in a VirtualView for the activity's AR helper. The flags
 * characterImageLoaded, isArEnabled and characterHasRevealed gate when responses appear, and a
 * timer can hold a chosen response in pendingResponse until it expires.
 */
package io.syviro.sdk.ui.scene.character

import android.content.ClipData
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.os.Bundle
import android.text.InputType
import android.util.SparseIntArray
import android.view.DragEvent
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.gson.Gson

import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.cloud.model.CharacterOptions
import io.syviro.sdk.internal.cloud.model.KeyboardOptions
import io.syviro.sdk.internal.cloud.model.Response
import io.syviro.sdk.internal.cloud.model.ResponseStyle
import io.syviro.sdk.internal.cloud.model.SceneCharacter
import io.syviro.sdk.internal.cloud.model.SceneTimer
import io.syviro.sdk.model.CharacterScene
import io.syviro.sdk.ui.StoryboardActivity
import io.syviro.sdk.ui.ar.ARMode
import io.syviro.sdk.ui.ar.VirtualView
import io.syviro.sdk.ui.ar.camera.CameraUtils
import io.syviro.sdk.ui.scene.BaseSceneFragment
import io.syviro.sdk.ui.scene.character.adapter.DragItemData
import io.syviro.sdk.ui.scene.character.adapter.ItemRailAdapter
import io.syviro.sdk.ui.scene.character.adapter.ResponseButtonAdapter
import io.syviro.sdk.ui.widget.LoadingImageView
import io.syviro.sdk.ui.widget.TimerView
import io.syviro.sdk.ui.widget.character.CharacterRenderer
import io.syviro.sdk.ui.widget.character.CharacterView
import io.syviro.support.particles.ParticleSystem
import io.syviro.support.particles.modifiers.ScaleModifier

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Views:
 * - character: a [CharacterView] that has an underlying [CharacterRenderer] responsible
 *              for drawing the actual character, or an [io.syviro.sdk.ui.ar.VirtualView] version
 *              that can be placed in the AR scene.
 * - timer: an optional element that counts down until a user can respond
 */
class CharacterSceneFragment : BaseSceneFragment<CharacterScene>(),
        LoadingImageView.Callback {

    /**
     * Keys for values kept in the saved-instance Bundle across recreation.
     */
    private object State {
        const val CHARACTER_HAS_REVEALED = "character_has_revealed"
    }

    companion object {
        private const val TAG = "CharSceneFrag"

        private const val PARTICLE_SPEED_MIN = 0.0F
        private const val PARTICLE_SPEED_MAX = 0.1F
        /**
         * Lowest particle emit angle for each emit side. Rows are keyed by Gravity.LEFT, RIGHT or
         * CENTER and read with a horizontal gravity or CENTER.
         */
        private val PARTICLE_ANGLE_MIN = SparseIntArray().apply {
            put(Gravity.LEFT, 315)
            put(Gravity.RIGHT, 90)
            put(Gravity.CENTER, 225)
        }
        /**
         * Highest emit angle for the same keys, paired with PARTICLE_ANGLE_MIN in
         * setSpeedModuleAndAngleRange.
         */
        private val PARTICLE_ANGLE_MAX = SparseIntArray().apply {
            put(Gravity.LEFT, 90)
            put(Gravity.RIGHT, 225)
            put(Gravity.CENTER, 315)
        }
        private const val PARTICLE_SCALE_MIN = 0.9F
        private const val PARTICLE_SCALE_MAX = 1.1F
        private const val PARTICLES_PER_SEC = 12
        private const val MAX_PARTICLES = 100
        private const val PARTICLE_TTL = 3000L
        /**
         * One modifier instance, added to every particle system that emitCenter and
         * updateParticleSystem build.
         */
        private val SCALE_MODIFIER = ScaleModifier(0F, 1F, 0, 3000)
    }

    private lateinit var viewModel: CharacterSceneViewModel
    private lateinit var responseVisibilityHelper: ResponseVisibilityHelper
    /**
     * Set the first time the character comes into characterRevealRect, or at once in the other
     * placements. It is saved in the Bundle and reset whenever showCharacter hides the character.
     */
    private var characterHasRevealed = false
    /**
     * Set when onImageLoaded reaches its display branch and cleared on a GL error before the image
     * fallback loads. It gates showCharacter and the showing of responses.
     */
    private var characterImageLoaded = false
    /**
     * Covers the middle half of the screen on each axis. For a 1080x1920 screen the quarter
     * offsets 270 and 480 give (270, 480, 810, 1440). It is built lazily, on first use, from
     * mainViewModel.screenSize.
     */
    private val characterRevealRect: RectF by lazy {
        val halfWidth = mainViewModel.screenSize.x / 4F
        val halfHeight = mainViewModel.screenSize.y / 4F
        RectF(halfWidth, halfHeight, mainViewModel.screenSize.x - halfWidth, mainViewModel.screenSize.y - halfHeight)
    }
    /**
     * Response chosen while the scene timer must still finish. onTimerExpired runs it, and a later
     * choice replaces an earlier one.
     */
    private var pendingResponse: Runnable? = null
    /**
     * True when the scene timer says not to transition immediately. Responses are then stored in
     * pendingResponse instead of sent.
     */
    private var isResponseWaitingForTimer: Boolean = false
    /**
     * Set while showCharacter is retrying because the AR helper is not available yet. It lets the
     * arMode setter rerun showCharacter for AR_CORE even when the mode has not changed.
     */
    private var isVirtualViewPending = false
    private var particleSystem: ParticleSystem? = null
    /**
     * Side the current particle system emits from: CENTER while following a visible character, or
     * the off-screen gravity from computeCharacterGravity. It is 0 before any emission.
     */
    private var emitGravity: Int = 0
    private val particle by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.particle_white_bubble, null)
    }
    /**
     * True only in ARMode.DEFAULT, where onOrientationUpdated places the character and
     * showCharacter keeps it hidden. Only a real change reruns showCharacter.
     */
    private var isArEnabled: Boolean = true
        set(value) {
            if (value != field) {
                field = value
                showCharacter()
            }
        }
    /**
     * Reruns showCharacter on a change, and also on a repeated AR_CORE while a virtual view is
     * pending.
     */
    private var arMode: ARMode? = null
        set(value) {
            if (value != field || (isVirtualViewPending && value == ARMode.AR_CORE)) {
                field = value
                showCharacter()
            }
        }
    private val responseButtonAdapter: ResponseButtonAdapter = ResponseButtonAdapter().apply {
        setOnResponseClickedListener(this@CharacterSceneFragment::onResponseButtonClicked)
    }
    /**
     * Starts with one column. onSceneChanged sets the span count from the scene's
     * responseStyle.numColumns.
     */
    private val responseButtonLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
    }
    private val responseItemAdapter: ItemRailAdapter = ItemRailAdapter()


    /**
     * Lazy because it needs a context to read the rear camera's field of view. The same instance
     * is given to the GL surface and to the CharacterView.
     */
    private val characterRenderer: CharacterRenderer by lazy {
        CharacterRenderer(
            fovy = CameraUtils.getRearCameraFov(requireContext()).y
        )
    }

    /**
     * Homogeneous point (w = 1) rotated by mainViewModel.rotationMatrix on each orientation
     * update. The result goes into the reused characterPositionRotated array.
     */
    private val characterPosition3d: FloatArray = floatArrayOf(0F, 1F, -0.10F, 1F)
    private val characterPositionRotated: FloatArray = FloatArray(4)

    /**
     * Attached to the particle container and the button list only in NONE mode, so the character
     * is re-placed after either relayouts. Every other branch of showCharacter removes it.
     */
    private val characterPositionListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        setCharacterPosition()
    }

    /**
     * Observers use the fragment as lifecycle owner and are registered before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProviders.of(this).get(CharacterSceneViewModel::class.java)
        // isArEnabled is set before arMode, so one mode change can run showCharacter twice.
        // AR_CORE pauses and hides the GL surface; every other mode resumes it.
        mainViewModel.arMode.observe(this, Observer { mode ->
            isArEnabled = mode == ARMode.DEFAULT
            arMode = mode
            if (mode == ARMode.AR_CORE) {
                tryPauseCharacterSurface()
            } else {
                tryResumeCharacterSurface()
            }
        })
        // The orientation source follows this fragment's lifecycle. Each non-null screen position
        // feeds onOrientationUpdated.
        lifecycle.addObserver(mainViewModel.orientationVector)
        mainViewModel.orientationVector.addOnValueChangedListener(this) { position ->
            position?.let { onOrientationUpdated(it) }
        }

        // A null inventory is passed to the item rail as an empty list.
        viewModel.getInventory().observe(this, Observer { inventory ->
            responseItemAdapter.setInventory(inventory ?: listOf())
        })

        viewModel.sceneTimer.observe(this, Observer { time ->
            time?.let {
                requireView().findViewById<TimerView>(R.id.timer)
                        .setTime(time)
                // Only a value of exactly 0 counts as expiry. onTimerExpired then decides which
                // response, if any, is sent.
                if (time == 0L) {
                    onTimerExpired()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Restores the reveal flag, which is false on first creation when there is no saved state.
        characterHasRevealed = savedInstanceState?.getBoolean(State.CHARACTER_HAS_REVEALED, false) ?: false
        return inflater.inflate(R.layout.fragment_character_scene, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Maps each response type to the container holding its UI, so the helper shows only the
        // container for the current scene's responseType.
        responseVisibilityHelper = ResponseVisibilityHelper(
            mapOf(
                Pair(BaseScene.ResponseType.BUTTONS, requireView().findViewById<ResponseButtonRecyclerView>(R.id.button_view)),
                Pair(BaseScene.ResponseType.INPUT, requireView().findViewById<FrameLayout>(R.id.response_inputtext_layout)),
                Pair(BaseScene.ResponseType.ITEM, requireView().findViewById<LinearLayout>(R.id.item_rail_layout))
            ),
            animationVelocity = resources.getDimension(R.dimen.syviro_response_animation_velocity)
        )

        // The CharacterView calls dialogueRevealed once its dialogue is shown. That call starts
        // the responses, auto transition and timer.
        requireView().findViewById<CharacterView>(R.id.character).setOnDialogueRevealRunnable { dialogueRevealed() }
        requireView().findViewById<CharacterView>(R.id.character).setOnDragListener(::onDragListener)

        // The surface draws the 3D character above other content on a transparent background,
        // using 8-bit RGBA with a 16-bit depth buffer and no stencil. GLSurfaceView requires the
        // client version and config chooser to be set before setRenderer.
        requireView().findViewById<GLSurfaceView>(R.id.character_surface).apply {
            setZOrderOnTop(true)
            preserveEGLContextOnPause = true
            setEGLContextClientVersion(2)
            setEGLConfigChooser(8, 8, 8, 8, 16, 0)
            holder.setFormat(PixelFormat.RGBA_8888)
            setBackgroundColor(Color.TRANSPARENT)
            // Every touch on the surface goes to the character's scale gesture detector and is
            // consumed.
            setOnTouchListener { _, event ->
                requireView().findViewById<CharacterView>(R.id.character).getScaleGestureDetector().onTouchEvent(event)
                true
            }
            setRenderer(characterRenderer)
        }
        requireView().findViewById<CharacterView>(R.id.character).characterRenderer = characterRenderer
        // On a GL failure, any AR objects are cleared and the view is torn down. The same
        // character is then reloaded, forced to the IMAGE type so it shows as a 2D sprite.
        requireView().findViewById<CharacterView>(R.id.character).onGlErrorListener = {
            (activity as StoryboardActivity).arHelper?.clearVirtualObjects()
            characterImageLoaded = false
            requireView().findViewById<CharacterView>(R.id.character).destroy()
            loadCharacter(scene.character, SceneCharacter.Type.IMAGE)
        }

        // Buttons use the grid manager and responseDecoration, which centers a partly filled last
        // row.
        requireView().findViewById<ResponseButtonRecyclerView>(R.id.button_view).apply {
            adapter = responseButtonAdapter
            itemAnimator = StubItemAnimator() // disable item animations
            layoutManager = responseButtonLayoutManager
            addItemDecoration(responseDecoration)
        }

        requireView().findViewById<RecyclerView>(R.id.item_view).apply {
            adapter = responseItemAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        // Both response lists recompute their item offsets only when their width changes. The
        // invalidation is posted so it runs after the layout pass that reported the change.
        arrayListOf(
            requireView().findViewById<RecyclerView>(R.id.button_view),
            requireView().findViewById<RecyclerView>(R.id.item_view)
        ).forEach { responseView ->
            responseView.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
                // item offsets depend on the list width
                if (right - left != oldRight - oldLeft) {
                    responseView.post { responseView.invalidateItemDecorations() }
                }
            }
        }

        // Submits on any IME action except IME_NULL while attached, or on a hardware Enter
        // key-down. The Response comes from the tag set in onSceneChanged; with no tag the event
        // is still consumed but nothing is sent.
        requireView().findViewById<EditText>(R.id.response_inputtext).setOnEditorActionListener { inputTextView, actionId, event ->
            if ((isAdded && actionId != EditorInfo.IME_NULL) || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {

                val response = inputTextView.getTag(R.id.character_scene_inputtext_response_tag) as? Response
                response?.let {
                    onInputTextResponseSubmit(response, inputTextView.text.toString())
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(State.CHARACTER_HAS_REVEALED, characterHasRevealed)
    }

    /**
     * Collects every problem before throwing, so the exception lists them all. Past that check
     * responseType is non-null, and a missing responseStyle becomes a default ResponseStyle.
     */
    override fun validateScene(scene: BaseScene): CharacterScene {
        val problems = mutableListOf<String>()
        if (scene.type != BaseScene.Type.CHARACTER) {
            problems.add("Scene type is not 'character'")
        }
        if (scene.responseType == null) {
            problems.add("Scene is missing response type")
        }
        if (problems.isNotEmpty()) {
            throw InvalidSceneException(problems, scene)
        }
        return CharacterScene(
            scene.id,
            scene.dialogue,
            scene.character,
            scene.responses,
            scene.responseType!!,
            scene.responseStyle ?: ResponseStyle(),
            scene.transition,
            scene.characterOptions,
            scene.timer
        )
    }

    /**
     * Keeps the character invisible until loading finishes and showCharacter decides its
     * visibility, then sets up the response UI for the scene's type.
     */
    override fun onSceneChanged(scene: CharacterScene) {
        scene.characterOptions?.let(::applyCharacterOptions)
        // Preset from the timer settings, so responses chosen before dialogueRevealed starts the
        // timer are already held. With no timer the comparison is null == false, which gives
        // false.
        isResponseWaitingForTimer = scene.timer?.transitionImmediately == false
        requireView().findViewById<CharacterView>(R.id.character).visibility = View.INVISIBLE
        loadCharacter(scene.character)
        responseVisibilityHelper.responseType = scene.responseType
        responseButtonAdapter.style = scene.responseStyle
        responseButtonLayoutManager.spanCount = scene.responseStyle.numColumns
        when (scene.responseType) {
            BaseScene.ResponseType.BUTTONS -> {
                // Buttons are listed highest priority first. The posted block re-lays out the list
                // after the adapter change, finding the view again through the nullable view in
                // case it is gone by then.
                scene.responses?.let { responses ->
                    responseButtonAdapter.items = responses.sortedByDescending { it.priority }

                    requireView().findViewById<ResponseButtonRecyclerView>(R.id.button_view).post {
                        val buttonView = view?.findViewById<ResponseButtonRecyclerView>(R.id.button_view)
                        buttonView?.invalidate()
                        buttonView?.forceLayout()
                        view?.requestLayout()
                    }
                }
            }
            BaseScene.ResponseType.ITEM -> {
                // Each item becomes a DragItemData tied to its response id, so a drop reports both
                // the response and the item.
                scene.responses?.let { responses ->
                    val items = mutableListOf<DragItemData>()
                    responses.forEach { response ->
                        items.addAll(response.items.map { item -> DragItemData(response.id!!, item) })
                    }
                    responseItemAdapter.setItems(items)
                }
            }
            BaseScene.ResponseType.INPUT -> {
                // Only the first response is used. It is stored as a tag on the text field, where
                // the editor listener reads it back.
                scene.responses?.getOrNull(0)?.let { response ->
                    requireView().findViewById<EditText>(R.id.response_inputtext).setTag(R.id.character_scene_inputtext_response_tag, response)
                    updateInputEditText(response.keyboardOptions ?: KeyboardOptions())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        tryResumeCharacterSurface()
    }

    /**
     * The surface is paused before the superclass pause runs.
     */
    override fun onPause() {
        tryPauseCharacterSurface()
        super.onPause()
    }

    /**
     * Skipped in AR_CORE, where the GL surface stays paused and hidden.
     */
    private fun tryResumeCharacterSurface() {
        if (mainViewModel.arMode.value != ARMode.AR_CORE) {
            requireView().findViewById<GLSurfaceView>(R.id.character_surface).onResume()
            requireView().findViewById<GLSurfaceView>(R.id.character_surface).visibility = View.VISIBLE
        }
    }

    private fun tryPauseCharacterSurface() {
        requireView().findViewById<GLSurfaceView>(R.id.character_surface).onPause()
        requireView().findViewById<GLSurfaceView>(R.id.character_surface).visibility = View.GONE
    }

    /**
     * Called by the image view, by the 3D load callback, or directly when there is no character. A
     * failure shows a toast and retries only when the scene has no timer. On success, or on
     * failure with a timer, the dialogue is set and showCharacter runs.
     */
    override fun onImageLoaded(success: Boolean) {
        if (!isAdded) return

        if (!success && scene.timer == null) {
            if (scene.timer == null) {
                Toast.makeText(activity, "Error loading character, trying again", Toast.LENGTH_SHORT).show()
                loadCharacter(scene.character!!)
            }
        } else {
            requireView().findViewById<CharacterView>(R.id.character).setDialogueText(scene.dialogue?.value)
            characterImageLoaded = true
            showCharacter()
        }
    }

    /**
     * A full-screen character stretches to its constraints on both axes, others wrap content. AR
     * is turned off for any scene that has character options.
     */
    private fun applyCharacterOptions(options: CharacterOptions) {
        val layoutParams = requireView().findViewById<CharacterView>(R.id.character).layoutParams as ConstraintLayout.LayoutParams
        val size = if (options.isFullScreen) ConstraintLayout.LayoutParams.MATCH_CONSTRAINT else ConstraintLayout.LayoutParams.WRAP_CONTENT
        layoutParams.height = size
        layoutParams.width = size
        requireView().findViewById<CharacterView>(R.id.character).isFullScreen = options.isFullScreen
        mainViewModel.disableAR()
    }

    /**
     * Shows the countdown and sets the hold flag again from the timer. A TIMESTAMP value is
     * compared with the current epoch milliseconds, so a past timestamp gives a negative duration.
     * An OFFSET value is in seconds, so 30 becomes 30000 ms.
     */
    private fun handleSceneTimer(sceneTimer: SceneTimer) {
        requireView().findViewById<TimerView>(R.id.timer).visibility = View.VISIBLE
        isResponseWaitingForTimer = !sceneTimer.transitionImmediately
        val timeMillis = when (sceneTimer.type) {
            SceneTimer.Type.TIMESTAMP -> sceneTimer.value - System.currentTimeMillis()
            SceneTimer.Type.OFFSET -> TimeUnit.SECONDS.toMillis(sceneTimer.value)
        }
        viewModel.setTimer(timeMillis)
    }

    /**
     * A numeric keyboard allows a decimal point and a sign. The password flag adds the password
     * variation for whichever class was chosen, and each action button maps to one IME action.
     */
    private fun updateInputEditText(opt: KeyboardOptions) {
        var inputTypeInt = when (opt.resolvedType) {
            KeyboardOptions.Type.TEXT -> InputType.TYPE_CLASS_TEXT
            KeyboardOptions.Type.NUMERIC -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        }
        if (opt.resolvedPassword) {
            inputTypeInt = inputTypeInt.or(
                when (opt.resolvedType) {
                    KeyboardOptions.Type.TEXT -> InputType.TYPE_TEXT_VARIATION_PASSWORD
                    KeyboardOptions.Type.NUMERIC -> InputType.TYPE_NUMBER_VARIATION_PASSWORD
                }
            )
        }
        requireView().findViewById<EditText>(R.id.response_inputtext).inputType = inputTypeInt
        requireView().findViewById<EditText>(R.id.response_inputtext).imeOptions = when (opt.resolvedActionButton) {
            KeyboardOptions.ActionButton.GO -> EditorInfo.IME_ACTION_GO
            KeyboardOptions.ActionButton.DONE -> EditorInfo.IME_ACTION_DONE
            KeyboardOptions.ActionButton.SEND -> EditorInfo.IME_ACTION_SEND
            KeyboardOptions.ActionButton.NEXT -> EditorInfo.IME_ACTION_NEXT
        }
    }

    /**
     * typeOverride forces a type and is used for the image fallback. A 3D character with a null or
     * empty payload falls back to its sprite image, and every path ends in onImageLoaded.
     */
    private fun loadCharacter(character: SceneCharacter?, typeOverride: SceneCharacter.Type? = null) {
        if (character != null) {
            when (typeOverride ?: character.type) {
                SceneCharacter.Type.IMAGE -> requireView().findViewById<CharacterView>(R.id.character).setImageUrl(character.spriteUrl, this)
                SceneCharacter.Type.THREE_DIMENSIONAL -> {
                    val model = character.payload
                    if (model == null || model.isEmpty()) {
                        loadCharacter(character, SceneCharacter.Type.IMAGE)
                    } else {
                        requireView().findViewById<CharacterView>(R.id.character).set3dModelUrl(model) { success ->
                            Timber.d("3d character load success? $success")
                            onImageLoaded(success)
                        }
                    }
                }
            }
        } else {
            // allow dialogue to show immediately
            onImageLoaded(true)
        }
    }

    /**
     * Outside DEFAULT mode, responses appear here once the character has loaded. In DEFAULT they
     * appear from onOrientationUpdated while the character is on screen. The scene timer starts
     * here in every mode.
     */
    private fun dialogueRevealed() {
        if (!isArEnabled && characterImageLoaded) {
            responseVisibilityHelper.show()
        }
        if (!isArEnabled) {
            mainViewModel.handleAutoTransition(scene.id)
        }
        scene.timer?.let { handleSceneTimer(it) }
    }

    /**
     * Returns true for every event so the view keeps receiving the drag. Entering scales the view
     * to 110% and ending restores it. A drop parses the first clip item's text as JSON into a
     * DragItemData and submits it.
     */
    private fun onDragListener(view: View, event: DragEvent): Boolean {

        when (event.action) {
            DragEvent.ACTION_DRAG_ENTERED -> {
                ViewCompat.animate(view)
                    .setDuration(400)
                    .setInterpolator(LinearInterpolator())
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .start()
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                ViewCompat.animate(view)
                    .setDuration(250)
                    .setInterpolator(LinearInterpolator())
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .start()
            }
            DragEvent.ACTION_DROP -> {
                val item: ClipData.Item = event.clipData.getItemAt(0)
                val dragData = item.text.toString()
                val dragItemData: DragItemData = Gson().fromJson(dragData, DragItemData::class.java)
                onResponseClicked(dragItemData)
            }
        }

        return true
    }

    /**
     * Runs only in DEFAULT mode with a valid scene. The fixed 3D point is rotated for the
     * renderer. The 2D position decides whether the CharacterView is placed over it or hidden
     * while particles and a hint point toward it.
     */
    private fun onOrientationUpdated(position: FloatArray) {
        if (!isArEnabled || !isValid()) return
        Matrix.multiplyMV(characterPositionRotated, 0, mainViewModel.rotationMatrix.value, 0, characterPosition3d, 0)
        characterRenderer.setCharacterPosition(characterPositionRotated[0], characterPositionRotated[1], characterPositionRotated[2])

        val charBoundingRect = getCharacterRect(position)

        // isBehind is true only when the third coordinate is negative and the character's box
        // overlaps the screen at least partly.
        val isBehind = position[2] < 0 && charBoundingRect.intersects(0F, 0F, mainViewModel.screenSize.x.toFloat(), mainViewModel.screenSize.y.toFloat())

        if (isBehind) {
            // Responses return as soon as the character is back on screen with its dialogue
            // revealed and its image loaded.
            if (requireView().findViewById<CharacterView>(R.id.character).isDialogueRevealed && characterImageLoaded) {
                responseVisibilityHelper.show()
            }
            requireView().findViewById<CharacterView>(R.id.character).visibility = View.VISIBLE

            requireView().findViewById<CharacterView>(R.id.character).x = charBoundingRect.left
            requireView().findViewById<CharacterView>(R.id.character).y = charBoundingRect.top

            emitCenter(charBoundingRect)

            // The first time the point falls in the central reveal area, the reveal flag is set.
            if (triggerInitialReveal(position[0], position[1])) {
                startInitialReveal()
            }
            // Called on every on-screen update while the dialogue is revealed, not just once.
            if (requireView().findViewById<CharacterView>(R.id.character).isDialogueRevealed) {
                mainViewModel.handleAutoTransition(scene.id)
            }
        } else {
            requireView().findViewById<CharacterView>(R.id.character).visibility = View.INVISIBLE
            requireView().findViewById<CharacterView>(R.id.character).clearAnimation()
            // Responses disappear at once, without animation, while the character is off screen.
            responseVisibilityHelper.hide(animate = false)
            updateParticleSystem(charBoundingRect)
        }
    }

    /**
     * Shifts the projected point by the character's center within the view. The box has the view's
     * width and height, with that center on the point.
     */
    private fun getCharacterRect(position: FloatArray): RectF {
        val originX = position[0] - requireView().findViewById<CharacterView>(R.id.character).getCharCenterX()
        val originY = position[1] - requireView().findViewById<CharacterView>(R.id.character).getCharCenterY()
        val origin = PointF(originX, originY)

        return RectF(
            origin.x,
            origin.y,
            origin.x + requireView().findViewById<CharacterView>(R.id.character).width,
            origin.y + requireView().findViewById<CharacterView>(R.id.character).height
        )
    }

    /**
     * Hides the look-around hint and keeps one system emitting from the bottom center of the
     * character's box. An existing CENTER system only moves its emit point; any other system is
     * cancelled and rebuilt.
     */
    private fun emitCenter(rect: RectF) {
        requireView().findViewById<LinearLayout>(R.id.look_around).visibility = View.GONE
        val point = Point(rect.centerX().toInt(), rect.bottom.toInt())
        if (emitGravity == Gravity.CENTER) {
            particleSystem?.updateEmitPoint(point.x, point.y)
        } else {
            particleSystem?.cancel()
            particleSystem = ParticleSystem(
                requireView().findViewById<FrameLayout>(R.id.particle_container),
                MAX_PARTICLES,
                particle,
                PARTICLE_TTL
            ).apply {
                setSpeedModuleAndAngleRange(
                    PARTICLE_SPEED_MIN,
                    PARTICLE_SPEED_MAX,
                    PARTICLE_ANGLE_MIN[Gravity.CENTER],
                    PARTICLE_ANGLE_MAX[Gravity.CENTER]
                )
                setScaleRange(PARTICLE_SCALE_MIN, PARTICLE_SCALE_MAX)
                addModifier(SCALE_MODIFIER)
                setFadeOut(3000)
                emit(point.x, point.y, PARTICLES_PER_SEC)
            }
            emitGravity = Gravity.CENTER
        }
    }

    /**
     * Shows a hint toward the off-screen character. For a horizontal side it also emits particles
     * from that screen edge at half the screen height.
     */
    private fun updateParticleSystem(rect: RectF) {
        val gravity = computeCharacterGravity(rect)

        if (Gravity.isVertical(gravity)) {
            when (gravity.and(Gravity.VERTICAL_GRAVITY_MASK)) {
                Gravity.TOP ->
                    requireView().findViewById<TextView>(R.id.look_around_title).setText(R.string.experience_look_up)
                Gravity.BOTTOM ->
                    requireView().findViewById<TextView>(R.id.look_around_title).setText(R.string.experience_look_down)
            }
        } else {
            activity!!.findViewById<TextView>(R.id.look_around_title).setText(R.string.experience_look_horizontal)
        }
        activity!!.findViewById<LinearLayout>(R.id.look_around).visibility = View.VISIBLE

        // A purely vertical side stops particles but still records the gravity, so a later
        // horizontal side builds a new system.
        if (!Gravity.isHorizontal(gravity)) {
            particleSystem?.cancel()
            emitGravity = gravity
            return
        }

        // The horizontal bits pick the angle row and are compared with the current side, so a
        // system already emitting from the same edge is kept.
        val horizontalGravity = gravity.and(Gravity.HORIZONTAL_GRAVITY_MASK)

        particleSystem?.let {
            if (!Gravity.isHorizontal(emitGravity) || horizontalGravity != emitGravity.and(Gravity.HORIZONTAL_GRAVITY_MASK)) {
                it.cancel()
            } else {
                return
            }
        }

        val spawnLeft = horizontalGravity == Gravity.LEFT
        particleSystem = ParticleSystem(
            requireView().findViewById<FrameLayout>(R.id.particle_container),
            MAX_PARTICLES,
            particle,
            PARTICLE_TTL
        ).apply {
            updateEmitPoint(if (spawnLeft) 0 else mainViewModel.screenSize.x, mainViewModel.screenSize.y / 2)
            setSpeedModuleAndAngleRange(
                PARTICLE_SPEED_MIN,
                PARTICLE_SPEED_MAX,
                PARTICLE_ANGLE_MIN[horizontalGravity],
                PARTICLE_ANGLE_MAX[horizontalGravity]
            )
            setScaleRange(PARTICLE_SCALE_MIN, PARTICLE_SCALE_MAX)
            addModifier(SCALE_MODIFIER)
            setFadeOut(3000)
            emit(if (spawnLeft) 0 else mainViewModel.screenSize.x, mainViewModel.screenSize.y / 2, PARTICLES_PER_SEC)
        }
        emitGravity = gravity
    }

    /**
     * The vertical side is checked first: TOP if the box is wholly above the screen, BOTTOM if
     * wholly below. LEFT follows if the box is wholly left. Otherwise RIGHT is added, but only
     * when no vertical side was found, so a box above and to the right yields just TOP.
     */
    private fun computeCharacterGravity(rect: RectF): Int {
        var gravity = 0
        if (rect.bottom < 0F) {
            gravity = gravity.or(Gravity.TOP)
        } else if (rect.top > mainViewModel.screenSize.y) {
            gravity = gravity.or(Gravity.BOTTOM)
        }
        if (rect.right < 0F) {
            gravity = gravity.or(Gravity.LEFT)
        } else if (gravity == 0) {
            gravity = gravity.or(Gravity.RIGHT)
        }
        return gravity
    }

    /**
     * True only until the reveal flag is set, and only while the projected point is inside
     * characterRevealRect.
     */
    private fun triggerInitialReveal(x: Float, y: Float): Boolean {
        return !characterHasRevealed && characterRevealRect.contains(x, y)
    }

    private fun startInitialReveal() {
        characterHasRevealed = true
    }

    /**
     * Clears isVirtualViewPending first; a retry below sets it again. In DEFAULT mode, or while
     * the character is not loaded, the view is hidden, the layout listeners are dropped and the
     * reveal flag resets so the reveal can happen again.
     */
    private fun showCharacter() {
        isVirtualViewPending = false
        if (isArEnabled || !characterImageLoaded) {
            requireView().findViewById<FrameLayout>(R.id.particle_container).removeOnLayoutChangeListener(characterPositionListener)
            requireView().findViewById<ResponseButtonRecyclerView>(R.id.button_view).removeOnLayoutChangeListener(characterPositionListener)
            requireView().findViewById<CharacterView>(R.id.character).visibility = View.INVISIBLE
            characterHasRevealed = false
            return
        }
        when (mainViewModel.arMode.value) {
            ARMode.NONE -> {
                requireView().findViewById<FrameLayout>(R.id.particle_container).addOnLayoutChangeListener(characterPositionListener)
                requireView().findViewById<ResponseButtonRecyclerView>(R.id.button_view).addOnLayoutChangeListener(characterPositionListener)
                requireView().findViewById<CharacterView>(R.id.character).visibility = View.VISIBLE

                // preemptively give it dimensions
                requireView().findViewById<CharacterView>(R.id.character).measure(0, 0)
                // In NONE mode the character stays in its layout position, and
                // characterPositionListener reapplies this after later relayouts.
                setCharacterPosition()

                requireView().findViewById<LinearLayout>(R.id.look_around).visibility = View.GONE
                particleSystem?.cancel()

                if (requireView().findViewById<CharacterView>(R.id.character).isDialogueRevealed) {
                    responseVisibilityHelper.show()
                }

                if (!characterHasRevealed) {
                    startInitialReveal()
                }
            }
            else -> {
                requireView().findViewById<FrameLayout>(R.id.particle_container).removeOnLayoutChangeListener(characterPositionListener)
                requireView().findViewById<ResponseButtonRecyclerView>(R.id.button_view).removeOnLayoutChangeListener(characterPositionListener)

                val character = requireView().findViewById<CharacterView>(R.id.character)
                if (character.parent is VirtualView) return // already shown

                val arHelper = (activity as? StoryboardActivity)?.arHelper
                // retry once the AR helper is available
                if (arHelper == null) {
                    isVirtualViewPending = true
                    // Retries every 250 ms until the helper exists, stopping if the fragment is
                    // detached.
                    requireView().findViewById<CharacterView>(R.id.character).postDelayed({
                        if (!isAdded) return@postDelayed
                        showCharacter()
                    }, 250)
                    return
                }

                particleSystem?.cancel()

                // The Runnable passed with the VirtualView repeats the NONE-mode steps for
                // visibility, the hint, particles, responses and the reveal flag.
                arHelper.addVirtualObject(VirtualView(requireView().findViewById<CharacterView>(R.id.character)), Runnable {
                    if (!isAdded) return@Runnable
                    requireView().findViewById<CharacterView>(R.id.character).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.look_around).visibility = View.GONE
                    particleSystem?.cancel()

                    if (requireView().findViewById<CharacterView>(R.id.character).isDialogueRevealed) {
                        responseVisibilityHelper.show()
                    }

                    if (!characterHasRevealed) {
                        startInitialReveal()
                    }
                })
            }
        }
    }

    /**
     * Sends the response's value, else its image, else an empty string. When the timer must finish
     * first, the send is stored and replaces any earlier one.
     */
    private fun onResponseButtonClicked(response: Response) {
        val responseText = when {
            !response.value.isNullOrEmpty() -> response.value
            !response.image.isNullOrEmpty() -> response.image
            else -> ""
        }
        if (!isResponseWaitingForTimer) {
            mainViewModel.processResponse(response.id, responseText = responseText)
        } else {
            pendingResponse = Runnable {
                mainViewModel.processResponse(response.id, responseText = responseText)
            }
        }
    }

    /**
     * While waiting for the timer this clears pendingResponse. onTimerExpired then takes its input
     * branch and sends whatever text the field holds at expiry.
     */
    private fun onInputTextResponseSubmit(response: Response, input: String) {
        // hide keyboard
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.response_inputtext).windowToken, 0)

        if (!isResponseWaitingForTimer) {
            mainViewModel.processResponse(response.id, responseText = input)
        } else {
            pendingResponse = null
        }
    }

    /**
     * A dropped item follows the same rule as a button, sending its response id and item id now or
     * at expiry.
     */
    private fun onResponseClicked(dragItemData: DragItemData) {
        if (!isResponseWaitingForTimer) {
            mainViewModel.processResponse(dragItemData.responseId, itemId = dragItemData.item.item.id)
        } else {
            pendingResponse = Runnable {
                mainViewModel.processResponse(dragItemData.responseId, itemId = dragItemData.item.item.id)
            }
        }
    }

    /**
     * A full-screen view is pinned to the parent's origin. Any other view has its translation
     * cleared so it rests at its layout position.
     */
    private fun setCharacterPosition() {
        if (requireView().findViewById<CharacterView>(R.id.character).isFullScreen) {
            requireView().findViewById<CharacterView>(R.id.character).x = 0F
            requireView().findViewById<CharacterView>(R.id.character).y = 0F
        } else {
            requireView().findViewById<CharacterView>(R.id.character).translationX = 0F
            requireView().findViewById<CharacterView>(R.id.character).translationY = 0F
        }
    }

    /**
     * Checked in this order: a stored response wins. Next, an input scene whose first response has
     * an id sends the field's current text. Otherwise the scene advances with isTimerExpired.
     */
    private fun onTimerExpired() {
        // if a response was submitted, do that
        if (pendingResponse != null) {
            val response = pendingResponse
            pendingResponse = null
            response?.run()
        } else if (scene.responseType == BaseScene.ResponseType.INPUT && scene.responses?.getOrNull(0)?.id != null) {
            // if its an input scene, submit the current input text
            val response = scene.responses!![0]
            mainViewModel.processResponse(response.id!!, responseText = requireView().findViewById<EditText>(R.id.response_inputtext).text.toString())
        } else {
            // otherwise, just advance
            mainViewModel.processResponse(isTimerExpired = true)
        }
    }

    /**
     * Any non-grid layout manager is treated as one column.
     */
    private fun getSpanCount(layoutManager: RecyclerView.LayoutManager): Int {
        return if (layoutManager is GridLayoutManager) {
            layoutManager.spanCount
        } else 1
    }

    /**
     * Pads every item by twice the spacing on the sides and the spacing above and below, then
     * shifts the items of a partly filled last row right by half the empty width. Example: 5 items
     * in 3 columns give lastRow 1 and 1 missing item, so positions 3 and 4 move by (900 / 3) * 1 /
     * 2 = 150 px on a 900 px list without padding.
     */
    private val responseDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val spacing = resources.getDimensionPixelSize(R.dimen.syviro_response_spacing)
            outRect.set(2 * spacing, spacing, 2 * spacing, spacing)

            val numItems = parent.adapter!!.itemCount
            val adapterPosition = parent.getChildAdapterPosition(view)
            val spanCount = getSpanCount(parent.layoutManager!!)
            // Zero-based index of the last row, so 3 items in 3 columns give row 0.
            val lastRow = (numItems - 1) / spanCount
            // The outer modulo makes a full last row count as 0 missing, e.g. 6 items in 3 columns
            // give (3 - 0) % 3 = 0.
            val numMissingItems = (spanCount - (numItems % spanCount)) % spanCount

            Timber.d("(%d) adapterPosition(%d) < lastRow(%d) * spanCount(%d) || numMissingItems(%d) == 0", view.hashCode(), adapterPosition, lastRow, spanCount, numMissingItems)
            if (adapterPosition < (lastRow * spanCount) || numMissingItems == 0) {
                view.translationX = 0F
            } else {
                // The column width is integer-divided before the multiply, so any remainder pixels
                // are dropped.
                view.translationX = ((parent.width - parent.paddingLeft - parent.paddingRight) / spanCount) * numMissingItems / 2F
                Timber.d("\ttranslationX=%f", view.translationX)
            }
        }
    }

    /**
     * Shorter side of the display, in pixels.
     */
    private fun getSmallestWidth (): Int {
        val dm = resources.displayMetrics
        return Math.min(dm.widthPixels, dm.heightPixels)
    }

    /**
     * Finishes every add, move, change and remove at once and returns false, so RecyclerView has
     * no pending animations to run and updates appear instantly.
     */
    private class StubItemAnimator: SimpleItemAnimator() {

        override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
            dispatchAddFinished(holder)
            return false
        }

        override fun endAnimation(item: RecyclerView.ViewHolder) {
        }

        override fun animateMove(holder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
            dispatchMoveFinished(holder)
            return false
        }

        override fun endAnimations() {
        }

        override fun animateChange(oldHolder: RecyclerView.ViewHolder?, newHolder: RecyclerView.ViewHolder?, fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int): Boolean {
            dispatchChangeFinished(oldHolder, true)
            dispatchChangeFinished(newHolder, false)
            return false
        }

        override fun isRunning(): Boolean {
            return false
        }

        override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
            dispatchRemoveFinished(holder)
            return false
        }

        override fun runPendingAnimations() {
        }
    }
}
