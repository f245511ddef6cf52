/*
 * Renders frames onto the Surface supplied by the following pipeline step. The constructor sets up
 * an EGL display, an RGBA8888 OpenGL ES 2 config and a context. initialize wraps the next step's
 * Surface in an EGL window surface and makes the context current. Each step stamps the frame with
 * a presentation time and swaps buffers, and release tears the surface and the EGL state down. The
 * single EglCore built in the constructor is shared with the WindowSurface, which reads the
 * display and context from it.
 */
package egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLExt
import android.util.Log
import app.bridge2.EglCore
import egl.errors.EglErrors
import egl.handles.EglConfigHandle
import egl.handles.EglConstants
import egl.handles.EglContextHandle
import egl.handles.EglDisplayHandle
import egl.handles.EglSurfaceHandle
import egl.surface.WindowSurface
import media.pipeline.EmptyChannel
import media.pipeline.EndState
import media.pipeline.OkState
import media.pipeline.PipelineStep
import media.pipeline.StepChannel
import media.pipeline.StepState
import media.steps.NoValue
import media.steps.SurfaceStep

/**
 * 다음 단계의 Surface 위에 EGL window surface를 만들고,
 * 프레임마다 표시 시각을 지정한 뒤 버퍼를 교체함.
 */
class EglWindowRenderer : PipelineStep {
    /**
     * Set only by initialize; because it is lateinit, calling step or release before initialize
     * throws when this is read.
     */
    lateinit var surface: WindowSurface

    override val channel: EmptyChannel = EmptyChannel.INSTANCE

    /**
     * Holds the display, config and context created in init; initialize and release both work
     * through it, and the WindowSurface keeps a reference to this same object.
     */
    val eglCore: EglCore

    init {
        // EGL_NO_CONTEXT as the share argument means the new context shares objects with no other
        // context.
        val sharedContext = EGL14.EGL_NO_CONTEXT
        val core = EglCore(14)
        val noDisplay = EglConstants.NO_DISPLAY
        // Display and context start as the NO_* sentinels, so the context check below finds no
        // context yet and creates one.
        core.display = noDisplay
        val noContext = EglConstants.NO_CONTEXT
        core.context = noContext
        val display = EGL14.eglGetDisplay(0)
        val displayHandle = EglDisplayHandle(display)
        core.display = displayHandle
        if (displayHandle === noDisplay) {
            throw RuntimeException("unable to get EGL14 display")
        }
        if (!EGL14.eglInitialize(display, IntArray(1), 0, IntArray(1), 0)) {
            throw RuntimeException("unable to initialize EGL14")
        }
        // The context was set to NO_CONTEXT a few lines above, so this branch runs during
        // construction.
        if ((core.context as EglContextHandle) === noContext) {
            val currentDisplay = core.display as EglDisplayHandle
            // Requests 8 bits per channel, support for both window and pbuffer surfaces, and ES 2
            // rendering, with NONE ending the list.
            val attributes = intArrayOf(
                EglConstants.RED_SIZE, 8,
                EglConstants.GREEN_SIZE, 8,
                EglConstants.BLUE_SIZE, 8,
                EglConstants.ALPHA_SIZE, 8,
                EglConstants.SURFACE_TYPE, EglConstants.WINDOW_BIT or EglConstants.PBUFFER_BIT,
                EglConstants.RENDERABLE_TYPE, EglConstants.OPENGL_ES2_BIT,
                // EGL_RECORDABLE_ANDROID
                12610, 1,
                EglConstants.NONE,
            )
            // Only one config is requested (config_size 1), so only slot 0 is copied into a
            // handle.
            val configHandles = arrayOfNulls<EglConfigHandle>(1)
            val numConfigs = IntArray(1)
            val configs = arrayOfNulls<EGLConfig>(1)
            val chosen = EGL14.eglChooseConfig(currentDisplay.handle, attributes, 0, configs, 0, 1, numConfigs, 0)
            var config: EglConfigHandle? = null
            if (chosen) {
                for (index in 0..0) {
                    val eglConfig = configs[index]
                    configHandles[index] = if (eglConfig == null) null else EglConfigHandle(eglConfig)
                }
            }
            // If eglChooseConfig fails, config stays null after the warning and the check below
            // throws; the same throw follows when the call succeeds but slot 0 is empty.
            if (!chosen) {
                Log.w("EglConfigChooser", "Unable to find RGB8888 / 2 EGLConfig")
            } else {
                config = configHandles[0]
            }
            if (config == null) {
                throw RuntimeException("Unable to find a suitable EGLConfig")
            }
            // Requests an ES 2 context to match the OPENGL_ES2_BIT required of the config.
            val contextAttributes = intArrayOf(EglConstants.CONTEXT_CLIENT_VERSION, 2, EglConstants.NONE)
            val context = EGL14.eglCreateContext(
                (core.display as EglDisplayHandle).handle,
                config.handle,
                sharedContext,
                contextAttributes,
                0
            )
            val contextHandle = EglContextHandle(context)
            EglErrors.check("eglCreateContext (2)")
            // Config and context are stored only after creation and the error check, so initialize
            // finds both set.
            core.config = config
            core.context = contextHandle
        }
        eglCore = core
    }

    /**
     * next must be a SurfaceStep with a non-null surface; otherwise the cast or the !! throws.
     */
    override fun initialize(next: StepChannel) {
        val nextStep = next as SurfaceStep
        val outputSurface = nextStep.surface!!
        val core = eglCore
        // The attribute list holds only the terminator, so the window surface is created with
        // default attributes.
        val attributes = intArrayOf(EglConstants.NONE)
        val display = core.display as EglDisplayHandle
        val config = (core.config as EglConfigHandle?)!!
        val eglSurface = EGL14.eglCreateWindowSurface(display.handle, config.handle, outputSurface, attributes, 0)
        val surfaceHandle = EglSurfaceHandle(eglSurface)
        EglErrors.check("eglCreateWindowSurface")
        if (surfaceHandle === EglConstants.NO_SURFACE) {
            throw RuntimeException("surface was null")
        }
        val windowSurface = WindowSurface()
        windowSurface.eglCore = core
        windowSurface.eglSurface = surfaceHandle
        windowSurface.surface = outputSurface
        // False because the Surface belongs to the next step; release then destroys only the EGL
        // surface and leaves this Surface alone.
        windowSurface.releaseSurface = false
        surface = windowSurface
        if ((core.display as EglDisplayHandle) === EglConstants.NO_DISPLAY) {
            Log.v("EglCore", "NOTE: makeSurfaceCurrent w/o display")
        }
        val currentDisplay = core.display as EglDisplayHandle
        val context = core.context as EglContextHandle
        // Binds the context to the calling thread with the new surface for both draw and read, so
        // the swaps in step target this surface.
        if (!EGL14.eglMakeCurrent(currentDisplay.handle, eglSurface, eglSurface, context.handle)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    /**
     * An end state returns EndState without presenting or swapping; any other state must carry a
     * Number in value.
     */
    override fun step(state: OkState, force: Boolean): StepState {
        if (state is EndState) {
            return EndState(NoValue.INSTANCE)
        }

        val presentingWindow = surface
        // ms -> ns
        val presentationTime = (state.value as Number).toLong() * 1000
        val presentingSurface = presentingWindow.eglSurface as EglSurfaceHandle
        val presentingCore = presentingWindow.eglCore as EglCore
        // The timestamp must be set before eglSwapBuffers so that it applies to the frame
        // submitted by that swap.
        EGLExt.eglPresentationTimeANDROID(
            (presentingCore.display as EglDisplayHandle).handle,
            presentingSurface.handle,
            presentationTime
        )

        val swappingWindow = surface
        val swappingSurface = swappingWindow.eglSurface as EglSurfaceHandle
        val swappingCore = swappingWindow.eglCore as EglCore
        EGL14.eglSwapBuffers((swappingCore.display as EglDisplayHandle).handle, swappingSurface.handle)

        return OkState(NoValue.INSTANCE)
    }

    /**
     * Destroys the EGL surface before the core is released, because the surface belongs to the
     * core's display.
     */
    override fun release() {
        val windowSurface = surface
        val eglSurface = windowSurface.eglSurface as EglSurfaceHandle
        val core = windowSurface.eglCore as EglCore
        EGL14.eglDestroySurface((core.display as EglDisplayHandle).handle, eglSurface.handle)
        // Marks the handle as gone so the destroyed surface is not used again.
        windowSurface.eglSurface = EglConstants.NO_SURFACE
        if (windowSurface.releaseSurface) {
            windowSurface.surface?.release()
            windowSurface.surface = null
        }

        eglCore.release()
    }
}
