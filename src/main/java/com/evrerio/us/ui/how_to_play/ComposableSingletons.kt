package com.evrerio.us.ui.how_to_play

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import com.evrerio.us.core.R
import com.evrerio.us.ui.contest.CenterBarKt
import com.evrerio.us.viewModels.InAppPopupViewModel

object `ComposableSingletons$HowToPlayKt` {

    @JvmField
    var lambda_1: Function2<Composer?, Int?, Unit> = ComposableLambdaKt.composableLambdaInstance(
        1747537410,
        false,
        label@{ composer: Composer, changed: Int ->
            if ((changed and 3) == 2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return@label
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1747537410,
                    changed,
                    -1,
                    "com.evrerio.us.ui.how_to_play.ComposableSingletons\$HowToPlayKt.lambda-1.<anonymous> (HowToPlay.kt:50)"
                )
            }
            CenterBarKt.CenterBar(
                StringResources_androidKt.stringResource(R.string.how_to_play, composer, 0),
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                composer,
                24624,
                236
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    ) as Function2<Composer?, Int?, Unit>

    @JvmField
    var lambda_2: Function3<PaddingValues?, Composer?, Int?, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            931021581,
            false,
            label@{ paddingValues: PaddingValues, composer: Composer, changed: Int ->
                var dirty = changed
                if ((changed and 0x6) == 0) dirty =
                    (if (composer.changed(paddingValues)) 0x4 else 0x2) or changed
                if ((dirty and 0x13) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return@label
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        931021581,
                        dirty,
                        -1,
                        "com.evrerio.us.ui.how_to_play.ComposableSingletons\$HowToPlayKt.lambda-2.<anonymous> (HowToPlay.kt:53)"
                    )
                }
                val columnModifier = Modifier
                    .padding(paddingValues)
                    .fillMaxHeight()
                    .background(Color.White)
                ComposerKt.sourceInformationMarkerStart(
                    composer,
                    -483455358,
                    "CC(Column)P(2,3,1)86@4330L61,87@4396L133:Column.kt#2w3rfo"
                )
                val measurePolicy = ColumnKt.columnMeasurePolicy(
                    Arrangement.Top,
                    Alignment.Start,
                    composer,
                    0x0
                )
                ComposerKt.sourceInformationMarkerStart(
                    composer,
                    -1323940314,
                    "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh"
                )
                val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0x0)
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
                val constructor = ComposeUiNode.Constructor
                ComposerKt.sourceInformationMarkerStart(
                    composer,
                    -692256719,
                    "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp"
                )
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                val updaterComposer = Updater.constructor_impl(composer)
                Updater.set_impl_2(updaterComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl_2(
                    updaterComposer,
                    currentCompositionLocalMap,
                    ComposeUiNode.SetResolvedCompositionLocals
                )
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (updaterComposer.inserting || updaterComposer.rememberedValue() != currentCompositeKeyHash) {
                    updaterComposer.updateRememberedValue(currentCompositeKeyHash)
                    updaterComposer.apply(currentCompositeKeyHash, setCompositeKeyHash)
                }
                Updater.set_impl_2(updaterComposer, materializedModifier, ComposeUiNode.SetModifier)
                ComposerKt.sourceInformationMarkerStart(composer, -384784025, "C88@4444L9:Column.kt#2w3rfo")
                val scope: ColumnScope = ColumnScopeInstance

                // Each entry remembers a click handler that opens the matching in-app popup.
                val enterContestText = StringResources_androidKt.stringResource(R.string.enter_a_contest, composer, 0)
                composer.startReplaceGroup(-440929895)
                var onEnterContest = composer.rememberedValue()
                if (onEnterContest == Composer.Empty) {
                    onEnterContest = fun() {
                        InAppPopupViewModel.setSlug("how_to_play__contest__enter")
                    }
                    composer.updateRememberedValue(onEnterContest)
                }
                composer.endReplaceGroup()
                HowToPlayKt.PlayItem(enterContestText, onEnterContest as Function0<Unit>, composer, 0x30, 0x0)
                val strategyText = StringResources_androidKt.stringResource(
                    R.string.develop_winning_strategy,
                    composer,
                    0
                )
                composer.startReplaceGroup(-440924606)
                var onStrategy = composer.rememberedValue()
                if (onStrategy == Composer.Empty) {
                    onStrategy = fun() {
                        InAppPopupViewModel.setSlug("how_to_play__strategy__enter")
                    }
                    composer.updateRememberedValue(onStrategy)
                }
                composer.endReplaceGroup()
                HowToPlayKt.PlayItem(strategyText, onStrategy as Function0<Unit>, composer, 0x30, 0x0)
                val editProfileText = StringResources_androidKt.stringResource(R.string.edit_your_profile, composer, 0x0)
                composer.startReplaceGroup(-440919237)
                var onEditProfile = composer.rememberedValue()
                if (onEditProfile == Composer.Empty) {
                    onEditProfile = fun() {
                        InAppPopupViewModel.setSlug("how_to_play__profile__edit__enter")
                    }
                    composer.updateRememberedValue(onEditProfile)
                }
                composer.endReplaceGroup()
                HowToPlayKt.PlayItem(editProfileText, onEditProfile as Function0<Unit>, composer, 0x30, 0x0)
                val chatNotificationsText = StringResources_androidKt.stringResource(
                    R.string.manage_chat_notifications,
                    composer,
                    0x0
                )
                composer.startReplaceGroup(-440913821)
                var onChatNotifications = composer.rememberedValue()
                if (onChatNotifications == Composer.Empty) {
                    onChatNotifications = fun() {
                        InAppPopupViewModel.setSlug("how_to_play__chat_notifications__enter")
                    }
                    composer.updateRememberedValue(onChatNotifications)
                }
                composer.endReplaceGroup()
                HowToPlayKt.PlayItem(chatNotificationsText, onChatNotifications as Function0<Unit>, composer, 0x30, 0x0)
                val findUserText = StringResources_androidKt.stringResource(R.string.find_another_user, composer, 0x0)
                composer.startReplaceGroup(-440908421)
                var onFindUser = composer.rememberedValue()
                if (onFindUser == Composer.Empty) {
                    onFindUser = fun() {
                        InAppPopupViewModel.setSlug("how_to_play__search_user__enter")
                    }
                    composer.updateRememberedValue(onFindUser)
                }
                composer.endReplaceGroup()
                HowToPlayKt.PlayItem(findUserText, onFindUser as Function0<Unit>, composer, 0x30, 0x0)
                ComposerKt.sourceInformationMarkerEnd(composer)
                composer.endNode()
                ComposerKt.sourceInformationMarkerEnd(composer)
                ComposerKt.sourceInformationMarkerEnd(composer)
                ComposerKt.sourceInformationMarkerEnd(composer)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }) as Function3<PaddingValues?, Composer?, Int?, Unit>

    fun `getLambda_1$app_StageAppRelease`(): Function2<Composer?, Int?, Unit> {
        return lambda_1
    }

    fun `getLambda_2$app_StageAppRelease`(): Function3<PaddingValues?, Composer?, Int?, Unit> {
        return lambda_2
    }
}
