/*
 * Composes the content of a constraint layout by driving the Composer directly with replace
 * groups, remembered slots and reusable layout nodes. It always builds one column pinned to all
 * four parent edges, holding either the wannabees list or the leaderboard. When showPills is set,
 * it also builds a row 15 dp above the bottom whose click opens pick selection or the sign-up
 * popup. After each composed pass, a SideEffect copies the layout scope's container into a
 * RawConstraintSet. The first copy seeds the shared start and end states, and each later copy goes
 * through the channel. The file-level suppressions let the code call members that the Compose and
 * ConstraintLayout libraries keep internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.contest

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.customs.MakeYourParlay
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.contest.checkContestAvailability
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import kotlinx.coroutines.channels.Channel

/**
 * Six of the constructor arguments are state shared with the owning constraint layout:
 * contentTracker, compositionSource, scope, channel, start and end. The remaining arguments only
 * steer what is composed.
 */
class WannabeeLeaderboardLayoutContent(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val vmContestProfile: ContestProfileViewModel,
    private val context: Context,
    private val isWannabee: Boolean,
    private val isSettled: Boolean?
) {
    /**
     * Callers normally use the defaults: the ambient composer, and changed = 0, which forces the
     * body to run.
     */
    @Composable
    operator fun invoke(composer: Composer = currentComposer, changed: Int = 0) {
        // Attaches source information to the current group for tooling. It has no effect on
        // layout.
        sourceInformation(composer, "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8")
        // The body runs unless the low two bits of changed equal 2 while the composer is skipping.
        // With the default changed of 0, 0 and 3 gives 0, which is not 2, so the body runs.
        if (((changed and 3) != 2 || !composer.skipping)) {
            if (isTraceInProgress()) {
                // Tracing calls are made only while a trace is being recorded, and they are paired
                // with traceEventEnd near the return.
                traceEventStart(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            // Writing this snapshot state on every composed pass invalidates any reader of
            // contentTracker whenever this content recomposes.
            contentTracker.value = Unit
            // Only the first pass moves the source from Unknown to Content. A value that is
            // already set is never overwritten here.
            if (compositionSource.value === CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Resetting the scope before createRef makes the two references come out in the same
            // order on each pass, so contentRef and pillsRef keep stable identities across
            // recompositions.
            scope.reset()
            composer.startReplaceGroup(-1752927788)
            val contentRef: ConstrainedLayoutReference = scope.createRef()
            val pillsRef = scope.createRef()
            val contentModifier: Modifier = Modifier
            // The constraint lambda is stored in the composition slot. Composer.Empty marks a slot
            // that is still unfilled, so the lambda is built only on the first pass and then
            // reused.
            composer.startReplaceGroup(774740461)
            var contentConstraints: Any? = composer.rememberedValue()
            if (contentConstraints === Composer.Empty) {
                // Pins the content to the parent's top, bottom, start and end, so the column takes
                // the whole layout area.
                contentConstraints = { constrainScope: ConstrainScope ->
                    constrainScope.top.linkTo(constrainScope.parent.top)
                    constrainScope.bottom.linkTo(constrainScope.parent.bottom)
                    constrainScope.start.linkTo(constrainScope.parent.start)
                    constrainScope.end.linkTo(constrainScope.parent.end)
                }
                composer.updateRememberedValue(contentConstraints)
            }
            composer.endReplaceGroup()
            // constrainAs ties the plain modifier to contentRef and its constraints inside this
            // scope, which lets the measurer place the column.
            val constrainedContent: Modifier = with(scope) {
                contentModifier.constrainAs(contentRef, contentConstraints as (ConstrainScope) -> Unit)
            }
            sourceInformationMarkerStart(composer, -483455358, "CC(Column)P(2,3,1)86@4330L61,87@4396L133:Column.kt#2w3rfo")
            // The column stacks children from the top and aligns them to the start edge.
            val columnPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
            sourceInformationMarkerStart(composer, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh")
            val currentCompositeKeyHash: Int = currentCompositeKeyHash
            val currentCompositionLocalMap: CompositionLocalMap =
                composer.currentCompositionLocalMap
            // materialize resolves any composed modifier elements against the current composer
            // before the modifier is set on the node.
            val columnModifier: Modifier = composer.materialize(constrainedContent)
            val columnConstructor: () -> ComposeUiNode = ComposeUiNode.Constructor
            sourceInformationMarkerStart(composer, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp")
            // A node can only be emitted into a UI-node applier; any other applier fails here
            // before a node is created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new layout node is built. On recomposition the existing node at
            // this position is reused instead.
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater<ComposeUiNode>(composer)
            // The measure policy and composition locals are set through the updater, which applies
            // a value only when it differs from the node's current one.
            columnUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            columnUpdater.set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is remembered and reapplied only on insertion or when it
            // changes, for example after the node moves to a different position in the tree.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is set last, after the policy, locals and key hash.
            columnUpdater.set(columnModifier, ComposeUiNode.SetModifier)
            sourceInformationMarkerStart(composer, -384784025, "C88@4444L9:Column.kt#2w3rfo")
            val columnScope: ColumnScope = ColumnScopeInstance
            // Each branch has its own replace group. Flipping isWannabee therefore replaces the
            // column's child rather than reusing the other branch's slots.
            if (isWannabee) {
                composer.startReplaceGroup(-131959858)
                Wannabe()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-131913110)
                com.evrerio.us.ui.contest.Leaderboard()
                composer.endReplaceGroup()
            }
            // The end markers close, innermost first, the column scope, the ReusableComposeNode
            // and Layout markers, and the Column marker. endNode sits between the first two,
            // closing the node opened above.
            sourceInformationMarkerEnd(composer)
            composer.endNode()
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            // This group wraps the optional pills row, so its presence or absence does not shift
            // the slots of later groups.
            composer.startReplaceGroup(774751823)
            // When showPills is false, no row node is emitted and the pills reference gets no
            // constraints on this pass.
            if (vmContestProfile.showPills) {
                val pillsModifier: Modifier = Modifier
                composer.startReplaceGroup(774754426)
                var pillsConstraints: Any? = composer.rememberedValue()
                if (pillsConstraints === Composer.Empty) {
                    // Anchors the row 15 dp above the parent's bottom. Linking both start and end
                    // to the parent centres it horizontally.
                    pillsConstraints = { constrainScope: ConstrainScope ->
                        constrainScope.bottom.linkTo(constrainScope.parent.bottom, 15.dp)
                        constrainScope.start.linkTo(constrainScope.parent.start)
                        constrainScope.end.linkTo(constrainScope.parent.end)
                    }
                    composer.updateRememberedValue(pillsConstraints)
                }
                composer.endReplaceGroup()
                val constrainedPills: Modifier = with(scope) {
                    pillsModifier.constrainAs(pillsRef, pillsConstraints as (ConstrainScope) -> Unit)
                }
                composer.startReplaceGroup(774761311)
                // or, not ||, is used so that both changedInstance calls always run and each
                // records its slot, keeping the slot layout the same on every pass.
                val clickInputsChanged: Boolean = composer.changedInstance(vmContestProfile) or composer.changedInstance(
                    context
                )
                var onPillsClick: Any? = composer.rememberedValue()
                // The click lambda is rebuilt when the view model or context instance changes, or
                // on the first pass.
                if (clickInputsChanged || onPillsClick === Composer.Empty) {
                    onPillsClick = {
                        val prefs: PrefsWrapper? = vmContestProfile.prefs
                        if (prefs != null && prefs.isSessionActive) {
                            // With a non-null prefs object and an active session, contest
                            // availability is checked for the parlay contest's id, and
                            // moveToPickSelection is passed as the block to run.
                            vmContestProfile.checkContestAvailability(vmContestProfile.parlayContest.id) {
                                vmContestProfile.moveToPickSelection()
                            }
                        } else {
                            context.getViewModel(HomeActivityViewModel::class.java)
                            // Without prefs or an active session, the click navigates to the
                            // sign-up popup through the view model's activity. If that activity is
                            // null, nothing happens.
                            val activity: WannaAbstractActivity? = vmContestProfile.context
                            if (activity != null) {
                                activity.navigate(Route.SIGNUP_POPUP)
                            }
                        }
                    }
                    composer.updateRememberedValue(onPillsClick)
                }
                composer.endReplaceGroup()
                // The whole constrained row is the click target, not just the button inside it.
                val clickablePills: Modifier = constrainedPills.click(onPillsClick as () -> Unit)
                sourceInformationMarkerStart(composer, 693286680, "CC(Row)P(2,1,3)99@5018L58,100@5081L130:Row.kt#2w3rfo")
                // The row lays children out from the start edge and aligns them to the top.
                val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top)
                sourceInformationMarkerStart(composer, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh")
                val rowCompositeKeyHash: Int = currentCompositeKeyHash
                val rowCompositionLocalMap: CompositionLocalMap =
                    composer.currentCompositionLocalMap
                // Same node emission as for the column: resolve modifiers, create or reuse a node,
                // then set the policy, locals, key hash and modifier.
                val rowModifier: Modifier = composer.materialize(clickablePills)
                val rowConstructor: () -> ComposeUiNode = ComposeUiNode.Constructor
                sourceInformationMarkerStart(composer, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp")
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowConstructor)
                } else {
                    composer.useNode()
                }
                val rowUpdater = Updater<ComposeUiNode>(composer)
                rowUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                rowUpdater.set(rowCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setRowCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowCompositeKeyHash) {
                    composer.updateRememberedValue(rowCompositeKeyHash)
                    composer.apply(rowCompositeKeyHash, setRowCompositeKeyHash)
                }
                rowUpdater.set(rowModifier, ComposeUiNode.SetModifier)
                sourceInformationMarkerStart(composer, -407840262, "C101@5126L9:Row.kt#2w3rfo")
                val rowScope: RowScope = RowScopeInstance
                // A null isSettled defers to showMakeParlayBtn. Otherwise the button shows only
                // when the contest is not settled: false shows it and true hides it.
                if (isSettled == null) {
                    composer.startReplaceGroup(-130767257)
                    if (vmContestProfile.showMakeParlayBtn) {
                        MakeYourParlay()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-130619201)
                    if (!isSettled) {
                        MakeYourParlay()
                    }
                    composer.endReplaceGroup()
                }
                // These markers close the row scope, node, Layout and Row markers in the reverse
                // order of their starts.
                sourceInformationMarkerEnd(composer)
                composer.endNode()
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerEnd(composer)
            }
            // This line closes the pills group. The next line closes the group opened before the
            // references were created.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            sourceInformationMarkerStart(composer, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
            // The publish lambda depends only on the scope and channel instances. Both checks run
            // for the same slot reason as above.
            val layoutInputsChanged: Boolean = composer.changedInstance(scope) or composer.changedInstance(channel)
            var publishConstraints: Any? = composer.rememberedValue()
            if (layoutInputsChanged || publishConstraints === Composer.Empty) {
                // The first pass seeds start and end; later passes send the new set through the channel
                publishConstraints = {
                    val constraintSet: RawConstraintSet =
                        RawConstraintSet(scope.containerObject.clone())
                    if (start.value != null && end.value != null) {
                        // trySend never suspends inside the SideEffect. If the channel cannot
                        // accept the set right now, this copy is dropped.
                        channel.trySend(constraintSet)
                    } else {
                        // On the first publish both start and end refer to the same set, so the
                        // layout begins with no transition between differing sets.
                        start.value = constraintSet
                        end.value = start.value
                    }
                }
                composer.updateRememberedValue(publishConstraints)
            }
            sourceInformationMarkerEnd(composer)
            // SideEffect runs after the composition is applied, so the cloned container includes
            // every constraint added during this pass.
            SideEffect(publishConstraints as () -> Unit)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // When skipping is allowed and nothing changed, the whole group is skipped and the
        // previous content and constraints stay as they were.
        composer.skipToGroupEnd()
    }

}
