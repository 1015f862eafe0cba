/*
 * Routes view-state updates to a group detail or group form fragment, acting as a function
 * reference whose kind picks both the handler and the fragment type. Kinds 0 and 3 take a bulk
 * element list, push it into the fragment's form controller on a coroutine, then start the
 * external data load. Kinds 1 and 4 save dropdown options from a list. Kind 2 handles a file
 * result by toggling the banner, opening the file or offering a retry. Every kind except 2 ignores
 * loading states, and a list that arrives before the controller is set is dropped.
 */
package app.groupform

import coroutine.CoroutineLauncher
import app.files.FileUtils
import app.files.StringResources
import app.formbuilder.ui.SaveSpinnerOptionsCoroutine
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_garrodor.ui.group.GroupDetailFragment
import com.valdevel.feature_garrodor.ui.group.GroupFormFragment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver must be a GroupFormFragment for kinds 3 and 4 and a GroupDetailFragment otherwise,
 * matching ownerOf; any other receiver fails the cast in invoke.
 */
class StateHandlerRef(
    receiver: Any,
    val kind: Int,
) : FunctionReferenceImpl(
    1,
    receiver,
    ownerOf(kind),
    nameOf(kind),
    nameOf(kind) + "(Lcom/valdevel/component_base_feature/ViewState;)V",
    0,
), Function1<BaseActionHolder, Any?> {
    override fun invoke(state: BaseActionHolder) {
        when (kind) {
            0 -> {
                val fragment = receiver as GroupDetailFragment
                if (state !is LoadingState) {
                    if (state is ValueHolder<*>) {
                        val elements = state.value as List<ElementDomainDao>
                        fragment.repository?.let {
                            CoroutineLauncher.launch(ElementListSetterCoroutine(elements, it))
                        }
                        // observeExternalData is called even when repository is null, so the
                        // external data load does not depend on the controller being present.
                        fragment.observeExternalData()
                    } else if (state !is ErrorEvent) {
                        state is EmptyState
                    }
                }
                return
            }
            1 -> {
                val fragment = receiver as GroupDetailFragment
                if (state !is LoadingState) {
                    if (state is ValueHolder<*>) {
                        val elements = state.value as List<ElementDomainDao>
                        fragment.repository?.let {
                            SaveSpinnerOptionsCoroutine(elements, it).execute()
                        }
                    } else if (state !is ErrorEvent) {
                        state is EmptyState
                    }
                }
                return
            }
            2 -> {
                val fragment = receiver as GroupDetailFragment
                when {
                    // Kind 2 shows the banner while loading and hides it for every other state
                    // before acting.
                    state is LoadingState -> fragment.showBanner()
                    state is ValueHolder<*> -> {
                        fragment.hideBanner()
                        val result = state.value as String?
                        if (result != null && !result.isBlank() && result.length != 0) {
                            FileUtils.openFile(
                                fragment.requireContext(),
                                result,
                                fragment.getString(StringResources.download_complete),
                            )
                        } else {
                            // Each failure path passes a GroupDetailSetupLambda with index 0, 1 or
                            // 2. All three reload the ticket category and submit again when the
                            // user retries.
                            fragment.showErrorMessage(
                                fragment.getString(StringResources.download_failed),
                                GroupDetailSetupLambda(fragment, 0),
                            )
                        }
                    }
                    state is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.showErrorMessage(
                            fragment.getString(StringResources.download_failed),
                            GroupDetailSetupLambda(fragment, 1),
                        )
                    }
                    // For this kind, an EmptyState is shown as a no-internet sheet rather than as
                    // an error message.
                    state is EmptyState -> {
                        fragment.hideBanner()
                        fragment.showNoInternetSheet(GroupDetailSetupLambda(fragment, 2))
                    }
                }
                return
            }
            3 -> {
                val fragment = receiver as GroupFormFragment
                if (state !is LoadingState) {
                    if (state is ValueHolder<*>) {
                        val elements = state.value as List<ElementDomainDao>
                        fragment.formBuilder?.let {
                            CoroutineLauncher.launch(ElementListSetterCoroutine(elements, it))
                        }
                        // This is the same flow as kind 0, but for a GroupFormFragment, whose
                        // controller field is formBuilder.
                        fragment.loadExternalData()
                    } else if (state !is ErrorEvent) {
                        state is EmptyState
                    }
                }
                return
            }
            else -> {
                // Kind 4, and any kind above it, lands here as the form fragment's dropdown
                // handler.
                val fragment = receiver as GroupFormFragment
                if (state !is LoadingState) {
                    if (state is ValueHolder<*>) {
                        val elements = state.value as List<ElementDomainDao>
                        fragment.formBuilder?.let {
                            SaveSpinnerOptionsCoroutine(elements, it).execute()
                        }
                    } else if (state !is ErrorEvent) {
                        state is EmptyState
                    }
                }
                return
            }
        }
    }

    private companion object {
        /**
         * Kinds 3 and 4 are declared on GroupFormFragment; all other kinds are declared on
         * GroupDetailFragment.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            3, 4 -> GroupFormFragment::class.java
            else -> GroupDetailFragment::class.java
        }

        /**
         * Kinds 1 and 4 map to the dropdown handler name and kind 2 to the print review name. Kind
         * 0, kind 3 and any other kind map to the spinner handler. The signature string appends
         * one ViewState parameter and a void return.
         */
        fun nameOf(kind: Int): String = when (kind) {
            1, 4 -> "handleDropdownFromAPIBuilderBulkDataState"
            2 -> "handlePrintReview"
            else -> "handleSpinnerBuilderBulkDataState"
        }
    }
}
